package k1;

import okhttp3.Request;

/** Stand-in: the request, built as an okhttp3.Request. */
public final class d0_2 {
    public final Request request;

    public d0_2(c0_2 builder) {
        request = new Request.Builder().url(builder.a).headers(builder.headers.build()).build();
    }
}
