package app.clock;

public class SystemClock implements Clock {

  public static SystemClock instance;

  public static SystemClock getInstance() {
    if (instance == null) {
      instance = new SystemClock();
    }
    return instance;
  }

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
