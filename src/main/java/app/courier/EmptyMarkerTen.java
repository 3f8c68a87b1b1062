package app.courier;

import network.BaseResponse;

/**
 * Response with no fields beyond the base response.
 */
public final class EmptyMarkerTen extends BaseResponse {
}
