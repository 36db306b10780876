package k1;

import okhttp3.HttpUrl;

/** Stand-in: the URL builder, parsing a whole URL with okhttp3.HttpUrl; no base is used. */
public final class u_2 {
    private HttpUrl url;

    public void c(HttpUrl base, String input) {
        url = HttpUrl.get(input);
    }

    public HttpUrl a() {
        return url;
    }
}
