// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
package sqip;

public final class GooglePayNonceResult {
    private final GooglePayNonce successValue;
    private final Error errorValue;

    GooglePayNonceResult(GooglePayNonce successValue, Error errorValue) {
        this.successValue = successValue;
        this.errorValue = errorValue;
    }

    public boolean isSuccess() { return successValue != null; }
    public boolean isError() { return errorValue != null; }
    public GooglePayNonce getSuccessValue() { return successValue; }
    public Error getErrorValue() { return errorValue; }

    public static final class Error {
        private final String message;
        private final String debugCode;
        private final String debugMessage;

        public Error(String message, String debugCode, String debugMessage) {
            this.message = message;
            this.debugCode = debugCode;
            this.debugMessage = debugMessage;
        }

        public String getMessage() { return message; }
        public String getDebugCode() { return debugCode; }
        public String getDebugMessage() { return debugMessage; }
    }
}
