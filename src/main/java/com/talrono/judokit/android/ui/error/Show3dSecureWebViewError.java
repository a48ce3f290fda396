/*
 * Error subclass that only carries another throwable as its cause.
 */
package com.talrono.judokit.android.ui.error;

public final class Show3dSecureWebViewError extends Error {

  public Show3dSecureWebViewError(Throwable throwable) {
    super(throwable);
  }

}
