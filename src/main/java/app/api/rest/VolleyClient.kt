package app.api.rest

import android.content.Context
import android.net.Uri
import app.api.ApiManager
import app.api.ApiRequest
import app.api.ApiResponse
import app.api.Endpoint
import app.api.ErrorType
import app.api.ResponseHandler
import app.api.StatusCode
import app.config.AppConstants
import app.net.json.GsonRequest
import app.net.json.GsonResponseListener
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError

/**
 * Sends REST requests through Volley and hands their responses and failures to the ApiManager.
 */
class VolleyClient(context: Context, manager: ApiManager) : ResponseHandler(context, manager) {

    /**
     * Must be assigned before the first send, or lateinit throws.
     */
    lateinit var queue: RequestQueue

    /** Queues the request: the endpoint's method and url, the request's JSON as the body. */
    fun send(request: ApiRequest) {
        val endpoint = request.apiEndpoint
        // The error callback and the listener both carry this endpoint and request, so concurrent
        // calls are reported separately.
        val gsonRequest = GsonRequest<ApiResponse>(endpoint.method, request.url) { error ->
            onError(endpoint, request, error)
        }
        gsonRequest.gson = dispatcher.jsonConverter
        gsonRequest.request = request
        gsonRequest.endpoint = endpoint
        @Suppress("UNCHECKED_CAST")
        gsonRequest.responseClass = endpoint.responseClass as Class<ApiResponse>
        gsonRequest.listener = GsonResponseListener(this, endpoint, request)
        // Kept apart from url. It is empty when the request has no custom parameters.
        gsonRequest.mQueryString = queryString(request.customQueryParams)
        // Encoded with AppConstants.charset, the same charset used to read error bodies.
        gsonRequest.body = request.toJson().toByteArray(AppConstants.charset)
        // One try within the request's timeout: an action must not reach the server twice.
        gsonRequest.retryPolicy = DefaultRetryPolicy(request.timeoutDuration, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // Responses are cached by the ApiManager's own cache, not by Volley's.
        gsonRequest.setShouldCache(false)
        queue.add(gsonRequest)
    }

    /** "?k=v&..." from the custom query parameters, or "" when there are none. */
    private fun queryString(params: Map<String, String>?): String {
        if (params.isNullOrEmpty()) return ""
        val builder = Uri.Builder()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        // A Uri.Builder holding only query parameters builds "?k=v&...", with keys and values
        // percent-encoded.
        return builder.build().toString()
    }

    /** Maps a Volley failure to its error type and status code and reports it. */
    private fun onError(endpoint: Endpoint, request: ApiRequest, error: VolleyError) {
        // Order matters: in Volley, NoConnectionError is a subclass of NetworkError. It must be
        // tested first, or it would map to NETWORK.
        val errorType = when (error) {
            is NoConnectionError -> ErrorType.NO_CONNECTION
            is TimeoutError -> ErrorType.TIMEOUT
            is AuthFailureError -> ErrorType.AUTH_FAILURE
            is NetworkError -> ErrorType.NETWORK
            is ParseError -> ErrorType.PARSE
            is ServerError -> ErrorType.SERVER
            else -> ErrorType.UNKNOWN
        }
        val response = error.networkResponse
        // With no response at all, such as a timeout, the code is Unknown. 401 maps to
        // Unauthorized, 428 to PreconditionRequired, and anything else to Unknown.
        val statusCode = if (response == null) StatusCode.Unknown else StatusCode.of(response.statusCode)
        // Null when the response or its data is missing.
        val body = response?.data?.let { String(it, AppConstants.charset) }
        reportFailure(endpoint, request, statusCode, errorType, body)
    }
}
