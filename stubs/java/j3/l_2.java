// Stands in for an internal class of the sign-in library (play-services-base), not served in this
// form: the sign-in service's answer (connection result, account resolution).
package j3;

import com.google.android.gms.common.ConnectionResult;

import H2.E_2;

public final class l_2 {
    public ConnectionResult r;
    public E_2 s;
}
