package k1;

import java.io.InputStream;

import okhttp3.ResponseBody;

/** Stand-in: the response body; n() is its length or -1, p().l() its bytes. */
public final class i0 {
    private final ResponseBody body;

    i0(ResponseBody body) {
        this.body = body;
    }

    public long n() {
        return body.contentLength();
    }

    public Source p() {
        return new Source();
    }

    public final class Source {
        public InputStream l() {
            return body.byteStream();
        }
    }
}
