/*
 * Fetches unread announcements once the main screen reports in, then shows each one as a dialog.
 * onEvent schedules SendAnnouncementAction, which sends a SEARCH_NOTIFICATIONS request. onResponse
 * receives the reply, keeps it in lastResponse and opens one AnnouncementDialog per entry on the
 * current activity. The controller lives in the static activeInstance until onDestroyed clears it.
 */
package app.session;

import app.api.Endpoint;
import app.base.BaseApp;
import app.courier.ContentPageData;
import app.dialog.AnnouncementDialog;
import app.fragment.BaseBindingActivity;
import app.order.Announcement;
import app.permission.BaseManager;
import app.push.model.BaseResponse;
import app.request.SearchNotificationsRequest;

import com.garvatix.ceptesokcourier.controller.activity.MainActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnouncementController extends BaseManager {
    public static AnnouncementController activeInstance;
    public ContentPageData lastResponse;

    public static final class Holder {
        /**
         * Creates the controller on first use, and again after onDestroyed has cleared it; later
         * calls return the same object.
         */
        public static AnnouncementController getInstance() {
            if (AnnouncementController.activeInstance == null) {
                AnnouncementController.activeInstance = new AnnouncementController();
            }
            AnnouncementController instance = AnnouncementController.activeInstance;
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    @Override
    public final void onEvent(BaseBindingActivity<?> activity) {
        if (activity instanceof MainActivity) {
            // Only MainActivity triggers the fetch. Each such event schedules its own request, so
            // repeated events send repeated requests.
            mDelayedActionHelper.postDelayed(new SendAnnouncementAction(), 1500L);
        }
    }

    @Override
    public final void onDestroyed() {
        activeInstance = null;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        super.onResponse(endpoint, baseResponse, success);
        if (endpoint == Endpoint.SEARCH_NOTIFICATIONS && success) {
            // The cast expects the SEARCH_NOTIFICATIONS reply to be a ContentPageData; any other
            // type throws ClassCastException.
            this.lastResponse = (ContentPageData) baseResponse;
            Collection c = this.lastResponse.getContent();
            // Null or empty content stops here without showing anything, but the response is still
            // kept.
            if (!(c == null || c.isEmpty())) {
                ContentPageData response = this.lastResponse;
                if (response != null) {
                    List<Announcement> announcements = response.getContent();
                    if (announcements != null) {
                        // Dialogs open in list order on whatever activity is current at that
                        // moment; a null currentActivity throws on the first one.
                        for (Announcement announcement : announcements) {
                            AnnouncementDialog dialog = new AnnouncementDialog();
                            Intrinsics.checkNotNullParameter(announcement, "announcement");
                            dialog.announcement = announcement;
                            BaseBindingActivity activity = BaseApp.currentActivity;
                            Intrinsics.checkNotNull(activity);
                            dialog.show(activity);
                        }
                    }
                }
            }
        }
    }

    /**
     * An inner class, so each action is tied to the controller that scheduled it and dispatches
     * through that controller.
     */
    public final class SendAnnouncementAction extends Lambda implements Function0 {
        public SendAnnouncementAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            BaseManager controller = AnnouncementController.this;
            SearchNotificationsRequest request = new SearchNotificationsRequest();
            // Asks only for unread entries of type ANNOUNCEMENT.
            request.setType("ANNOUNCEMENT");
            request.setRead(false);
            controller.dispatchRequest(request, false);
            return Unit.INSTANCE;
        }
    }
}
