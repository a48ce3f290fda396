/*
 * Pairs an error message with an HTTP status code; the code is transient, so both Java
 * serialisation and Gson skip it.
 */
package com.dorvono.peppersdk.model.error;

/**
 * An error that carries the HTTP status of the response it came from.
 */
public class HttpError extends PepperError {
    private transient int code;

    public HttpError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
