package app.sdk.core;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a single diagnostic event or error for analytics logging.
 */
public class AnalyticsEvent {

    public String eventName;   // Name of the analytics event
    public String errorName;   // Name of the error (if it's an error entry)
    /**
     * Holds whole epoch seconds as a string, not milliseconds.
     */
    public String timestamp;   // Timestamp in seconds when the event occurred
    public String detail;      // Additional diagnostic detail
    public boolean isError;    // Whether this entry represents an error
    public String tag;         // Optional tag for categorization

    /**
     * Creates a new analytics event with the given name, detail, and tag.
     *
     * @param name   The event name.
     * @param detail Additional detail related to the event.
     * @param tag    Optional tag for categorizing the event.
     * @return A new AnalyticsEvent instance.
     */
    public static AnalyticsEvent createEvent(String name, String detail, String tag) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.eventName = name;
        event.detail = detail;
        event.tag = tag;
        // Truncates to whole seconds, e.g. 1700000000999 ms becomes "1700000000".
        long epochSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        event.timestamp = String.valueOf(epochSeconds);
        return event;
    }

    /**
     * Creates a new analytics error entry.
     *
     * @param name   The error name.
     * @param detail Additional detail related to the error.
     * @param tag    Optional tag for categorizing the error.
     * @return A new AnalyticsEvent instance representing an error.
     */
    public static AnalyticsEvent createError(String name, String detail, String tag) {
        AnalyticsEvent error = new AnalyticsEvent();
        error.errorName = name;
        error.detail = detail;
        error.tag = tag;
        long epochSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        error.timestamp = String.valueOf(epochSeconds);
        // Only createError sets isError. That flag makes toJson write an "error" key instead of
        // "event".
        error.isError = true;
        return error;
    }

    /**
     * Returns the tag associated with this event or error.
     *
     * @return The associated tag.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Converts the event or error to a JSON object for serialization.
     *
     * @return A JSONObject representing this event or error.
     */
    public JSONObject toJson() {
        // The tag is never serialized; it is reachable only through getTag.
        JSONObject json = new JSONObject();
        try {
            // Exactly one name key is written. JSONObject.put with a null value removes the key,
            // so a null name or detail leaves that key out.
            if (isError) {
                json.put("error", errorName);
            } else {
                json.put("event", eventName);
            }
            json.put("detail", detail);
            json.put("timestamp", timestamp);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
