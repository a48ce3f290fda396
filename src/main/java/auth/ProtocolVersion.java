/*
 * Pairs four protocol constants with the version strings "0.0" to "3.0" and parses a single digit
 * back into a constant.
 */
package auth;

public enum ProtocolVersion {

    v0 ("0.0"),
    v1 ("1.0"),
    v2 ("2.0"),
    v3 ("3.0");

    public final String version;

    ProtocolVersion(String version) {
        this.version = version;
    }

    public String getValue() {
        return version;
    }

    /**
     * Only the digits "0" to "3" parse. A dotted string such as "1.0" throws
     * IllegalArgumentException, and null fails in the string switch.
     */
    public static ProtocolVersion fromValue(String v) {
        switch(v) {
            case "0": return v0;
            case "1": return v1;
            case "2": return v2;
            case "3": return v3;
            default: throw new IllegalArgumentException("invalid protocol");
        }
    }

}
