/*
 * Routes API requests to the REST or GraphQL client and delivers each outcome to every registered
 * ResponseListener. sendRequest first tries a BRING_IMMEDIATELY cache entry. If there is none and
 * the device is online, it records the request as pending, merges the shared headers and
 * Content-Type, and hands it to VolleyClient or GraphQlClient by endpoint protocol. Offline
 * requests go straight to handleErrorResponse, which may answer a connectivity failure from a
 * BRING_IF_ERROR cache entry before falling back to notifyError. getInstance must run first: it
 * wires every lateinit field and gives both clients the manager itself.
 */
package app.api

import android.content.Context
import app.api.graphql.GraphQlClient
import app.api.graphql.GraphQlRequest
import app.api.rest.VolleyClient
import app.api.rest.VolleyHttpStack
import app.config.AppConstants
import app.flow.Cipher
import app.push.model.BaseRequest
import app.push.model.BaseResponse
import app.util.NetworkUtils
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class ApiManager {

    companion object {

        /**
         * Holds the one shared manager; after the first successful getInstance, later calls return
         * it and ignore their context argument.
         */
        var instance: ApiManager? = null

        /**
         * Every field is wired before instance is assigned at the end, so a throw midway leaves
         * instance null and the next call builds again from scratch.
         */
        fun getInstance(context: Context): ApiManager {
            if (instance == null) {
                val apiManager = ApiManager()
                apiManager.context = context

                apiManager.jsonConverter = GsonBuilder().create()

                apiManager.listeners = ArrayList()
                apiManager.retryableFailedRequests = ArrayList()
                apiManager.pendingRequests = ArrayList()

                apiManager.headers = HashMap()

                // cache
                apiManager.cache = CacheManager().apply {
                    gson = GsonBuilder().create()
                    preferences = context.getSharedPreferences("api_cache", 0).also {
                        it.edit().commit()
                    }
                    memoryEntries = HashMap()
                    encryptor =
                        Cipher.getInstance(AppConstants.cacheKey.toByteArray(Charsets.UTF_8))
                }

                // volley
                apiManager.volleyClient = VolleyClient(
                    context = context,
                    manager = apiManager
                )
                // The queue is attached after VolleyClient is constructed and started at once, so
                // requests can be queued as soon as getInstance returns.
                apiManager.volleyClient.queue = Volley.newRequestQueue(
                    context,
                    VolleyHttpStack()
                ).also { it.start() }

                // the image memory cache needs a positive size
                if (AppConstants.imageCacheSize <= 0) {
                    throw IllegalArgumentException("maxSize <= 0")
                }

                // graphql
                apiManager.graphQlClient = GraphQlClient(
                    context = context,
                    apiManager = apiManager
                )
                apiManager.graphQlClient.queries = HashMap()

                instance = apiManager
            }

            return instance!!
        }

    }

    lateinit var context: Context
    lateinit var jsonConverter: Gson
    lateinit var listeners: ArrayList<ResponseListener>
    /**
     * Requests handed to a client and not yet resolved; handleErrorResponse removes a request when
     * it fails.
     */
    lateinit var pendingRequests: ArrayList<ApiRequest>
    /**
     * Retryable failures recorded since the last request that went to the network; sendRequest
     * clears it on each online send.
     */
    lateinit var retryableFailedRequests: ArrayList<ApiRequest>
    /**
     * Shared headers; sendRequest writes their entries into each request's own headers, so later
     * changes here do not reach requests already sent.
     */
    lateinit var headers: HashMap<String, String>
    lateinit var cache: CacheManager
    lateinit var volleyClient: VolleyClient
    lateinit var graphQlClient: GraphQlClient

    fun putHeader(key: String, value: String) {
        this.headers[key] = value
    }

    fun sendRequest(request: ApiRequest) {
        listeners.forEach { l ->
            l.onRequest(request.apiEndpoint, request as BaseRequest)
        }

        // A BRING_IMMEDIATELY request with a stored entry is answered synchronously, with no
        // network, header merge or pending tracking.
        val cachedResponse = getCachedResponse(request, CacheType.BRING_IMMEDIATELY)
        if (cachedResponse != null) {
            logRequest(request)
            log("API response received from cache ${request.apiEndpoint}:\n${cachedResponse.toJson()}")
            notifySuccess(request.apiEndpoint, request, cachedResponse)
        } else {
            if (NetworkUtils.isOnline(context)) {
                // retryableFailedRequests only holds retryable failures recorded since the last request
                // that went to the network.
                retryableFailedRequests.clear()
                pendingRequests.add(request)

                val apiEndpoint = request.apiEndpoint

                headers.forEach { entry ->
                    request.headers[entry.key] = entry.value
                }

                // Set after the shared headers are merged, so a "Content-Type" entry in headers is
                // overridden by the endpoint's content type.
                request.headers["Content-Type"] = apiEndpoint.contentType.value

                logRequest(request)

                // An endpoint whose protocol is neither REST nor GRAPHQL is left in
                // pendingRequests with no send.
                if (apiEndpoint.protocol == EndpointProtocol.REST) {
                    volleyClient.send(request)
                } else if (apiEndpoint.protocol == EndpointProtocol.GRAPHQL) {
                    // Requests to GraphQL endpoints must be GraphQlRequest instances, or this cast
                    // throws ClassCastException.
                    graphQlClient.send(request as GraphQlRequest)
                }
            } else {
                // Reported as NO_CONNECTION with StatusCode.Unknown, so a BRING_IF_ERROR cache
                // entry can still answer; the request was never added to pendingRequests.
                handleErrorResponse(
                    request.apiEndpoint,
                    request,
                    StatusCode.Unknown,
                    ErrorType.NO_CONNECTION,
                    null
                )
            }
        }
    }

    fun logRequest(request: ApiRequest) {
        log("API request sending ${request.apiEndpoint}:\n")
        if (request.apiEndpoint.protocol == EndpointProtocol.REST) {
            log("  URL: ${request.url}")
        }
        log("  Headers: ${jsonConverter.toJson(request.headers)}")
        log("  Request: $request")

        if (!request.customQueryParams.isNullOrEmpty()) {
            log("  Custom Query Params: ${request.customQueryParams}")
        }
    }

    fun getCachedResponse(
        request: ApiRequest,
        cacheType: CacheType
    ): BaseResponse? {
        // The cache is read only when the request's cacheType matches the phase asking:
        // BRING_IMMEDIATELY before sending, BRING_IF_ERROR after a connectivity failure.
        if (request.cacheType == null || request.cacheType != cacheType) return null
        return cache.get(
            request,
            request.apiEndpoint.responseClass
        ) as BaseResponse?
    }

    // Debug log; this build writes nothing.
    private fun log(msg: String) {
    }

    /**
     * Listeners receive response.isSuccess() as the flag, so a body that reports failure is passed
     * on as a failure even on this path.
     */
    fun notifySuccess(
        endpoint: Endpoint,
        request: ApiRequest,
        response: BaseResponse
    ) {
        response.setRequest(request)
        response.setEndpoint(endpoint)
        listeners.forEach { l ->
            l.onResponse(
                endpoint,
                response,
                response.isSuccess()
            )
        }
    }

    fun notifyError(
        endpoint: Endpoint,
        request: ApiRequest,
        statusCode: StatusCode,
        errorType: ErrorType,
        responseJson: String?
    ) {
        // Only retryable errors are kept in retryableFailedRequests.
        if (errorType.retryable) {
            retryableFailedRequests.add(request)
        }

        var response: BaseResponse? = null

        // Tries to parse the error body as the endpoint's response class; a parse exception is
        // logged and handled by the fallback below.
        try {
            if (responseJson != null) {
                response = jsonConverter.fromJson(
                    responseJson,
                    request.apiEndpoint.responseClass
                ) as BaseResponse?
            }
        } catch (e: Exception) {
            log("ApiManager.internalHandleErrorResponse exception: $e")
        }

        if (response == null) {
            // The fallback builds an instance through the no-arg constructor and keeps the raw
            // body as the server error message; for example, a plain-text body such as oops fails
            // parsing and becomes that message.
            response = request.apiEndpoint.responseClass.newInstance() as BaseResponse
            if (responseJson != null) {
                response.setServerErrorMessage(responseJson)
            }
        }

        // Whatever a parsed body says, success is forced to false and status and error type are
        // set before listeners receive it with flag false.
        response.setSuccess(false)
        response.setRequest(request)
        response.setEndpoint(endpoint)
        response.setApiErrorType(errorType)
        response.setStatusCode(statusCode)
        log("API error received: $endpoint $responseJson")
        for (l in listeners) {
            l.onResponse(
                endpoint,
                response,
                false
            )
        }
    }

    fun handleErrorResponse(
        endpoint: Endpoint,
        request: ApiRequest,
        statusCode: StatusCode,
        errorType: ErrorType,
        responseJson: String?
    ) {
        pendingRequests.remove(request)

        // Only NETWORK, NO_CONNECTION and TIMEOUT may be answered from cache. A stored
        // BRING_IF_ERROR entry turns the failure into a success for listeners, and notifyError is
        // skipped, so the request is not added to retryableFailedRequests.
        if (errorType == ErrorType.NETWORK || errorType == ErrorType.NO_CONNECTION || errorType == ErrorType.TIMEOUT) {
            if (request.cacheType == CacheType.BRING_IF_ERROR) {
                val cachedResponse = getCachedResponse(request, CacheType.BRING_IF_ERROR)
                if (cachedResponse != null) {
                    log("API response received from cache ${request.apiEndpoint}:\n${cachedResponse.toJson()}")
                    notifySuccess(request.apiEndpoint, request, cachedResponse)
                    return
                }
            }

            notifyError(
                endpoint = endpoint,
                request = request,
                statusCode = statusCode,
                errorType = errorType,
                responseJson = responseJson
            )
        } else {
            notifyError(
                endpoint = endpoint,
                request = request,
                statusCode = statusCode,
                errorType = errorType,
                responseJson = responseJson
            )
        }
    }

    // Authorization

    fun setAuthorization(
        authorizationType: String?,
        authorizationToken: String?
    ) {
        // A null token removes the header, and a null type sends the token alone; for example,
        // ("Bearer", "abc") gives "Bearer abc". This applies only to requests sent afterwards.
        if (authorizationToken == null) {
            headers.remove("Authorization")
        } else {
            if (authorizationType == null) {
                putHeader("Authorization", authorizationToken)
            } else {
                putHeader("Authorization", "$authorizationType $authorizationToken")
            }
        }
    }

}
