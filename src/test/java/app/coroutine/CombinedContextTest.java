/*
 * Checks CombinedContext, a coroutine context chain kept oldest first. toString lists elements in
 * insertion order, get finds an element by its key, equality ignores order, minusKey drops one
 * element, and plus with a key already present moves the new element to the end.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

/** Contexts chained oldest first: lookup, removal and replacement by key, order-free equality. */
public class CombinedContextTest {
    private final CoroutineName name = new CoroutineName("A");
    private final Job job = JobKt.Job(null);
    private final CoroutineDispatcher dispatcher = Dispatchers.getUnconfined();

    @Test
    public void combinesReplacesAndRemovesByKey() {
        CoroutineContext context = new CombinedContext(name, job).plus(dispatcher);
        assertEquals("[" + name + ", " + job + ", " + dispatcher + "]", context.toString());
        assertSame(job, context.get(Job.Key));
        // The same three elements nested the other way round still compare equal.
        assertEquals(new CombinedContext(new CombinedContext(dispatcher, job), name), context);
        assertEquals(new CombinedContext(name, dispatcher), context.minusKey(Job.Key));
        CoroutineName renamed = new CoroutineName("B");
        // Replacing the name drops "A" and appends "B" last, so the order goes from name, job,
        // dispatcher to job, dispatcher, name.
        assertEquals("[" + job + ", " + dispatcher + ", " + renamed + "]", context.plus(renamed).toString());
    }
}
