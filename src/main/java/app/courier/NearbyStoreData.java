/*
 * Holds one boxed nearby-store flag; the is-prefixed getter returns a Boolean that can be null,
 * not a primitive.
 */
package app.courier;

import app.push.model.BaseResponse;

public final class NearbyStoreData extends BaseResponse {
    private Boolean isNearbyAnyStore;

    public final Boolean isNearbyAnyStore() {
        return this.isNearbyAnyStore;
    }

    public final void setNearbyAnyStore(Boolean bool) {
        this.isNearbyAnyStore = bool;
    }
}
