/*
 * Callbacks for a sent request and for each response with its success flag.
 */
package app.api;

import app.push.model.BaseRequest;
import app.push.model.BaseResponse;

public interface ResponseListener {
        void onResponse(Endpoint endpoint, BaseResponse innerResponse, boolean success);

        /**
         * Called when a request is sent.
         */
        void onRequest(Endpoint endpoint, BaseRequest request);
}
