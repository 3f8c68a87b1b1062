/*
 * A Volley request that turns a JSON HTTP body into a typed ApiResponse with Gson and hands it to
 * a ResponseHandler. The lateinit fields must all be set before Volley calls the overrides, or
 * reading one throws UninitializedPropertyAccessException. parseNetworkResponse decodes the body,
 * may lift a configured wrapper key to the top level, then deserializes into responseClass. Volley
 * passes a success to deliverResponse, which forwards it to the handler held by the listener. Any
 * parse failure becomes a ParseError.
 */
package app.net.json

import app.api.ApiRequest
import app.api.ApiResponse
import app.api.Endpoint
import app.api.ErrorType
import app.api.ResponseHandler
import app.api.StatusCode
import com.android.volley.Response.ErrorListener
import app.config.AppConstants
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import app.push.model.BaseResponse
import org.json.JSONObject
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

class GsonRequest<T : ApiResponse>(method: Int, url: String, errorListener: ErrorListener) : Request<T>(method, url, errorListener) {
    lateinit var gson: Gson
    lateinit var request: ApiRequest
    lateinit var endpoint: Endpoint
    lateinit var responseClass: Class<T>
    lateinit var listener: Response.Listener<T>
    lateinit var mQueryString: String
    lateinit var mFormDataParams: HashMap<String, String>

    @JvmField
    var body: ByteArray? = null

    override fun deliverResponse(response: T) {
        // The listener must also be a GsonResponseListener, which supplies the handler, endpoint and
        // request; any other listener type throws ClassCastException here.
        val state = listener as GsonResponseListener
        val handler: ResponseHandler = state.handler
        val endpoint = state.endpoint
        val request = state.request
        (response as BaseResponse).let { handler.dispatchResponse(endpoint, request, it) }
            ?: handler.reportFailure(endpoint, request, StatusCode.Unknown, ErrorType.UNKNOWN, null)
    }

    override fun getBody(): ByteArray? {
        return body
    }

    override fun getUrl(): String {
        // The query string is appended as is, with no separator added, so it must carry its own
        // leading character.
        return request.url + queryString()
    }

    override fun getHeaders(): MutableMap<String, String> {
        return request.getHeaders()
    }

    override fun getParams(): Map<String, String>? {
        return mFormDataParams
    }

    fun queryString(): String {
        return mQueryString
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        return try {
            var responseString = String(response.data, AppConstants.charset)
            // Gson returns null for an empty string, so an empty body is parsed as an empty object
            // instead.
            if (responseString.isEmpty()) {
                responseString = "{}"
            }
            // Debug message: pretty-printed JSON when the payload parses, raw text otherwise.
            try {
                "API response received $endpoint:\n${JSONObject(responseString)}"
            } catch (e: Exception) {
                "API response received $endpoint:\n$responseString"
            }
            val dataKey = AppConstants.dataKey
            // Unwrapping runs only when a non-empty data key is configured; otherwise the body is
            // parsed unchanged.
            if (dataKey != null && dataKey.length != 0) {
                val resultMap: LinkedTreeMap<String, Any> = gson.fromJson(responseString, ResponseMapType().type)
                // Lift the entries of the wrapping object to the top level.
                if (resultMap.containsKey(dataKey) && resultMap[dataKey] != null) {
                    // With key "data", the body {"ok":1,"data":{"id":2}} becomes {"ok":1,"id":2},
                    // and inner keys overwrite outer keys with the same name. A non-object value
                    // under the key throws ClassCastException, which ends up as a ParseError.
                    val data = resultMap[dataKey] as LinkedTreeMap<String, Any>
                    resultMap.remove(dataKey)
                    resultMap.putAll(data)
                }
                // Numbers pass through the map as doubles, so 2 is written back as 2.0.
                responseString = gson.toJson(resultMap)
            }
            val result = gson.fromJson(responseString, responseClass)
            result.setResponseString(responseString)
            Response.success(result, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            // Any exception here, such as bad JSON or a failed cast, goes to the error listener
            // instead of deliverResponse.
            Response.error(ParseError(e))
        }
    }

}
