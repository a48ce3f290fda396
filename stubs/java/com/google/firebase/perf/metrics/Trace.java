// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, served by no registry here): a
// named trace that records when it was started and stopped; nothing is sent anywhere.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startNanos = -1;
    private long stopNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        stopNanos = System.nanoTime();
    }

    public String getName() {
        return name;
    }
}
