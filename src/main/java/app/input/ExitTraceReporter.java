/*
 * Asks ActivityManager for one exit record of the package, then reads its whole trace into a UTF-8
 * string and logs it with the numeric exit reason as a single warning. Nothing is logged when
 * there is no record or the record has no trace stream. A read failure becomes a warning carrying
 * the exception instead of escaping from run.
 */
package app.input;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Logs this app's most recent exit record when it carries a trace, such as an ANR or a native
 * crash, tagged with the running thread's name.
 */
public final class ExitTraceReporter implements Runnable {
    private final Context context;

    public ExitTraceReporter(int index, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String tag = Thread.currentThread().getName();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A pid of 0 takes exits from every process of the package, and a limit of 1 keeps only
        // the latest.
        List<ApplicationExitInfo> exits = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
        if (exits.isEmpty()) {
            return;
        }
        ApplicationExitInfo exit = exits.get(0);
        // The stream is closed on every path, including the early return for a missing trace.
        try (InputStream trace = exit.getTraceInputStream()) {
            if (trace == null) {
                return;
            }
            Log.w(tag, "Last exit, reason " + exit.getReason() + ":\n"
                    + new String(trace.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(tag, "Last exit's trace not read", e);
        }
    }
}
