package app.sdk.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class providing static methods for manipulating and securely handling char arrays.
 * This includes operations such as conversion, safe wiping, concatenation, and null checks.
 */
public abstract class CharArrayUtils {

    /** Default character used to wipe sensitive data (default is '0'). */
    public static char PAD_CHAR = '0';

    /**
     * Concatenates a list of character arrays into a single string.
     *
     * @param inputList List of char arrays to concatenate.
     * @return Concatenated string.
     */
    public static String concatenate(List<char[]> inputList) {
        // The characters are copied into the builder and the resulting String, so wiping the
        // inputs later does not clear the result. A null list or a null element throws
        // NullPointerException.
        StringBuilder builder = new StringBuilder();
        for (char[] data : inputList) {
            builder.append(data);
        }
        return builder.toString();
    }

    /**
     * Checks if the given character array is either null or empty.
     *
     * @param value The character array to check.
     * @return {@code true} if the array is null or has length 0, otherwise {@code false}.
     */
    public static boolean isNullOrEmpty(char[] value) {
        return value == null || value.length == 0;
    }

    /**
     * Converts a string to a character array. If the input string is null or empty,
     * returns an empty char array instead of null.
     *
     * @param source The source string.
     * @return Character array representation of the input string or an empty array if the input is null/empty.
     */
    public static char[] toCharArrayOrEmpty(String source) {
        if (source == null || source.isEmpty()) {
            // Returns a new array on each call and never returns null.
            return new char[0];
        }
        return source.toCharArray();
    }

    /**
     * Converts a character array to a string. If the input is null or empty,
     * returns {@code null} instead.
     *
     * @param chars The character array to convert.
     * @return String representation of the character array, or {@code null} if the array is null or empty.
     */
    public static String toStringOrNull(char[] chars) {
        // Empty input maps to null here but to an empty array in toCharArrayOrEmpty, so ""
        // round-trips to null.
        if (chars == null || chars.length == 0) {
            return null;
        }
        return new String(chars);
    }

    /**
     * Securely wipes a list of character arrays by replacing all characters with a predefined
     * pad character (default is '0').
     *
     * @param collection List of character arrays to wipe.
     * @return The list after all elements have been securely wiped.
     *         If the list is null, an empty list is returned.
     */
    public static List<char[]> wipeAll(List<char[]> collection) {
        // A null list yields a new empty list. Otherwise the same list is returned with its arrays
        // overwritten in place, and null elements are skipped.
        if (collection == null) {
            return new ArrayList<>();
        }
        for (char[] item : collection) {
            wipe(item);
        }
        return collection;
    }

    /**
     * Securely wipes a given character array by overwriting all characters with the
     * default pad character.
     *
     * @param data The character array to wipe.
     * @return The wiped character array. If the input is null or empty, an empty array is returned.
     */
    public static char[] wipe(char[] data) {
        // For null or empty input a new empty array is returned, not the caller's reference.
        // Otherwise the input is filled in place, e.g. {'a','b'} becomes {'0','0'}.
        if (isNullOrEmpty(data)) {
            return new char[0];
        }
        Arrays.fill(data, PAD_CHAR);
        return data;
    }
}
