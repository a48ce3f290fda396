/*
 * Mutable holder for one text string, set at construction and replaceable later.
 */
package app.util3;

public class Label {

    public String text;

    public Label(String text) {
        super();
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
