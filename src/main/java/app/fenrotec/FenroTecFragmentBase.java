package app.fenrotec;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.crypto.impl.BaseJWSProvider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base for JWS providers of the RSA signature algorithms (RS256..512, PS256..512); subclasses get
 * the fixed set below without passing one.
 */
public abstract class FenroTecFragmentBase extends BaseJWSProvider {
    public static final Set<JWSAlgorithm> ALLOWED_SPLIT_ACTIONS;

    static {
        // LinkedHashSet keeps insertion order, so anything iterating the set sees the algorithms in
        // the order added here.
        Set<JWSAlgorithm> actionCodeSet = new LinkedHashSet<JWSAlgorithm>();

        actionCodeSet.add(JWSAlgorithm.RS256);
        actionCodeSet.add(JWSAlgorithm.RS384);
        actionCodeSet.add(JWSAlgorithm.RS512);
        actionCodeSet.add(JWSAlgorithm.PS256);
        actionCodeSet.add(JWSAlgorithm.PS384);
        actionCodeSet.add(JWSAlgorithm.PS512);

        // Wrapped read-only so the shared static set cannot be changed by any provider.
        ALLOWED_SPLIT_ACTIONS = Collections.unmodifiableSet(actionCodeSet);
    }

    public FenroTecFragmentBase() {
        super(ALLOWED_SPLIT_ACTIONS);
    }
}
