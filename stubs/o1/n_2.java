package o1;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.a0_2;
import k1.d0_2;
import k1.g0_2;

/** Stand-in: one call of the HTTP client c; d() runs it through c's okhttp3 client. */
public final class n_2 {
    public final a0_2 c;
    private final d0_2 request;
    /** Set once the call has run. */
    public final AtomicBoolean h = new AtomicBoolean();
    /** Where the call was made. */
    public Object i;
    public final Hook g = new Hook(), f = new Hook();

    public n_2(a0_2 client, d0_2 request) {
        this.c = client;
        this.request = request;
    }

    public g0_2 d() throws IOException {
        return new g0_2(c.okHttp.newCall(request.request).execute());
    }

    /** The hooks around a call, g.h() on entry and f.callStart(call); nothing listens here. */
    public static final class Hook {
        public void h() {
        }

        public void callStart(n_2 call) {
        }
    }
}
