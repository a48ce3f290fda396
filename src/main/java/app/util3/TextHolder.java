/*
 * Mutable holder for one string value, null until setValue assigns it.
 */
package app.util3;

public class TextHolder {

    public String value;

    public TextHolder() {
        super();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
