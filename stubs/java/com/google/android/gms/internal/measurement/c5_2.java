// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the session-id flag values (read only to load them).
package com.google.android.gms.internal.measurement;

public final class c5_2 {
}
