package app.api;

import app.model.BaseRequest;
import app.model.BaseResponse;

public interface ResponseListener {
        /**
         * success is the response's isSuccess result, which also counts server-reported errors.
         */
        void onResponse(Endpoint endpoint, BaseResponse innerResponse, boolean success);

        /**
         * Called when a request fails.
         */
        void onFailure(Endpoint endpoint, BaseRequest request);
}
