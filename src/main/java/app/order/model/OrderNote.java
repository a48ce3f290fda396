/*
 * Holds an order note's title, description and optional content as an immutable value, with copy
 * helpers that replace some fields while keeping others. copyWithDefaults picks each field from
 * either an argument or the existing note by mask bit, then routes through copy, which re-checks
 * the required fields.
 */
package app.order.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderNote {
    public final String content;
    public final String description;
    public final String title;

    /**
     * title and description must be non-null or this throws; content may be null.
     */
    public OrderNote(String title, String description, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    // Bit 4 of the mask means the content argument is omitted and defaults to null.
    public OrderNote(String title, String description, String content, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(title, description, (mask & 4) != 0 ? null : content);
    }

    // Each set bit in the mask takes the corresponding value from the given note instead of the argument.
    public static OrderNote copyWithDefaults(OrderNote orderNote, String title, String description, String content, int mask, Object ignored) {
        // For mask 5 (bits 1 and 4) the result keeps the note's title and content and takes the
        // description argument; mask 0 uses every argument as given.
        if ((mask & 1) != 0) {
            title = orderNote.title;
        }
        if ((mask & 2) != 0) {
            description = orderNote.description;
        }
        if ((mask & 4) != 0) {
            content = orderNote.content;
        }
        return orderNote.copy(title, description, content);
    }

    /**
     * Builds a new note rather than changing this one; a null title or description throws here,
     * even when reached through copyWithDefaults.
     */
    public final OrderNote copy(String title, String description, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        return new OrderNote(title, description, content);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderNote)) {
            return false;
        }
        OrderNote orderNote = (OrderNote) other;
        if (!Intrinsics.areEqual(this.title, orderNote.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, orderNote.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, orderNote.content);
    }

    public int hashCode() {
        // A null content contributes 0 to the hash, in line with equals, which treats two null
        // contents as equal.
        int hashCode = ((this.title.hashCode() * 31) + this.description.hashCode()) * 31;
        String content = this.content;
        return hashCode + (content == null ? 0 : content.hashCode());
    }

    public String toString() {
        return "OrderNote(title=" + this.title + ", description=" + this.description + ", content=" + this.content + ")";
    }
}
