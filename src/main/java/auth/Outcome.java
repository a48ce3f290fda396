/*
 * Lists three result constants, Cancel, Error and Success, in that order.
 */
package auth;

public enum Outcome {
    Cancel,
    Error,
    Success
}
