/*
 * Value object holding three required strings (webUrl, resourceUrl, mimeType) and two optional,
 * mutable ones (quality, title). equals, hashCode and toString all cover the five fields, so two
 * events are equal only when every field matches. Changing quality or title after the event is
 * placed in a hash-based collection changes its hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AddVideoUrlEvent {
    public String quality;
    public String title;
    public final String resourceUrl;
    public final String mimeType;
    public final String webUrl;

    /**
     * Intrinsics.checkNotNullParameter throws if any of the first three arguments is null; quality
     * and title may be null.
     */
    public AddVideoUrlEvent(String webUrl, String resourceUrl, String mimeType, String quality, String title) {
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(resourceUrl, "resourceUrl");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.webUrl = webUrl;
        this.resourceUrl = resourceUrl;
        this.mimeType = mimeType;
        this.quality = quality;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddVideoUrlEvent)) {
            return false;
        }
        AddVideoUrlEvent event = (AddVideoUrlEvent) other;
        // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable quality
        // and title.
        if (!Intrinsics.areEqual(webUrl , event.webUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(resourceUrl , event.resourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType , event.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(quality , event.quality)) {
            return false;
        }
        if (!Intrinsics.areEqual(title , event.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five hashes with multiplier 31 into ((((w*31+r)*31+m)*31+q)*31+t). A null
        // quality or title contributes 0, and int overflow simply wraps.
        int result = webUrl.hashCode();
        result = ((result * 31) + resourceUrl.hashCode()) * 31;
        result = (((result + mimeType.hashCode()) * 31) + (quality == null ? 0 : quality.hashCode())) * 31;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddVideoUrlEvent(webUrl=" + webUrl + ", resourceUrl=" + resourceUrl +
                ", mimeType=" + mimeType + ", quality=" + ((Object) quality) +
                ", title=" + ((Object) title) + ')';
    }
}
