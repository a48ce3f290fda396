/*
 * View side of the split dialog, with one command the presenter calls to close it.
 */
package app.bill.factories;

import app.injection3.BaseView;

public interface FenroTecView extends BaseView {
    void close();
}
