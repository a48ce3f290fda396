/*
 * Callbacks for a position changing and settling, each also given last.
 */
package ui.listener;

public interface PositionListener {
    void onPositionChanged(int position, int last);
    void onPositionSettled(int position, int last);
}
