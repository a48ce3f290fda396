/*
 * Callbacks notified when a SelectionItem is selected or deselected.
 */
package ui.listener;

import selection.SelectionItem;

public interface SelectionListener {
    void onItemSelected(SelectionItem item);

    void onItemDeselected(SelectionItem item);
}
