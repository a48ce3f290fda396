/*
 * Identifies which reset form input is incomplete; getAll returns a new array each time.
 */
package auth.passwordreset;

public enum ResetCredentialType {

    RESET_CODE, PASSWORD;

    public static ResetCredentialType[] getAll() {
        return new ResetCredentialType[]{RESET_CODE, PASSWORD};
    }
}
