package app.net.json

import app.api.ApiRequest
import app.api.ApiResponse
import app.api.Endpoint
import app.api.ResponseHandler
import app.push.model.BaseResponse
import com.android.volley.Response

/**
 * The success listener of a GsonRequest; it carries the handler, endpoint and request that the
 * parsed response is delivered with.
 */
class GsonResponseListener(
    val handler: ResponseHandler,
    val endpoint: Endpoint,
    val request: ApiRequest
) : Response.Listener<ApiResponse> {

    override fun onResponse(response: ApiResponse) {
        // The cast throws ClassCastException when the parsed response is not a BaseResponse.
        handler.dispatchResponse(endpoint, request, response as BaseResponse)
    }
}
