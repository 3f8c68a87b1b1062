package app.extensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers that Kotlin-style extension calls use from Java.
 */
public final class CollectionExtensions {

    /**
     * Checks the receiver as an extension function does, then iterates over a copy of the list, so
     * the loop may remove elements from the list itself.
     */
    public static <T> Iterator<T> iterator(List<T> receiver, String receiverName, List<T> list) {
        Intrinsics.checkNotNullParameter(receiver, receiverName);
        // Copying costs O(n) per loop. Changes made to the list during the loop don't show in the
        // iteration.
        return new ArrayList<>(list).iterator();
    }
}
