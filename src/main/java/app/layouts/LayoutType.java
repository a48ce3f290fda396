package app.layouts;

/**
 * How a screen is laid out: BESPOKE by its own layout resource, V4 by the module screen
 * (ModuleScreenFactory), SIMPLE by the simple module sections (ModuleSectionBuilder); the
 * LayoutEngineProvider picks the engine for each.
 */
public enum LayoutType {
    BESPOKE,
    V4,
    SIMPLE
}
