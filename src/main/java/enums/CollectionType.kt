package enums

/**
 * How an order's goods are packed: in boxes (scanned one by one) or in bags.
 */
enum class CollectionType {
    /**
     * Adding a constant means each when expression over this type must handle it.
     */
    BOX,
    BAG
}
