/*
 * Wraps one efficiency object exposed only through a getter, with no setter in this class.
 */
package app.courier;

import app.order.CourierEfficiency;
import app.push.model.BaseResponse;

public final class CourierEfficiencyData extends BaseResponse {
    private CourierEfficiency courierEfficiency;

    public final CourierEfficiency getCourierEfficiency() {
        return this.courierEfficiency;
    }
}
