// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the user manager it checks the user's unlock state with (set by the host).
package com.google.android.gms.internal.measurement;

import android.os.UserManager;

public final class D1_2 {
    public static UserManager a;
}
