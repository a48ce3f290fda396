package app.launch;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Load user choice for theme
 */
public final class ConfigLoader {

    /** Static instance */
    public static Properties properties;

    /**
     * Return cachedProperties. If they are not loaded yet, load them.
     *
     * @param context the context
     * @return properties
     */
    public static synchronized Properties loadProperties(Context context) {
        // Loaded once per process and cached, with synchronized so concurrent callers share one
        // instance. If the asset is missing or unreadable, the empty or partial result is cached
        // and never retried.
        if (properties == null) {
            properties = new Properties();
            try {
                AssetManager assetManager = context.getAssets();
                InputStream inputStream = assetManager.open("pbbaCustomConfig.properties");
                properties.load(inputStream);
                inputStream.close();
            } catch (IOException ignore) {
            }
        }
        return properties;
    }

    /**
     * Retrieve the theme
     *
     * @param context The context
     * @return theme id
     */
    public static int getTheme(Context context) {
        // A missing key yields null, which parseInt rejects, so the theme falls back to 1.
        String configValue = loadProperties(context).getProperty("pbbaTheme");
        try {
            final int theme = Integer.parseInt(configValue);
            // Only 1, 2 and 3 are accepted, so "4" maps to 1.
            if (theme != 1 && theme != 2
                    && theme != 3) {
                return 1;
            }

            return theme;

        } catch (NumberFormatException ignore) {
        }
        return 1;
    }
}
