package k1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * Stand-in: the HTTP client, built from a z_2 whose fields it holds one letter earlier (b from c_2,
 * up to B from C, and C from b), and one okhttp3 client with its DNS, protocols and connect timeout.
 */
public final class a0_2 {
    public final k_2 a;
    public final List<Object> b, c;
    public final boolean h, i;
    public final Dns k;
    public final List<Protocol> r;
    public final int v, w;
    public final Object d, e, f, g, j, l, m, n, o, p, q, s, t, u, x, y, z, A, B, C;
    public final OkHttpClient okHttp;
    /** Every client's okhttp3 client shares this one's connection pool and threads. */
    private static final OkHttpClient SHARED = new OkHttpClient();

    public a0_2(z_2 builder) {
        a = builder.a;
        b = new ArrayList<>(builder.c_2);
        c = new ArrayList<>(builder.d);
        d = builder.e; e = builder.f; f = builder.g; g = builder.h;
        h = builder.i; i = builder.j; j = builder.k; k = builder.l;
        l = builder.m; m = builder.n; n = builder.o; o = builder.p; p = builder.q; q = builder.r;
        r = builder.s; s = builder.t; t = builder.u; u = builder.v; v = builder.w; w = builder.x;
        x = builder.y; y = builder.z; z = builder.A; A = builder.B; B = builder.C; C = builder.b;
        okHttp = SHARED.newBuilder().dns(k).protocols(r)
                .connectTimeout(w, TimeUnit.MILLISECONDS).build();
    }
}
