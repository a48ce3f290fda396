/*
 * Adds to SwappedIntPair a third mutable int, which is 0 until set.
 */
package util.holders;

public class SwappedIntPairExtended extends SwappedIntPair {
    public int third;

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }
}
