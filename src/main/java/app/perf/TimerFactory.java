package app.perf;

/**
 * Creates {@link PerfTimer} instances.
 */
public class TimerFactory {

  /**
   * Returns a new {@link PerfTimer}.
   */
  public PerfTimer createTimer() {
    // Each call builds a fresh timer started at the current moment.
    return new PerfTimer();
  }

}
