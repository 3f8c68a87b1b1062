/*
 * Holds a list of announcements exposed only through a getter; no method here assigns it.
 */
package app.courier;

import java.util.List;

import app.order.Announcement;
import app.push.model.BaseResponse;

public final class ContentPageData extends BaseResponse {
    private List<Announcement> content;

    public final List<Announcement> getContent() {
        return this.content;
    }
}
