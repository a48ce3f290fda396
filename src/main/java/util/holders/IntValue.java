/*
 * Mutable holder of a single int, which is 0 until set.
 */
package util.holders;

import util.base.DataHolder;

public class IntValue implements DataHolder {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
