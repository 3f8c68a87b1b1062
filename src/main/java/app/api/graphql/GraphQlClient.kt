package app.api.graphql

import android.content.Context
import app.api.ApiManager
import app.api.Endpoint

/**
 * Sends GraphQL requests: the endpoint's query goes in the request's JSON body, POSTed through the
 * REST client, which reports the response.
 */
class GraphQlClient(val context: Context, val apiManager: ApiManager) {

    /** The query text of each GraphQL endpoint. */
    lateinit var queries: HashMap<Endpoint, String>

    fun send(request: GraphQlRequest) {
        // queries must be set before the first send, or lateinit throws. An endpoint missing from
        // the map sends a null query.
        request.query = queries[request.apiEndpoint]
        apiManager.volleyClient.send(request)
    }
}
