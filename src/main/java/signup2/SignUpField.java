/*
 * Names the sign-up form inputs; getFirstInvalidField checks and reports them in this declared
 * order.
 */
package signup2;

public enum SignUpField {
    FIRST_NAME,
    LAST_NAME,
    CREDENTIAL,
    PASSWORD,
    REPEAT_PASS,

    USE_DATA;

    public static final SignUpField[] allFields() {
        return new SignUpField[]{FIRST_NAME, LAST_NAME, CREDENTIAL, PASSWORD, REPEAT_PASS, USE_DATA};
    }
}
