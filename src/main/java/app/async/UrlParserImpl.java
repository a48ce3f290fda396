package app.async;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

/**
 * The implementation of the {@link UrlParser} class.
 */
public final class UrlParserImpl implements UrlParser {

    @Override
    public URL toUrl(final String url) {
        try {
            // The null check is inside the try, so its exception is rethrown through sneakyThrow
            // unchanged.
            Intrinsics.checkNotNullParameter(url, "url");
            return new URL(url);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception type propagates, including
        // checked ones.
        throw (T) thrown;
    }
}
