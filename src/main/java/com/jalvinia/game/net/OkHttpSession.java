/*
 * Performs one synchronous HTTP request and exposes the response body as an InputStream, together
 * with its declared length and status code. open reuses a client that getOrCreateClient builds
 * once and keeps in the volatile sClient. When a positive connect timeout is given, open uses a
 * per-call copy of that client instead, and it rewrites ws: and wss: URLs to http: and https:.
 * Callers read getStream and then call close, which releases both the stream and the response.
 */
package com.jalvinia.game.net;

import dns.DnsResolver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k1.a0_2;
import k1.c0_2;
import k1.d0_2;
import k1.g0_2;
import k1.k_2;
import k1.u_2;
import k1.z_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l1.f_2;

import o1.n_2;

import okhttp3.Protocol;
import okhttp3.ResponseBody;

import u1.e_2;

public final class OkHttpSession {
    private final g0_2 response;
    private final InputStream stream;
    private final long contentLength;
    private static volatile int sDnsRotate = 0;

    public static int getDnsRotate() { return sDnsRotate; }
    public static void setDnsRotate(int i) { sDnsRotate = i; }
    private static volatile a0_2 sClient;

    private OkHttpSession(g0_2 response) {
        this.response = response;
        // A null response or body leaves stream null and contentLength -1, the same length the
        // body reports when its size is unknown.
        ResponseBody body = (response != null) ? response.i : null;
        this.stream = (body != null) ? body.source().inputStream() : null;
        this.contentLength = (body != null) ? body.contentLength() : -1L;
    }

    /** @brief Get the shared client, creating it on first call. */
    private static a0_2 getOrCreateClient() {
        a0_2 client = sClient;
        // No lock is held, so concurrent first calls can each build a client; the last assignment
        // to sClient wins, and each caller still uses the client it built.
        if (client != null) return client;

        z_2 builder = new z_2();
        DnsResolver dns = new DnsResolver(16);

        // B is reset to null whenever a setting is replaced by a different value: here the
        // resolver, and below the protocol list.
        if (!(dns.equals(builder.l))) {
            builder.B = null;
        }
        builder.l = dns;

        builder.i = true;

        builder.j = true;

        {
            // With the single entry HTTP_1_1, every check passes: HTTP_1_1 is present,
            // H2_PRIOR_KNOWLEDGE, HTTP_1_0 and null are absent, and removing SPDY_3 changes
            // nothing. The list is then stored unmodifiable.
            List<Protocol> protocols = Arrays.asList(Protocol.HTTP_1_1);
            Intrinsics.checkNotNullParameter(protocols, "protocols");
            ArrayList<Protocol> protocols1 = new ArrayList<>(protocols);
            if (!protocols1.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocols1.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException(
                        "protocols must contain h2_prior_knowledge or http/1.1: " + protocols1);
            } else if (protocols1.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocols1.size() > 1) {
                throw new IllegalArgumentException(
                        "protocols containing h2_prior_knowledge cannot use other protocols: " + protocols1);
            } else if (protocols1.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException(
                        "protocols must not contain http/1.0: " + protocols1);
            } else if (protocols1.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            } else {
                protocols1.remove(Protocol.SPDY_3);

                if (!(protocols1.equals(builder.s))) {
                    builder.B = null;
                }
                protocols = Collections.unmodifiableList(protocols1);
                Intrinsics.checkNotNullExpressionValue(protocols, "unmodifiableList(...)");
                builder.s = protocols;
            }
        }

        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.w = f_2.b(5L, unit);
        // x starts at 60 seconds; open replaces only this field, with connectTimeoutMs, when it
        // builds a per-call copy.
        builder.x = f_2.b(60L, unit);
        client = new a0_2(builder);
        sClient = client;
        return client;
    }

    public static OkHttpSession open(String url, int connectTimeoutMs) throws Exception {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("url is empty");
        }

