package k1;

import java.util.ArrayDeque;

import o1.n_2;

/** Stand-in: the client's dispatcher; d holds the calls running. */
public final class k_2 {
    public final ArrayDeque<n_2> d = new ArrayDeque<>();

    /** Takes a finished call off the calls running. */
    public synchronized void b(n_2 call) {
        d.remove(call);
    }
}
