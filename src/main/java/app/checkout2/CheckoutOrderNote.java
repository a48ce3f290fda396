/*
 * Holds one order note for checkout display as an immutable value: title and description are
 * required and content may be null. Equality, hash and text form cover all three fields, so two
 * notes are equal only when every field matches.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutOrderNote extends Object {

    public final String title;
    public final String description;
    /**
     * Nullable, unlike title and description, which the constructor checks.
     */
    public final String content;

    public CheckoutOrderNote(final String title, final String description, final String content) {
        super();
        // Fails before any field is assigned when title or description is null; content is not
        // checked.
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

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutOrderNote)) {
            return false;
        }
        final CheckoutOrderNote note = (CheckoutOrderNote) other;
        if (!Intrinsics.areEqual(this.title, note.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, note.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, note.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int result = (this.title.hashCode() * 31 + this.description.hashCode()) * 31;
        final String content = this.content;
        // Folds the hashes as ((title*31 + description)*31 + content), with a null content
        // counting as 0.
        return result + (content == null ? 0 : content.hashCode());
    }

    @Override
    public String toString() {
        return "CheckoutOrderNote(title=" + this.title + ", description=" + this.description + ", content="
                + this.content + ")";
    }
}
