package com.stripe.android.stripe3ds2.init;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * {@link SecurityChecker} is responsible for determining whether the
 * current device and environment is deemed a security risk.
 * <p>
 * {@link SecurityChecker} evaluates a series of checks and
 * returns a warning for each check that is triggered.
 */
public interface SecurityChecker {

    /**
     * @return list of {@link Warning}s of the triggered checks
     */
    List<Warning> getWarnings();

    /**
     * Every check runs again on each getWarnings call; no result is kept between calls.
     */
    final class Default implements com.stripe.android.stripe3ds2.init.SecurityChecker {

        private final List<SecurityCheck> securityChecks;

        private static final com.stripe.android.stripe3ds2.init.SecurityChecker.Default.Companion Companion = new com.stripe.android.stripe3ds2.init.SecurityChecker.Default.Companion(null);
        @Deprecated
        private static final List<SecurityCheck> DEFAULT_CHECKS = CollectionsKt.listOf(new SecurityCheck[]{new SecurityCheck.RootedCheck(), new SecurityCheck.Tampered(), new SecurityCheck.Emulator(), new SecurityCheck.DebuggerAttached(), new SecurityCheck.UnsupportedOS()});

        /**
         * @param securityChecks the {@link SecurityCheck}s to perform
         */
        public Default(List<? extends SecurityCheck> securityChecks) {
            super();
            Intrinsics.checkNotNullParameter(securityChecks, "securityChecks");
            this.securityChecks = (List<SecurityCheck>) securityChecks;
        }

        // Uses DEFAULT_CHECKS when bit 0 of the mask is set.
        public Default(List list, int mask, DefaultConstructorMarker marker) {
            // When bit 0 is set, the given list is ignored. The no-argument constructor relies on
            // this to pass a null list.
            this((mask & 1) != 0 ? DEFAULT_CHECKS : list);
        }

        public Default() {
            this(null, 1, null);
        }

        @Override
        public List<Warning> getWarnings() {
            Iterable<SecurityCheck> checks = this.securityChecks;
            Collection<SecurityCheck> triggeredChecks = new ArrayList<>();

            for (SecurityCheck check : checks) {
                if (check.check()) {
                    triggeredChecks.add(check);
                }
            }

            // There is one warning per triggered check, in the order the checks were given. When
            // nothing triggers, the list is empty.
            Collection<Warning> warnings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(triggeredChecks, 10));

            for (SecurityCheck check : triggeredChecks) {
                warnings.add(check.getWarning());
            }

            return (List<Warning>) warnings;
        }

        /**
         * Its only instance is the static Companion field; the marker argument is ignored.
         */
        public static final class Companion {
            public final List<SecurityCheck> getDEFAULT_CHECKS() {
                return SecurityChecker.Default.DEFAULT_CHECKS;
            }

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
