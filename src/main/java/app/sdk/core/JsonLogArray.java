package app.sdk.core;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom JSONArray implementation with enhanced search and replacement capabilities.
 */
public class JsonLogArray extends JSONArray {

    /** Logging tag for this class. */
    public final String logTag = JsonLogArray.class.getSimpleName();

    /** Default empty constructor. */
    public JsonLogArray() {
        super();
    }

    /**
     * Constructs a JsonLogArray from a JSON-formatted string.
     *
     * @param jsonString the JSON string to parse.
     * @throws JSONException if the string is not valid JSON.
     */
    public JsonLogArray(String jsonString) throws JSONException {
        super(jsonString);
    }

    /**
     * Finds a JSON object matching all criteria in the provided search map.
     *
     * @param searchKeys a map of key-value pairs to match within a single JSON object.
     * @param optionalKey a key that may be absent from the object and still match.
     * @return the matching JSON object or null if no match is found.
     */
    public JSONObject findMatchingObject(HashMap<String, String> searchKeys, String optionalKey) {
        // An object matches when every search key either equals its string value or is absent and
        // equals optionalKey. The first match in array order is returned.
        int index = 0;
        try {
            while (index < length()) {
                JSONObject current = getJSONObject(index);
                // An empty criteria map matches nothing.
                boolean allMatch = false;
                for (String key : searchKeys.keySet()) {
                    // getString coerces non-string values, so a stored number 5 matches the
                    // criterion "5".
                    boolean condition = (current.has(key) && current.getString(key).equals(searchKeys.get(key)))
                            || (!current.has(key) && key.equals(optionalKey));
                    if (!condition) {
                        allMatch = false;
                        break;
                    }
                    allMatch = true;
                }
                if (allMatch) {
                    return current;
                }
                index++;
            }
        } catch (JSONException ex) {
            return null;
        }
        return null;
    }

    /**
     * Replaces a JSON object within the array with a new object.
     *
     * @param target the JSON object to be replaced.
     * @param replacement the replacement JSON object.
     */
    public void replaceObject(JSONObject target, JSONObject replacement) {
        try {
            int index = 0;
            while (index < length()) {
                JSONObject current = getJSONObject(index);
                // Comparison is by reference, so target must be the instance held in this array,
                // such as a findMatchingObject result. A null replacement leaves the array
                // unchanged.
                if (current == target && replacement != null) {
                    // The replacement is appended at the end, so order shifts: replacing a in [a,
                    // b, c] gives [b, c, a'].
                    remove(index);
                    put(replacement);
                    break;
                }
                index++;
            }
        } catch (JSONException e) {
            Log.e(logTag, "Exception during replacing logs JSON. Error: " + e.getLocalizedMessage());
        }
    }
}
