package app.api;

import android.content.Context;

import app.push.model.BaseResponse;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper base class which forwards API responses and failures to the {@code ApiManager}.
 */
public abstract class ResponseHandler {
  public final Context context;
  public final ApiManager dispatcher;

  /**
   * The dispatcher is not null-checked here, but every method uses it.
   */
  public ResponseHandler(Context context, ApiManager dispatcher) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.dispatcher = dispatcher;
  }

  /**
   * Reports a failed request to the manager.
   */
  public final void reportFailure(Endpoint endpoint, ApiRequest req, StatusCode status, ErrorType errorType, String msg) {
    Intrinsics.checkNotNullParameter(endpoint, "endpoint");
    dispatcher.handleErrorResponse(endpoint, req, status, errorType, msg);
  }

  /**
   * Attaches the request and endpoint to the response, caches successful responses of cacheable
   * requests and notifies the listeners.
   */
  public final void dispatchResponse(Endpoint endpoint, ApiRequest req, BaseResponse response) {
    Intrinsics.checkNotNullParameter(endpoint, "endpoint");
    Intrinsics.checkNotNullParameter(req, "request");
    Intrinsics.checkNotNullParameter(response, "response");

    // The request stops being pending before the listeners run, so they see it as finished.
    dispatcher.pendingRequests.remove(req);
    response.setRequest(req);
    response.setEndpoint(endpoint);

    // An error response is tagged as a server error and is never cached.
    if (response.isError()) {
      response.setApiErrorType(ErrorType.SERVER);
    } else {
      // Caching happens before the listeners are notified, so they can already read the cached
      // entry.
      if (req.getCacheType() != null) dispatcher.cache.store(req, response);
    }

    // Notify all registered ResponseListener receivers
    Iterator<ResponseListener> it = dispatcher.listeners.iterator();
    // Every listener gets every response, whatever the endpoint, and must filter by the endpoint
    // itself.
    while (it.hasNext()) {
      it.next().onResponse(endpoint, response, response.isSuccess());
    }
  }

}
