/*
 * Adds no members; an instance holds only the base response's state.
 */
package app.courier;

import app.push.model.BaseResponse;

public final class EmptyMarkerFive extends BaseResponse {
}
