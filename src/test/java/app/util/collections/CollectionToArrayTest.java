/*
 * Feeds toArray and toArrayInto collections whose size() disagrees with their iterator, then
 * checks the length and contents of the arrays they return.
 */
package app.util.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** Arrays of a collection whose size is only a hint of what its iterator yields. */
public class CollectionToArrayTest {

    // Reports size but iterates over items
    private static AbstractCollection<Object> sized(int size, Object... items) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                // List.of rejects null elements, so these collections never yield null.
                return List.of(items).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void arrayGrowsOrShrinksToWhatTheIteratorYields() {
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKt.toArray(sized(2, "a", "b", "c")));
        // A reported size of 4 with one item gives a one-element array, not four.
        assertArrayEquals(new Object[] {"a"}, CollectionToArrayKt.toArray(sized(4, "a")));
        Object[] target = {"x", "x", "x", "x"};
        assertSame(target, CollectionToArrayKt.toArrayInto(sized(2, "a", "b"), target));
        // The two items fill slots 0 and 1, slot 2 is set to null to mark the end, and slot 3
        // keeps its "x".
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, target);
    }
}
