/*
 * Pairs a title with an action name, and resolves the name to ModuleSecondaryAction only when
 * read. Whether it counts as enabled depends on the title alone.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SecondaryAction {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("action")
    private String action;

    public SecondaryAction(String title, String action) {
        this.title = title;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SecondaryAction that = (SecondaryAction) o;
        return Objects.equals(title, that.title) &&
                Objects.equals(action, that.action);
    }

    /**
     * Unknown or null action names give null.
     */
    public ModuleSecondaryAction getAction() {
        return ModuleSecondaryAction.from(action);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, action);
    }

    /**
     * Enabled only for a non-empty title, so a title of "" or null disables it whatever the action
     * is. A title of a single space still counts as enabled.
     */
    public boolean isEnabled() {
        return title != null && !title.isEmpty();
    }
}
