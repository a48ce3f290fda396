// Stand-in for Firebase Performance's logger (com.google.firebase:firebase-perf, which no registry here
// serves), under the name that app/perf's PerfUtils calls: it writes each message to logcat.
package app.log;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("FirebasePerformance", message);
    }
}
