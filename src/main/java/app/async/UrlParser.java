package app.async;

import java.net.URL;

/**
 * Interface to a class that will convert String's to URL objects.
 */
public interface UrlParser {

    /**
     * Parse a String as a URL.
     * @param url The String to parse.
     * @return The String, as a Url.
     */
    URL toUrl(final String url);
}
