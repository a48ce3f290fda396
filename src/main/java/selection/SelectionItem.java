package selection;

/**
 * An item that a SelectionListener hears about when it is selected or deselected.
 */
public interface SelectionItem {
}
