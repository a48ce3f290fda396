/*
 * Holds the Gson-parsed state of a server-side operation: timestamps, error details, an estimated
 * wait, links to the operation and its result, and a raw status string. getOperationStatus turns
 * that raw string into the nested OperationStatus enum, so callers can branch on PENDING, ERROR or
 * DONE. getStatus still returns the original text.
 */
package com.dorvono.peppersdk.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.util.Map;

public class OperationResult {
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("errorData")
    @Expose
    private Map<String, Object> errorData;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * This is a primitive long, so it reads as 0 when the JSON has no etaMs key.
     */
    @SerializedName("etaMs")
    @Expose
    private long etaMs;
    @SerializedName("href")
    @Expose
    private String href;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("resultHref")
    @Expose
    private String resultHref;
    @SerializedName("resultId")
    @Expose
    private String resultId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Read from the JSON key "isRetryable"; when that key is absent the value stays false.
     */
    @SerializedName("isRetryable")
    @Expose
    private boolean retryable;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Map<String, Object> getErrorData() {
        return errorData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getEtaMs() {
        return etaMs;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    /**
     * The status is parsed again on every call. Null or unknown status strings come back as ERROR,
     * never null.
     */
    public OperationStatus getOperationStatus() {
        return OperationStatus.fromJsonStatus(status);
    }

    public String getResultHref() {
        return resultHref;
    }

    public String getResultId() {
        return resultId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public enum OperationStatus {
        PENDING("PENDING"),
        ERROR("ERROR"),
        DONE("DONE");
        private final String jsonStatus;

        OperationStatus(String status) {
            jsonStatus = status;
        }

        /**
         * Compares against each constant's wire value, exactly and case-sensitively. For example,
         * "DONE" gives DONE, while "done", "FAILED" or null fall through to ERROR.
         */
        public static OperationStatus fromJsonStatus(String status) {
            for (OperationStatus candidate : OperationStatus.values()) {
                if (TextUtils.equals(status, candidate.jsonStatus))
                    return candidate;
            }
            return ERROR;
        }
    }
}
