/*
 * A single check that decides whether an integer code is accepted.
 */
package ui.listener;

public interface CodeValidator {
    boolean isValidCode(int code);
}
