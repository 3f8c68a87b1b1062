/*
 * Base for parsed responses, linked back to the request and endpoint that produced them through
 * transient fields set after parsing. Success combines the local success flag with the subclass's
 * server error check, and getErrorMessage prefers the server's message over the text of the error
 * type.
 */
package app.api;

import android.content.Context;

import app.push.model.BaseRecord;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ApiResponse extends BaseRecord {

  public transient ApiRequest request;
  public transient Endpoint endpoint;
  private String responseString;

  /**
   * Throws when no request has been attached, so it is only usable after setRequest.
   */
  public final ApiRequest getRequest() {
    if (request == null) {
      Intrinsics.throwUninitializedPropertyAccessException("request");
      throw null;
    }
    return request;
  }

  public final void setRequest(ApiRequest request) {
    Intrinsics.checkNotNullParameter(request, "<set-?>");
    this.request = request;
  }

  /**
   * Same rule as getRequest: throws until setEndpoint has been called.
   */
  public final Endpoint getEndpoint() {
    if (endpoint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("endpoint");
      throw null;
    }
    return endpoint;
  }

  public final void setEndpoint(Endpoint endpoint) {
    Intrinsics.checkNotNullParameter(endpoint, "<set-?>");
    this.endpoint = endpoint;
  }

  /**
   * Only usable when inlined with a reified type; a direct call throws.
   */
  public final <T> T parseFromJson() {
    new Gson();
    getResponseString();
    throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
  }

  /**
   * Implemented by subclasses from their parsed body, and feeds isSuccess.
   */
  public abstract boolean isServerErrorReceived();

  public abstract String getServerSuccessMessage();

  public abstract String getServerErrorMessage();

  public abstract void setServerErrorMessage(String message);

  public final String getErrorMessage(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    String message = getServerErrorMessage();
    // A null, empty or whitespace-only message counts as absent.
    if (message == null || StringsKt.isBlank(message)) {
      // | Falls back to the message of the error type
      message = context.getString(apiErrorType.errorMessageResId);
      Intrinsics.checkNotNullExpressionValue(message, "context.getString(apiErr\u2026Type!!.errorMessageResId)");
    }
    return message;
  }

  /**
   * Status code of the response.
   */
  private StatusCode statusCode = StatusCode.Unknown;

  public final StatusCode getStatusCode() {
    return statusCode;
  }

  public final void setStatusCode(StatusCode statusCode) {
    Intrinsics.checkNotNullParameter(statusCode, "<set-?>");
    this.statusCode = statusCode;
  }

  /**
   * Defaults to true, so a response counts as successful until setSuccess(false) is called or a
   * server error is reported.
   */
  private boolean success = true;

  public final boolean getSuccess() {
    return success;
  }

  public final void setSuccess(boolean success) {
    this.success = success;
  }

  /**
   * For example, success true with isServerErrorReceived true gives false here and true from
   * isError.
   */
  public final boolean isSuccess() {
    return success && !isServerErrorReceived();
  }

  public final boolean isError() {
    return !isSuccess();
  }

  /**
   * Type of the error, set when the request failed.
   */
  private ErrorType apiErrorType;

  public final ErrorType getApiErrorType() {
    return this.apiErrorType;
  }

  public final void setApiErrorType(ErrorType errorType) {
    this.apiErrorType = errorType;
  }

  public final String getResponseString() {
    return this.responseString;
  }

  public final void setResponseString(String responseString) {
    this.responseString = responseString;
  }
}
