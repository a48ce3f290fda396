package app.imageloader;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/** Executes a request and returns its response. */
public interface Downloader {
  /** Download the specified {@code request}. */
  Response load(Request request) throws IOException;
}
