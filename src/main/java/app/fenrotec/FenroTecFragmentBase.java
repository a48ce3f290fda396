package app.fenrotec;

import app.actions.SplitAction;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base for split screens that offer every split action; subclasses get the fixed set below without
 * passing one.
 */
public abstract class FenroTecFragmentBase extends FenroTecFragment {
    public static final Set<SplitAction> ALLOWED_SPLIT_ACTIONS;

    static {
        // LinkedHashSet keeps insertion order, so anything iterating the set sees the actions in
        // the order added here.
        Set<SplitAction> actionCodeSet = new LinkedHashSet<SplitAction>();

        actionCodeSet.add(SplitAction.SPLIT_EVENLY);
        actionCodeSet.add(SplitAction.SPLIT_BY_ITEM);
        actionCodeSet.add(SplitAction.SPLIT_BY_PERCENT);
        actionCodeSet.add(SplitAction.SPLIT_BY_AMOUNT);
        actionCodeSet.add(SplitAction.SPLIT_BY_COVERS);
        actionCodeSet.add(SplitAction.SPLIT_CUSTOM);

        // Wrapped read-only so the shared static set cannot be changed by any fragment.
        ALLOWED_SPLIT_ACTIONS = Collections.unmodifiableSet(actionCodeSet);
    }

    public FenroTecFragmentBase() {
        super(ALLOWED_SPLIT_ACTIONS);
    }
}
