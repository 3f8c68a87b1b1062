/*
 * Copies a collection into an array, using collection.size for the first allocation but letting
 * the iterator decide how many elements are copied. If the iterator yields more elements, the
 * array grows by about half. If it yields fewer, a new array is trimmed and a caller's array is
 * null-terminated.
 */
package app.util.collections

val EMPTY_ARRAY = arrayOfNulls<Any>(0)

internal fun toArray(collection: Collection<*>): Array<Any?> {
    var size = collection.size
    // Both empty checks return the shared EMPTY_ARRAY rather than a new array.
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // check potential overflow
            size = (3 * i + 1).ushr(1)
            if (size <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                size = Int.MAX_VALUE - 2
            }
            result = result.copyOf(size)
        } else {
            if (!it.hasNext()) return result.copyOf(i)
        }
    }
}

internal fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var arraySafe = array
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (arraySafe.isNotEmpty()) arraySafe[0] = null
        return arraySafe
    }
    // The caller's array is filled in place when it is large enough. Otherwise reflection makes a
    // new array of the same component type, sized to the collection.
    var result = if (size <= array.size) array else java.lang.reflect
        .Array
        .newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // check potential overflow
            var capacity = (3 * i + 1) ushr 1
            if (capacity <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                capacity = Int.MAX_VALUE - 2
            }
            result = result.copyOf(capacity)
        } else {
            if (!it.hasNext()) {
                // Only the caller's array gets a null after its last element; a newly made array
                // is trimmed to i instead.
                if (result === array) {
                    array[i] = null // null-terminate
                } else {
                    arraySafe = result.copyOf(i)
                }
                return arraySafe as Array<Any?>
            }
        }
    }
}
