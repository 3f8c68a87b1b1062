/*
 * Stores a coroutine context as a left-leaning chain: each node pairs one element with the context
 * to its left, and the innermost left is a plain element. Lookups, size and equality walk the
 * chain from the newest element leftward, while fold visits elements from the innermost to the
 * outermost. minusKey rebuilds only the nodes above the removed element. plus combines fold and
 * minusKey, so an added element replaces any element with the same key.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * Recurses into left before applying operation to this node's element, so the innermost
     * element reaches operation first.
     */
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so the outermost match for a key wins.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Once left is no longer a chain it is the last element, which answers the lookup
                // itself.
                return next[key]
            }
        }
    }

    internal fun size(): Int {
        var cur = this
        // Starts at 2 because the smallest chain holds one element plus one non-chain left; each
        // extra chain level adds one, so ((A, B), C) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(candidate: CoroutineContext.Element): Boolean =
        get(candidate.key) == candidate

    // Every element of the given chain, including its innermost left element, must be present here
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }


    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just left. Otherwise the removal is
        // pushed into left: this node is reused when left comes back unchanged, and collapses to
        // its element alone when left becomes empty.
        return this.element[key]?.let { left } ?: this.left.minusKey(key).let {
            when {
                it === this.left -> this
                it === EmptyCoroutineContext -> this.element
                else -> CombinedContext(it, this.element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    public override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(
            this
        ) { acc, element ->
            val removed = acc.minusKey(element.key)
            when {
                removed === EmptyCoroutineContext -> element
                else -> {
                    if (element !== removed)   CombinedContext(removed, element)
                    else  acc
                }
            }
        }

    /**
     * Elements print in fold order, innermost first, comma-separated inside brackets.
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
