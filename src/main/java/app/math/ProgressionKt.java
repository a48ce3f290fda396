package app.math;

public final class ProgressionKt {

    // Last element reachable from start towards end with the given step.
    public static final int progressionLast(int start, int end, int step) {
        // With start 1, end 10 and step 4, differenceModulo(10, 1, 4) is 1, so the last element is
        // 9 (1, 5, 9).
        if (step > 0) {
            if (start < end) {
                end -= differenceModulo(end, start, step);
            }

            return end;
        } else if (step < 0) {
            if (start > end) {
                end += differenceModulo(start, end, -step);
            }

            return end;
        } else {
            // A zero step has no last element.
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final int differenceModulo(int first, int second, int modulus) {
        // Reducing each operand first keeps the subtraction within (-modulus, modulus), so it
        // cannot overflow.
        return mod(mod(first, modulus) - mod(second, modulus), modulus);
    }

    // Remainder that is never negative for a positive modulus.
    public static final int mod(int value, int modulus) {
        value %= modulus;
        return value >= 0 ? value : value + modulus;
    }
}