        a0_2 baseClient = getOrCreateClient();
        a0_2 httpClient;

        // A timeout of 0 or below reuses the shared client with its 60-second x. A positive
        // timeout, for example 2500, builds a new client whose x is 2500 milliseconds.
        if (connectTimeoutMs > 0) {
            // Copy every setting of the shared client, then override the timeout
            z_2 builder = new z_2();
            // The client's fields sit one letter behind the builder's, except that builder.b comes
            // from client.C, so each pair must match both classes. The copy keeps the same a,
            // which open later locks on and releases the call through.
            builder.a = baseClient.a;
            builder.b = baseClient.C;
            CollectionsKt.addAll(builder.c_2, baseClient.b);
            CollectionsKt.addAll(builder.d, baseClient.c);
            builder.e = baseClient.d;
            builder.f = baseClient.e;
            builder.g = baseClient.f;
            builder.h = baseClient.g;
            builder.i = baseClient.h;
            builder.j = baseClient.i;
            builder.k = baseClient.j;
            builder.l = baseClient.k;
            builder.m = baseClient.l;
            builder.n = baseClient.m;
            builder.o = baseClient.n;
            builder.p = baseClient.o;
            builder.q = baseClient.p;
            builder.r = baseClient.q;
            builder.s = baseClient.r;
            builder.t = baseClient.s;
            builder.u = baseClient.t;
            builder.v = baseClient.u;
            builder.w = baseClient.v;
            builder.x = baseClient.w;
            builder.y = baseClient.x;
            builder.z = baseClient.y;
            builder.A = baseClient.z;
            builder.B = baseClient.A;
            builder.C = baseClient.B;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            builder.x = f_2.b(connectTimeoutMs, unit);
            httpClient = new a0_2(builder);
        } else {
            httpClient = baseClient;
        }

        c0_2 requestBuilder = new c0_2();
        // Map ws:/wss: URLs to http:/https: with the same host and path.
        String requestUrl;
        if (StringsKt.startsWith(url, "ws:", true)) {
            String substring = url.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            requestUrl = "http:" + substring;
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            String substring = url.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            requestUrl = "https:" + substring;
        } else {
            requestUrl = url;
        }
        u_2 urlBuilder = new u_2();
        urlBuilder.c(null, requestUrl);
        requestBuilder.a = urlBuilder.a();
        requestBuilder.a("User-Agent", USER_AGENT);
        // Requesting the identity encoding means the stream and its content length are the body
        // bytes as the server sends them, without compression.
        requestBuilder.a("Accept-Encoding", "identity");
        d0_2 request = new d0_2(requestBuilder);

        // Execute the call synchronously on the client's dispatcher
        n_2 call = new n_2(httpClient, request);
        if (!call.h.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        call.g.h();
        call.i = e_2.a.h();
        call.f.callStart(call);
        g0_2 executed;
        try {
            k_2 dispatcher = httpClient.a;
            // The call is added to d under the lock of httpClient.a before call.d() produces the
            // response, and afterwards it is released through httpClient.a.b. On any throwable,
            // call.c.a.b(call) runs instead and the throwable propagates, so no session is
            // created.
            synchronized (dispatcher) {
                dispatcher.d.add(call);
            }
            executed = call.d();
        } catch (Throwable t) {
            call.c.a.b(call);
            throw t;
        }
        httpClient.a.b(call);
        return new OkHttpSession(executed);
    }

    public InputStream getStream() { return stream; }

    public long getContentLength() { return contentLength; }

    public int getCode() {
        // Returns 0 when no response was obtained.
        return response != null ? response.f : 0;
    }

    public void close() {
        // The stream and the response are closed in separate try blocks, so a failure closing one
        // still lets the other close; errors are swallowed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (Throwable t) {
        }
        try {
            if (response != null) {
                response.close();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Sent as the User-Agent header on every request made by open.
     */
    private static final String USER_AGENT = "jalvinia-launcher-updater/1.0";
}
