package k1;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Protocol;

/**
 * Stand-in: the HTTP client's builder. a is the dispatcher, c_2 and d lists, l the DNS, s the
 * protocols, x the connect timeout in ms and B what l and s clear; the others are carried across.
 */
public final class z_2 {
    public k_2 a = new k_2();
    public final List<Object> c_2 = new ArrayList<>();
    public final List<Object> d = new ArrayList<>();
    public boolean i, j;
    public Dns l;
    public List<Protocol> s;
    public int w, x;
    public Object b, e, f, g, h, k, m, n, o, p, q, r, t, u, v, y, z, A, B, C;
}
