package app.util

/**
 * Collection helpers for the screens.
 */
object CollectionUtils {

    /** The collection's non-null items as a list. */
    fun <T> compact(items: Collection<T?>): List<T> = items.filterNotNull()
}
