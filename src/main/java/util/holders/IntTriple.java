/*
 * Mutable holder of three ints, all 0 until set; it implements DataHolder directly rather than
 * extending IntPair, so it is not an IntPair.
 */
package util.holders;

import util.base.DataHolder;

public class IntTriple implements DataHolder {
    public int first;
    public int second;
    public int third;

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
