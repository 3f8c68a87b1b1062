package standin;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Google Play services app, which the Robolectric device doesn't have: its
 * location settings check answers from the device's own GPS provider. Met settings succeed; unmet
 * ones fail with a resolution that opens the location settings screen, as Play services does.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient() {
            // The request is ignored here: only the GPS provider decides the answer, whereas Play
            // services checks what the request's location requests need.
            @Override
            public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gps) {
                    LocationSettingsStates states = new LocationSettingsStates(true, false, false, true, false, false);
                    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
                }
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, settings)));
            }

            // Always true in this stub, whereas Play services reports the device's own Google
            // Location Accuracy setting.
            @Override
            public Task<Boolean> isGoogleLocationAccuracyEnabled() {
                return Tasks.forResult(true);
            }

            @Override
            public ApiKey<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> getApiKey() {
                return null;
            }
        };
    }
}
