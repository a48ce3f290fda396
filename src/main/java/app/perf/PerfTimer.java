package app.perf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * PerfTimer retrieves the current time since the Unix epoch in microseconds (1/1,000,000 sec)
 * as well as an elapsed time value based on the {@link System#nanoTime()} at the moment that
 * the PerfTimer was created or {@link #reset()}.
 *
 */
public class PerfTimer implements Parcelable {

  public static final Parcelable.Creator<PerfTimer> CREATOR =
      new Creator<PerfTimer>() {
        @Override
        public PerfTimer createFromParcel(Parcel parcel) {
          return new PerfTimer(parcel);
        }

        @Override
        public PerfTimer[] newArray(int i) {
          return new PerfTimer[i];
        }
      };

  public long sinceEpochMicros;
  public long startNanos;

  /**
   * Return the current time (since the UNIX epoch) in microseconds.
   */
  public long getCurrentTimeMicros() {
    // The wall-clock snapshot plus monotonic elapsed time, so wall-clock changes after the start
    // do not shift the result.
    return sinceEpochMicros + getElapsedMicros();
  }

  /**
   * Return the elapsed time in microseconds since this timer was created or reset.
   */
  public long getElapsedMicros() {
    return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
  }

  /**
   * Return the time in microseconds between the start of this timer and the start of endTimer.
   *
   * @param endTimer the timer whose start marks the end of the measured duration.
   * @return The elapsed time, negative if endTimer was started before this timer.
   */
  public long getDurationMicros(PerfTimer endTimer) {
    return TimeUnit.NANOSECONDS.toMicros(endTimer.startNanos - startNanos);
  }

  /**
   * Gets the time that the PerfTimer was created or reset.
   */
  public long getTimeMicros() {
    return sinceEpochMicros;
  }

  /**
   * Resets the PerfTimer to the current time measurements.
   */
  public void reset() {
    // Both fields are set together. The wall-clock value anchors epoch time and nanoTime measures
    // elapsed time from here.
    sinceEpochMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    startNanos = System.nanoTime();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(sinceEpochMicros);
    parcel.writeLong(startNanos);
  }

  public PerfTimer() {
    this.sinceEpochMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    this.startNanos = System.nanoTime();
  }

  /**
   * Here startNanos is startMicros converted to nanoseconds, not a System.nanoTime reading.
   * Example: 1,500 gives 1,500,000.
   */
  public PerfTimer(long startMicros) {
    this.sinceEpochMicros = startMicros;
    this.startNanos = TimeUnit.MICROSECONDS.toNanos(startMicros);
  }

  /**
   * Reads fields in the order writeToParcel writes them, so change both together.
   */
  public PerfTimer(Parcel in) {
    this.sinceEpochMicros = in.readLong();
    this.startNanos = in.readLong();
  }

}
