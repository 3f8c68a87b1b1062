/*
 * Base for request objects that carry per-request options beside their serialized body: progress
 * and message flags, timeout, cache settings, headers, query parameters and a response listener.
 * Option defaults come from AppConfig when the object is built, and setters change them before the
 * request is sent. getApiEndpoint maps the concrete class to its Endpoint constant, and getUrl
 * builds the address from that endpoint's url and the configured host.
 */
package app.api;

import app.config.AppConfig;
import app.push.model.BaseRecord;
import app.util.Strings;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Base class of API requests. The transient fields hold request options and are not serialized
 * with the request.
 */
public abstract class ApiRequest extends BaseRecord
{

  private transient boolean isShowProgressAllowed = false;
  private transient boolean isShowAutoServerSuccessMessageAllowed = false;
  private transient boolean isAutoGoBackAllowedWhenErrorReceived = false;
  /**
   * Defaults are copied from AppConfig when the object is constructed, so later changes to
   * AppConfig do not reach requests that already exist.
   */
  private transient boolean isShowAutoServerErrorMessageAllowed = AppConfig.showAutoServerErrorMessage;
  private transient int timeoutDuration = AppConfig.timeoutDuration;
  /**
   * Stays null until a query parameter is added or a map is set, so getCustomQueryParams may
   * return null.
   */
  private transient HashMap<String, String> customQueryParams;
  /**
   * Starts as an empty map, and setHeaders rejects null, which keeps this map non-null.
   */
  private transient HashMap<String, String> headers = new HashMap<>();
  private transient ResponseListener receiver;

  private transient CacheType cacheType = null;
  private transient CacheDuration cacheDuration = AppConfig.cacheDuration;

  /** Null Type means the cache is disabled */
  public final CacheType getCacheType() {
    return cacheType;
  }

  public final void setCacheType(CacheType cacheType) {
    this.cacheType = cacheType;
  }

  public final CacheDuration getCacheDuration() {
    return cacheDuration;
  }

  /**
   * Rejects null, so a cache duration is always present when the response is stored.
   */
  public final void setCacheDuration(CacheDuration cacheDuration) {
    Intrinsics.checkNotNullParameter(cacheDuration, "<set-?>");
    this.cacheDuration = cacheDuration;
  }

  /** Sets the listener for the results of this request. */
  public final void setReceiver(ResponseListener responseListener) {
    this.receiver = responseListener;
  }

  public final ResponseListener getReceiver() {
    return receiver;
  }

  public final int getTimeoutDuration() {
    return this.timeoutDuration;
  }

  public final void setTimeoutDuration(int duration) {
    this.timeoutDuration = duration;
  }

  public final boolean isShowProgressAllowed() {
    return isShowProgressAllowed;
  }

  public final void setShowProgressAllowed(boolean showProgressAllowed) {
    isShowProgressAllowed = showProgressAllowed;
  }

  public final boolean isShowAutoServerSuccessMessageAllowed() {
    return isShowAutoServerSuccessMessageAllowed;
  }

  public final void setShowAutoServerSuccessMessageAllowed(boolean allowShowServerSuccessMessage) {
    this.isShowAutoServerSuccessMessageAllowed = allowShowServerSuccessMessage;
  }

  public final boolean isAutoGoBackAllowedWhenErrorReceived() {
    return isAutoGoBackAllowedWhenErrorReceived;
  }

  public final void setAutoGoBackAllowedWhenErrorReceived(boolean autoGoBackAllowedWhenErrorReceived) {
    this.isAutoGoBackAllowedWhenErrorReceived = autoGoBackAllowedWhenErrorReceived;
  }

  public final boolean isShowAutoServerErrorMessageAllowed() {
    return isShowAutoServerErrorMessageAllowed;
  }

  public final void setShowAutoServerErrorMessageAllowed(boolean showServerErrorMessage) {
    this.isShowAutoServerErrorMessageAllowed = showServerErrorMessage;
  }

  public final HashMap<String, String> getCustomQueryParams() {
    return customQueryParams;
  }

  public final void setCustomQueryParams(HashMap<String, String> customQueryParams) {
    this.customQueryParams = customQueryParams;
  }

  /**
   * Adds a query parameter, creating the parameter map when needed.
   */
  public final void addCustomQueryParam(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    // Creates the map on first use, and a value already stored under the same key is replaced.
    if (customQueryParams == null) customQueryParams = new HashMap<>();
    customQueryParams.put(key, value);
  }

  /**
   * Adds all entries of the map as query parameters.
   */
  public final void addCustomQueryParams(HashMap<String, String> map) {
    Intrinsics.checkNotNullParameter(map, "map");
    // Even an empty argument creates the parameter map, and keys already present take the values
    // from the given map.
    if (customQueryParams == null) customQueryParams = new HashMap<>();
    for (var entry : map.entrySet()) {
      customQueryParams.put(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Scans every Endpoint constant and returns the first whose requestClass equals this object's
   * runtime class exactly; a subclass of a registered class does not match and reaches the
   * exception.
   */
  public final Endpoint getApiEndpoint() {
    var endpoints = Endpoint.values();
    for (var endpoint : endpoints) {
      if (Intrinsics.areEqual(getClass(), endpoint.requestClass)) return endpoint;
    }
    throw new RuntimeException(getClass().getSimpleName() + " has not been defined in ApiEndpoint");
  }

  public final String getUrl() {
    var endpoint = getApiEndpoint().url;
    // | If this class is defined with full URL means that this is absolute URL and the host
    // | will be ignored
    if (StringsKt.startsWith(endpoint, "http", false)) {
      return endpoint;
    }
    // Only the case with value 1 sets the host; any other value leaves it empty.
    var host = "";
    // | Index 0 is the ordinal of the configured server type
    switch (AppConfig.SwitchMaps.serverType[0]) {
      case 1:
        host = AppConfig.baseUrl;
        break;
    }
    // Adds the separator only when it is missing, so host "h" or "h/" with endpoint "users" both
    // give "h/users".
    if (!StringsKt.endsWith(host, "/", false)) host += "/";
    return Strings.concat(host, endpoint);
  }

  public final HashMap<String, String> getHeaders() {
    return headers;
  }

  public final void setHeaders(HashMap<String, String> headers) {
    Intrinsics.checkNotNullParameter(headers, "<set-?>");
    this.headers = headers;
  }
}
