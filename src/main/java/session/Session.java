/*
 * Represents one performance-monitoring session with a random id, a Timer taken at creation and a
 * sampled flag. create sets the flag from the config's monitoring switch and sampling rate.
 * buildEvent turns a session into a PerfSession message and adds gauge and system-event verbosity
 * only when the session is sampled. convertAll turns a list into messages and moves the first
 * sampled one after the head to the front. Sessions can be written to and read back from a Parcel.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.ConfigResolver;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.firebase.perf.v1.SessionVerbosity;
import com.google.firebase.perf.v1.PerfSession;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.util.Clock;

public class Session implements Parcelable {

    public final String sessionId;
    public final Timer timing;
    public boolean sampled = false;


    public static PerfSession[] convertAll(List<Session> sessions) {

        // An empty list yields null, not an empty array.
        if (sessions.isEmpty()) {
            return null;
        }

        PerfSession[] results = new PerfSession[sessions.size()];
        // The head is built first, but its own sampled flag is never checked.
        PerfSession first = sessions.get(0).buildEvent();

        boolean foundSampled = false;

        // The first sampled session after the head swaps places with the head.
        for (int i = 1; i < sessions.size(); i++) {

            PerfSession event = sessions.get(i).buildEvent();

            if (!foundSampled) {

                // Only the first sampled session after the head moves. For example, [A, B, C
                // sampled, D sampled] gives [C, B, A, D].
                if (sessions.get(i).isSampledNow()) {
                    foundSampled = true;
                    results[0] = event;
                    results[i] = first;

                } else {
                    results[i] = event;
                }
            } else {
                results[i] = event;
            }
        }

        // With no sampled session after the head, the order stays unchanged.
        if (!foundSampled) {
            results[0] = first;
        }


        return results;
    }

    public static Session create() {
        // UUID text is 36 characters with four hyphens, so removing them leaves 32 hex digits.
        String sessionId = UUID.randomUUID().toString().replaceAll("\\-", "");
        Session session = new Session(sessionId, new Clock());
        session.setSampled(shouldSample());
        return session;
    }

    public static boolean shouldSample() {

        ConfigResolver appSettings = ConfigResolver.getInstance();
        // Never samples when monitoring is off. Otherwise Math.random lies in [0, 1), so a rate of
        // 0 never samples, a rate of 1 or more always does, and 0.25 samples about a quarter of
        // sessions.
        return appSettings.isPerformanceMonitoringEnabled()
                && Math.random() < appSettings.getSessionsSamplingRate();

    }

    public Session(String sessionId, Clock timingFactory) {
        this.sessionId = sessionId;
        // The Timer comes from the clock at construction and marks the session start that isStale
        // measures from.
        timing = timingFactory.getTime();
    }


    public PerfSession buildEvent() {

        PerfSession.Builder builder = PerfSession.newBuilder()
                .setSessionId(sessionId);

        if (sampled) {
            builder.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);

        }

        return builder.build();
    }

    public Timer getTiming() {
        return timing;
    }

    public boolean isStale() {
        // Minutes are truncated and the test is strict. With a 240-minute limit, 240 min 59 s is
        // not stale, while 241 min is.
        return TimeUnit.MICROSECONDS.toMinutes(timing.getDurationMicros())
                > ConfigResolver.getInstance().getSessionsMaxDurationMinutes();
    }

    public boolean isSampled() {
        return sampled;
    }

    public boolean isSampledNow() {
        return sampled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSampled(boolean sample) {
        this.sampled = sample;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        // The field order here must match the Parcel constructor: id, then the sampled byte, then
        // the timer.
        dest.writeByte(sampled ? (byte) 0x01 : (byte) 0x00);
        dest.writeParcelable(timing, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private Session(Parcel in) {
        sessionId = in.readString();
        sampled = in.readByte() != 0x00;
        // Uses the Timer class loader to restore the Parcelable timer.
        timing = in.readParcelable(Timer.class.getClassLoader());

    }

    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };


}
