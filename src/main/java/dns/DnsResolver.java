/*
 * Each call does one lookup through Dns.SYSTEM and reads OkHttpSession's shared rotate value
 * afresh, so a change to that value applies from the next lookup.
 */
package dns;

import com.jalvinia.game.net.OkHttpSession;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves with the system's resolver and rotates the addresses left by
 * OkHttpSession.getDnsRotate(), so that a caller that failed on one address is handed the next
 * one first.
 */
public final class DnsResolver implements Dns {
    /** index is the task's index, 16. */
    public DnsResolver(int index) {
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = new ArrayList<>(Dns.SYSTEM.lookup(hostname));
        // A negative distance rotates left and wraps by the list size: with rotate 1, [a, b, c]
        // becomes [b, c, a], and rotate 4 gives the same.
        Collections.rotate(addresses, -OkHttpSession.getDnsRotate());
        return addresses;
    }
}
