package app.api.graphql

import app.api.ApiRequest

/**
 * A request to a GraphQL endpoint; its JSON body carries the endpoint's query.
 */
abstract class GraphQlRequest : ApiRequest() {
    /**
     * Null until GraphQlClient.send fills it from its endpoint's query.
     */
    var query: String? = null
}
