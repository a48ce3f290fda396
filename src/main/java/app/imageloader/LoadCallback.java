package app.imageloader;

/** A callback for the result of a load operation. */
public interface LoadCallback {
  /**
   * Called when the load completes. onError receives the failure instead.
   */
  void onSuccess();
  void onError(Exception e);
}
