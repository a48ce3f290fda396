/*
 * Gson reads the "anchor" key into a ModuleDeclaration; getAnchor returns null when the layout has
 * no anchor.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The active app layout: the anchor screen's declaration of modules.
 */
public class Screens {
    @Expose
    @SerializedName("anchor")
    private ModuleDeclaration anchor;

    public ModuleDeclaration getAnchor() {
        return anchor;
    }
}
