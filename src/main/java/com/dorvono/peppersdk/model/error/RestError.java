/*
 * Models an error response body on top of HttpError: a message (read from "message" or
 * "errorMessage"), a current and a legacy error code, and a free-form data map. Each shorter
 * constructor chains down to the five-argument one and fills the parts it omits with null.
 * getMessage joins the message and the code into one display string.
 */
package com.dorvono.peppersdk.model.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RestError extends HttpError {
    @Expose
    @SerializedName(value = "message", alternate = "errorMessage")
    private final String message;
    @Expose
    @SerializedName("errorCode")
    private final String errorCode;
    /**
     * The "code" key is kept on its own as legacyErrorCode, and getMessage never shows it.
     */
    @Expose
    @SerializedName("code")
    private final String legacyErrorCode;
    @Expose
    @SerializedName("errorData")
    private final Map<String, Object> additionalData;

    /**
     * Fallback for when no HTTP status or body is available: the code is -1 and the message is
     * generic.
     */
    public RestError() {
        this(-1, "Unknown error");
    }

    public RestError(int httpCode, String message) {
        this(httpCode, message, null);
    }

    public RestError(int httpCode, String message, String errorCode) {
        this(httpCode, message, errorCode, null, null);
    }

    public RestError(int httpCode, String message, String errorCode, String legacyErrorCode, Map<String, Object> additionalData) {
        super(httpCode, message);
        this.message = message;
        this.errorCode = errorCode;
        this.legacyErrorCode = legacyErrorCode;
        this.additionalData = additionalData;
    }

    public Map<String, Object> getAdditionalData() {
        return additionalData;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getLegacyErrorCode() {
        return legacyErrorCode;
    }

    /**
     * Adds "Code: X" only when the message does not already contain the code. For example, message
     * "Bad request" with code "E42" gives "Bad request\n\nCode: E42". Message "E42 failed" comes
     * back alone, and a null message with a null code gives "".
     */
    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        if (message != null) {
            builder.append(message);
        }
        if (message != null && errorCode != null && !message.contains(errorCode)) {
            builder.append("\n\n");
        }
        if (errorCode != null && (message == null || !message.contains(errorCode))) {
            builder.append("Code: ");
            builder.append(errorCode);
        }
        return builder.toString();
    }
}
