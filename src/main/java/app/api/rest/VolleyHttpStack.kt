package app.api.rest

import com.android.volley.toolbox.HurlStack

/**
 * The HTTP stack the request queue sends through: the platform's HttpURLConnection.
 */
class VolleyHttpStack : HurlStack()
