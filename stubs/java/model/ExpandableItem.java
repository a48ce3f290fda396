package model;

/**
 * Stand-in for the expandable-list library's group type (no registry serves the library): a group
 * row with a title and a number of child rows.
 */
public interface ExpandableItem {

    String getTitle();

    int getItemCount();
}
