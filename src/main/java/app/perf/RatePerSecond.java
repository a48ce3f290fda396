/*
 * Turns a count over a period in a given TimeUnit into a rate per second.
 */
package app.perf;

import java.util.concurrent.TimeUnit;

/**
 * Wrapper class for tracking counts over a period of time.
 */
public class RatePerSecond {

  public TimeUnit unit;
  public long count;
  public long period;

  public RatePerSecond(long count, long amount, TimeUnit unit) {
    this.count = count;
    this.period = amount;
    this.unit = unit;
  }

  /**
   * For sub-second units, the rate per unit is scaled up to seconds: 50 counts over 200
   * milliseconds gives 0.25 × 1000 = 250 per second. Coarser units convert the period to whole
   * seconds first and then divide.
   */
  public double perSecond() {
    switch (unit) {
      case NANOSECONDS:
        return ((double) count / period) * TimeUnit.SECONDS.toNanos(1);
      case MICROSECONDS:
        return ((double) count / period) * TimeUnit.SECONDS.toMicros(1);
      case MILLISECONDS:
        return ((double) count / period) * TimeUnit.SECONDS.toMillis(1);
      default:
        return (double) count / unit.toSeconds(period);
    }
  }
}
