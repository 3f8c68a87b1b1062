/*
 * Gson type token for decoding JSON objects into string-keyed maps.
 */
package app.net.json

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class ResponseMapType : TypeToken<LinkedTreeMap<String, Any>>()
