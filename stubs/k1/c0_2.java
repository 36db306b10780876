package k1;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/** Stand-in: the request builder; a is the URL, a(name, value) adds a header. */
public final class c0_2 {
    public HttpUrl a;
    final Headers.Builder headers = new Headers.Builder();

    public c0_2 a(String name, String value) {
        headers.add(name, value);
        return this;
    }
}
