/*
 * Builds a CustomDialog from a dialog type and optional text, with every entry point below routed
 * through createDefault. The default-argument mask decides which CustomDialog.newInstance overload
 * runs. The other methods forward their five arguments unchanged, so they all return the same kind
 * of dialog for the same arguments.
 */
package app.dialog;

/**
 * The factory calls that the screens make with a default-argument mask (the form in which Java
 * calls a Kotlin factory whose text argument has a default): bit 2 set means no text was given,
 * so the dialog type's own body is shown.
 */
public class CustomDialogDefaults {

    /**
     * Only the bit of value 2 is tested. A mask of 2 or 3 calls newInstance(dialogType) and drops
     * the given text. A mask of 0 or 1 passes the text through, even when it is null.
     */
    public static CustomDialog createDefault(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return (mask & 2) != 0 ? CustomDialog.newInstance(dialogType) : CustomDialog.newInstance(dialogType, text);
    }

    /**
     * This and each entry point below forwards all arguments as received, so a change to the mask
     * rule is made once, in createDefault.
     */
    public static CustomDialog createDefault$default(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return createDefault(factory, dialogType, text, mask, marker);
    }

    public static CustomDialog createWithTitle$default(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return createDefault(factory, dialogType, text, mask, marker);
    }

    public static CustomDialog createWithDefaults$default(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return createDefault(factory, dialogType, text, mask, marker);
    }

    public static CustomDialog create$default(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return createDefault(factory, dialogType, text, mask, marker);
    }

    public static CustomDialog create(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return createDefault(factory, dialogType, text, mask, marker);
    }

    public static CustomDialog newInstance$default(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return createDefault(factory, dialogType, text, mask, marker);
    }

    public static CustomDialog newInstanceDefault(Object factory, DialogType dialogType, CharSequence text, int mask, Object marker) {
        return createDefault(factory, dialogType, text, mask, marker);
    }
}
