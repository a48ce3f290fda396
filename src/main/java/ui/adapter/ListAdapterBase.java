package ui.adapter;

import android.widget.BaseAdapter;

/**
 * List adapter base class
 */

public abstract class ListAdapterBase extends BaseAdapter {

}
