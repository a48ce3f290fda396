/*
 * Mutable holder of two ints, both 0 until set, where each accessor reads or writes the field of
 * its own name.
 */
package util.holders;

import util.base.DataHolder;

public class SwappedIntPair implements DataHolder {
    public int first;
    public int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
