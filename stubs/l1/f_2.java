package l1;

import java.util.concurrent.TimeUnit;

/** Stand-in: turns a duration into milliseconds. */
public final class f_2 {
    public static int b(long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }
}
