/*
 * A plain AppCompatTextView subclass with only the one-argument constructor used when creating it
 * from code.
 */
package views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The large number on a stamp card: how many completed cards the user holds.
 */
public class CountTextView extends AppCompatTextView {

    public CountTextView(Context context) {
        super(context);
    }
}
