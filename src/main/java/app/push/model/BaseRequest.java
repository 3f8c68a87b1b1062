/*
 * API request base that adds a flag for showing error messages automatically.
 */
package app.push.model;

import app.api.ApiRequest;

public class BaseRequest extends ApiRequest {
    /**
     * Being transient, the flag is left out of Java serialization, and Gson also skips transient
     * fields by default.
     */
    private transient boolean isShowAutoErrorMessageInSnackBar;

    public final boolean isShowAutoErrorMessageInSnackBar() {
        return isShowAutoErrorMessageInSnackBar;
    }

    public final void setShowAutoErrorMessageInSnackBar(boolean show) {
        isShowAutoErrorMessageInSnackBar = show;
    }
}
