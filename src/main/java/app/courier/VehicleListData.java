/*
 * Holds a vehicle list and offers two views of it: a filtered fresh copy and the raw stored
 * reference.
 */
package app.courier;

import java.util.ArrayList;
import java.util.List;

import app.push.model.BaseResponse;

public final class VehicleListData extends BaseResponse {
    private List<String> vehicleList;

    // Copy of the vehicle list without null entries
    public final ArrayList<String> getVehicleList() {
        List<String> list = this.vehicleList;
        // A new list on each call, so changing the result never touches the stored list; a null
        // field gives an empty list, and e.g. ["A", null, "B"] gives ["A", "B"].
        ArrayList<String> arrayList = new ArrayList<>();
        if (list != null) {
            for (String vehicle : list) {
                if (vehicle != null) {
                    arrayList.add(vehicle);
                }
            }
        }
        return arrayList;
    }

    /**
     * Unfiltered reference that may be null or hold null entries.
     */
    public final List<String> getRawVehicleList() {
        return this.vehicleList;
    }

    public final void setVehicleList(List<String> list) {
        this.vehicleList = list;
    }
}
