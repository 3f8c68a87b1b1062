// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the editing engine's last run (input event, edited event, created events).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public final class b_2 {
    public a_2 a;
    public a_2 b;
    public final ArrayList c = new ArrayList();
}
