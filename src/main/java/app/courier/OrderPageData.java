/*
 * Holds one page of order results with paging metadata; getList merges them with the orders
 * already shown and marks whether another page follows.
 */
package app.courier;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.order.Page;
import app.order.NorleDorOrderItem;
import model.OrderListItem;
import app.push.model.BaseResponse;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPageData extends BaseResponse {
    private List<NorleDorOrderItem> content;
    private Page page;

    public final List<NorleDorOrderItem> getContent() {
        return this.content;
    }

    /**
     * Page is zero-based here: page 0 starts a fresh list and ignores orders, and a null orders
     * list is treated the same way.
     */
    public final ArrayList<OrderListItem> getList(int page, ArrayList<OrderListItem> orders) {
        ArrayList<OrderListItem> list = new ArrayList<>();
        if (page != 0 && orders != null) {
            // Keep the already loaded orders without the trailing load-more entries
            List subListFrom = CollectionsKt.emptyList();
            if (!orders.isEmpty()) {
                // Walks back from the end; e.g. [A, B, LoadMore]: previous() yields LoadMore, then
                // B at index 1, so nextIndex() is 1 and take(2) keeps [A, B]. If every entry is a
                // load-more item, the kept prefix stays empty.
                ListIterator<OrderListItem> orderIndex = orders.listIterator(orders.size());
                while (orderIndex.hasPrevious()) {
                    if (!(orderIndex.previous() instanceof OrderListItem.LoadMoreItem)) {
                        subListFrom = CollectionsKt.take(orders, orderIndex.nextIndex() + 1);
                        break;
                    }
                }
            }
            list.addAll(subListFrom);
        }
        List<NorleDorOrderItem> content = this.content;
        if (content != null) {
            ArrayList<OrderListItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(content, 10));
            for (NorleDorOrderItem item : content) {
                items.add(new OrderListItem.OrderItem(item));
            }
            list.addAll(items);
        }
        Page page2 = this.page;
        Integer totalPages = page2 != null ? page2.getTotalPages() : null;
        // Throws if page or its totalPages is null, so a response without paging data cannot be
        // listed; e.g. totalPages 3 gets a load-more entry after pages 0 and 1 but not after page
        // 2.
        Intrinsics.checkNotNull(totalPages);

        // More pages follow unless this is the last one
        if (totalPages - 1 != page) list.add(OrderListItem.LoadMoreItem.INSTANCE);
        return list;
    }

    public final Page getPage() {
        return this.page;
    }
}
