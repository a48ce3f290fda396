// Stand-in for com.google.firebase:firebase-perf (Firebase Performance Monitoring), which no registry
// here serves. Only the members that the app calls: custom traces, timed locally and never uploaded.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
