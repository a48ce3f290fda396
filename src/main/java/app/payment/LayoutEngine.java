/*
 * Contract for engines that turn a screen's layout information into an inflated View, given an
 * inflater, an optional container, a default layout id and a module factory.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.layouts.LayoutTypeProvider;
import app.modules.ModuleViewFactory;

public interface LayoutEngine {

    public abstract View inflate(
            LayoutInflater inflater, ViewGroup container,
            LayoutTypeProvider screenLayoutInformation,
            int defaultLayoutId,
            ModuleViewFactory moduleItemFactory
    );

}
