/*
 * Describes a courier: identity and contact strings, a vehicle plate, a nearest-store record and a
 * list of stores with distance data. Beyond plain accessors, isNearbyStore derives one flag by
 * scanning that store list, so its answer always reflects whatever list was last given to
 * setCourierStoresDistance.
 */
package app.courier;

import java.util.Collection;
import java.util.List;

import app.order.CourierNearestStore;
import app.order.CourierStore;
import app.push.model.BaseResponse;
import kotlin.jvm.internal.Intrinsics;

public final class CourierData extends BaseResponse {
    private String code;
    private CourierNearestStore courierNearestStore;
    /**
     * Source list for isNearbyStore; may be null, and is stored and returned by reference without
     * copying.
     */
    private List<CourierStore> courierStoresDistance;
    private String name;
    private String phoneNumber;
    private String vehiclePlate;

    public final String getCode() {
        return this.code;
    }

    public final CourierNearestStore getCourierNearestStore() {
        return this.courierNearestStore;
    }

    public final List<CourierStore> getCourierStoresDistance() {
        return this.courierStoresDistance;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getVehiclePlate() {
        return this.vehiclePlate;
    }

    // True when any of the courier's stores is marked as nearby
    public final boolean isNearbyStore() {
        List<CourierStore> list = this.courierStoresDistance;
        // A null list or an empty one falls through to false without iterating.
        if (list != null) {
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (CourierStore courierStore : list) {
                    // Null-safe comparison, so a store whose flag is null or false counts as not
                    // nearby; e.g. flags [null, false, true] return true at the third store, while
                    // [null, false] end the loop and return false.
                    if (Intrinsics.areEqual(courierStore.isNearbyStore(), Boolean.TRUE)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setCourierNearestStore(CourierNearestStore courierNearestStore) {
        this.courierNearestStore = courierNearestStore;
    }

    public final void setCourierStoresDistance(List<CourierStore> list) {
        this.courierStoresDistance = list;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public final void setVehiclePlate(String str) {
        this.vehiclePlate = str;
    }
}
