package app.perf;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Wraps a Java {@link URL} and opens connections through it.
 *
 */
public class UrlWrapper {

  public final URL url;

  public UrlWrapper(URL url) {
    this.url = url;
  }

  /**
   * Each call opens a new connection. Nothing is kept on this wrapper.
   */
  public URLConnection openConnection() throws IOException {
    return url.openConnection();
  }

  @Override
  public String toString() {
    return url.toString();
  }

}
