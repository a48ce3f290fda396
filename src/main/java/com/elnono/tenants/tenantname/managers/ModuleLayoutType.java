package com.elnono.tenants.tenantname.managers;

import com.dorvono.peppersdk.model.view.ModuleType;

/**
 * These are the different rendering layouts for a given Module.
 */
public enum ModuleLayoutType {
    FLOW_LAYOUT,
    CAROUSEL_LAYOUT;

    public static final ModuleLayoutType[] allLayouts() {
        return new ModuleLayoutType[]{FLOW_LAYOUT, CAROUSEL_LAYOUT};
    }

    public static final ModuleLayoutType.Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Get module layout type for the given type of Module.
         * @param type The Module type.
         * @return ModuleLayoutType corresponding to the Module type.
         */
        public final ModuleLayoutType fromModuleType(ModuleType type) {
            // A null type falls back to the flow layout, like any type not listed.
            if (type == null) {
                return FLOW_LAYOUT;
            } else switch(type) {
                // These module types scroll sideways; all others wrap.
                case MARKETING:
                case PRIMARY_ACTION:
                case FAVOURITES:
                case AWARDS:
                    return CAROUSEL_LAYOUT;
                default:
                    return FLOW_LAYOUT;
            }
        }
    }
}
