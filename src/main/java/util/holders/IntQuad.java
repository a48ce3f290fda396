/*
 * Extends IntPair with third and fourth ints, so it can be passed wherever an IntPair is expected.
 */
package util.holders;

public class IntQuad extends IntPair {

    public int third;
    public int fourth;

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }
}
