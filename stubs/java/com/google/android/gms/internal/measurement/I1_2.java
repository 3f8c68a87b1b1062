// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the flag overrides read from the override file, by package then flag name.
package com.google.android.gms.internal.measurement;

import androidx.collection.SimpleArrayMap;

public final class I1_2 {
    public final SimpleArrayMap overrides;

    public I1_2(SimpleArrayMap overrides) {
        this.overrides = overrides;
    }
}
