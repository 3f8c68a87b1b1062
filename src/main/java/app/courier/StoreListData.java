/*
 * Holds a list of store strings typed as ArrayList, so other List implementations cannot be passed
 * to the setter.
 */
package app.courier;

import java.util.ArrayList;

import app.push.model.BaseResponse;

public final class StoreListData extends BaseResponse {
    private ArrayList<String> storeList;

    public final ArrayList<String> getStoreList() {
        return this.storeList;
    }

    public final void setStoreList(ArrayList<String> arrayList) {
        this.storeList = arrayList;
    }
}
