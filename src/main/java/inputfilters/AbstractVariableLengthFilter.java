package inputfilters;

import android.text.InputFilter;

/**
 * A length filter whose maximum depends on the text entered; EditTextFilters keeps at most one
 * length limit on a field.
 */
public abstract class AbstractVariableLengthFilter implements InputFilter {
}
