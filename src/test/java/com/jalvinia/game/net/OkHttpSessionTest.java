/*
 * Tests OkHttpSession and DnsResolver's rotation against a local HttpServer that records each
 * request's path, User-Agent and Accept-Encoding as one string. The DNS rotate value is static and
 * shared, so the last test puts it back to 0.
 */
package com.jalvinia.game.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import dns.DnsResolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OkHttpSessionTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String host;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("User-Agent")
                    + " " + exchange.getRequestHeaders().getFirst("Accept-Encoding"));
            // Only /gone fails, with 404; the body is always the six bytes of "update", matching
            // the declared length.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/gone") ? 404 : 200, 6);
            exchange.getResponseBody().write("update".getBytes());
            exchange.close();
        });
        server.start();
        host = "127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void downloadsWithUpdaterHeaders() throws Exception {
        // A positive connect timeout and 0 must both give the same result.
        for (int connectTimeoutMs : new int[]{3000, 0}) {
            OkHttpSession session = OkHttpSession.open("http://" + host + "/pack", connectTimeoutMs);
            assertEquals(200, session.getCode());
            assertEquals(6, session.getContentLength());
            assertEquals("update", new String(session.getStream().readAllBytes()));
            session.close();
            // Once the session is closed, its body stream refuses reads.
            assertThrows(IOException.class, () -> session.getStream().read());
        }
        // Index 1 is the request made with timeout 0.
        assertEquals("/pack jalvinia-launcher-updater/1.0 identity", requests.get(1));
    }

    @Test
    public void mapsWebSocketUrlsAndReportsFailures() throws Exception {
        // A ws URL is sent as a plain HTTP request to the same path.
        OkHttpSession.open("ws://" + host + "/path", 3000).close();
        assertEquals("/path jalvinia-launcher-updater/1.0 identity", requests.get(0));
        assertEquals(404, OkHttpSession.open("http://" + host + "/gone", 0).getCode());
        // An empty URL fails before any connection is made; once the server is stopped, opening
        // fails with IOException.
        assertThrows(IllegalArgumentException.class, () -> OkHttpSession.open("", 3000));
        server.stop(0);
        assertThrows(IOException.class, () -> OkHttpSession.open("http://" + host + "/pack", 3000));
    }

    @Test
    public void dnsHandsAddressesRotated() throws Exception {
        OkHttpSession.setDnsRotate(1);
        try {
            List<InetAddress> addresses = new DnsResolver(16).lookup("updates.test");
            // Rotate 1 moves the first resolved address to the end.
            assertEquals("[127.0.0.2, 127.0.0.3, 127.0.0.1]",
                    addresses.stream().map(InetAddress::getHostAddress).toList().toString());
        } finally {
            OkHttpSession.setDnsRotate(0);
        }
    }
}
