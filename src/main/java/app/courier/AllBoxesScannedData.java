/*
 * Wraps one boxed flag; the getter returns null until it is set, which callers must tell apart
 * from false.
 */
package app.courier;

import app.push.model.BaseResponse;

public final class AllBoxesScannedData extends BaseResponse {
    private Boolean allBoxesScanned;

    public final Boolean getAllBoxesScanned() {
        return this.allBoxesScanned;
    }

    public final void setAllBoxesScanned(Boolean bool) {
        this.allBoxesScanned = bool;
    }
}
