/*
 * Supplies the Firebase Installations Clock from System.currentTimeMillis through one lazily
 * created shared instance.
 */
package app.clock;

import com.google.firebase.installations.time.Clock;

public class SystemClock implements Clock {

  public static SystemClock instance;

  public static SystemClock getInstance() {
    if (instance == null) {
      instance = new SystemClock();
    }
    return instance;
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
