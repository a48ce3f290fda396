/*
 * Mutable holder of two ints, both 0 until set, with plain accessors and no validation; IntQuad
 * and IntSextuple extend it.
 */
package util.holders;

import util.base.DataHolder;

public class IntPair implements DataHolder {

    public int first;
    public int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
