/*
 * Holds a user profile: phone and username strings plus a list of store strings, each stored and
 * returned as given with no copying or validation.
 */
package app.courier;

import java.util.List;

import app.push.model.BaseResponse;

public final class UserProfileData extends BaseResponse {
    private String phone;
    /**
     * May be null, which the getter passes straight through.
     */
    private List<String> stores;
    private String username;

    public final String getPhone() {
        return this.phone;
    }

    public final List<String> getStores() {
        return this.stores;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setPhone(String str) {
        this.phone = str;
    }

    public final void setStores(List<String> list) {
        this.stores = list;
    }

    public final void setUsername(String str) {
        this.username = str;
    }
}
