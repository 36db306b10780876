package k1;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Stand-in: the response; f is its code, i its body or null. */
public final class g0_2 {
    public final int f;
    public final ResponseBody i;
    private final Response response;

    public g0_2(Response response) {
        this.response = response;
        f = response.code();
        i = response.body();
    }

    public void close() {
        response.close();
    }
}
