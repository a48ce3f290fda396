/*
 * Mutable holder of two ints, both 0 until set; it shares IntPair's members but is not an IntPair
 * by type.
 */
package util.holders;

import util.base.DataHolder;

public class IntPairHolder implements DataHolder {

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
