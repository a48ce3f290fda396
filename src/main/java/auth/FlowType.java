/*
 * Declares two flow constants, web and authorization_code, with no extra data.
 */
package auth;

public enum FlowType {
    web,
    authorization_code
}
