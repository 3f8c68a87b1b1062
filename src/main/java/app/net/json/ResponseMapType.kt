package app.net.json

import X4.LinkedTreeMap
import c5.TypeToken

/**
 * The subclass keeps the generic map type available at runtime for Gson.
 */
class ResponseMapType : TypeToken<LinkedTreeMap<String, Any>>()
