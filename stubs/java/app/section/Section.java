/*
 * A titled group of child rows; a null list counts as zero items.
 */
package app.section;

import java.util.List;

import model.ExpandableItem;

/**
 * Stand-in for the expandable-list library's section (no registry serves the library): a titled
 * group whose items are the child rows.
 */
public class Section<T> implements ExpandableItem {
    private final String title;
    private final List<T> items;

    public Section(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public List<T> getProducts() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
