// Stand-in for the Kotlin extension `Firebase.performance` of com.google.firebase:firebase-perf-ktx,
// which no registry here serves.
package com.google.firebase.perf.ktx;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.perf.FirebasePerformance;

public final class PerformanceKt {
    private PerformanceKt() {
    }

    public static FirebasePerformance getPerformance(Firebase firebase) {
        return FirebasePerformance.getInstance();
    }
}
