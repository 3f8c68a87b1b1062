package app.request

import app.push.model.BaseRequest

/**
 * Searches the notifications of a type, e.g. unread announcements.
 */
class SearchNotificationsRequest : BaseRequest() {
    var type: String? = null
    /**
     * Boxed, so unset is a third state besides true and false.
     */
    var read: Boolean? = null
}
