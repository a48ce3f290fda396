package edittext

import android.text.InputFilter
import android.widget.EditText
import inputfilters.AbstractVariableLengthFilter

abstract class EditTextFilters {

    // Drops any existing length filters and appends the given one, keeping all other filters.
    fun setCustomFilter(editText: EditText, abstractVariableLengthFilter: AbstractVariableLengthFilter) {
        val inputFilters = ArrayList<InputFilter>()
        for (filter in editText.filters) {
            // Both kinds of length filter are dropped so that at most one length limit is ever
            // applied once the new filter is added.
            if (!(filter is AbstractVariableLengthFilter || filter is InputFilter.LengthFilter)) {
                inputFilters.add(filter)
            }
        }
        // The new filter goes last, so it runs after every other kept filter.
        inputFilters.add(abstractVariableLengthFilter)
        editText.filters = inputFilters.toTypedArray()
    }
}
