/*
 * Extends IntPair with the third through sixth ints, all 0 until set. It does not extend IntQuad,
 * so an IntSextuple cannot be used where an IntQuad is expected even though it has the same
 * accessors.
 */
package util.holders;

public class IntSextuple extends IntPair {

    public int third;
    public int fourth;
    public int fifth;
    public int sixth;

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public int getFifth() {
        return fifth;
    }

    public int getSixth() {
        return sixth;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }

    public void setFifth(int fifth) {
        this.fifth = fifth;
    }

    public void setSixth(int sixth) {
        this.sixth = sixth;
    }
}
