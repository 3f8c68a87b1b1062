package model

import app.order.NorleDorOrderItem

/**
 * A row of the progress payment's order list: an order, or the entry that loads the next page.
 */
sealed class OrderListItem {
    class OrderItem(val item: NorleDorOrderItem) : OrderListItem()

    /**
     * A single instance, so every load-more row is the same object.
     */
    object LoadMoreItem : OrderListItem()
}
