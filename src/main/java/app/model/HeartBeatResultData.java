/*
 * A value pairing a user agent with its list of dates, exposed through ItemListSource's title and
 * items; equals, hashCode and toString all use both fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResultData extends ItemListSource {
    public final String userAgent;

    public final List<String> usedDates;

    /**
     * A null user agent is rejected with NullPointerException. The date list is kept as the same
     * reference passed in, not copied.
     */
    public HeartBeatResultData(String str, ArrayList arrayList) {
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final List<String> getItems() {
        return this.usedDates;
    }

    @Override
    public final String getTitle() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemListSource)) {
            return false;
        }
        ItemListSource source = (ItemListSource) obj;
        String title = source.getTitle();
        String str = this.userAgent;
        if (str.equals(title)) {
            List<String> list = this.usedDates;
            if (list.equals(source.getItems())) {
                z = false;
            }
            if (z) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with multiplier 1000003, so two instances of this class that are
        // equal under equals hash the same.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
