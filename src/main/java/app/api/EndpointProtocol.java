package app.api;

/**
 * How an endpoint is reached: a REST call through Volley or a GraphQL query.
 */
public enum EndpointProtocol {
    /**
     * Every Endpoint entry has this value, because its protocol field is fixed.
     */
    REST,
    GRAPHQL
}
