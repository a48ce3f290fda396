/*
 * Holds a list of Module objects as one section and, through LayoutTypeProvider, always reports
 * LayoutType.V4 as its layout type; the list is kept exactly as passed.
 */
package app.theme;

import com.dorvono.peppersdk.model.view.Module;

import java.util.List;

import app.layouts.LayoutType;
import app.layouts.LayoutTypeProvider;

public class ModuleSection implements LayoutTypeProvider {

    public final List<Module> modules;

    public ModuleSection(List<Module> modules) {
        this.modules = modules;
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.V4;
    }

    public List<Module> getModules() {
        return modules;
    }
}
