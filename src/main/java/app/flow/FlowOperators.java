package app.flow;

import app.flow.internal.FlowAbortException;
import app.flow.internal.NullMarker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.Job;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

/**
 * Terminal flow operators, written as suspending functions: each returns its result or
 * COROUTINE_SUSPENDED, and keeps its state in its own continuation class between the steps.
 */
public final class FlowOperators {
	/** Marks a state slot that is taken while no collector waits on it. */
	public static final Cipher NONE = new Cipher(1, "NONE");

	/**
	 * The first value of the flow; collection stops right after it. NoSuchElementException when the
	 * flow ends without a value.
	 */
	public static Object first(Flow flow, Continuation continuation) {
		FirstContinuation c;
		// A set sign bit means this call resumes after a suspension. The bit is cleared and the
		// saved state reused; otherwise a new continuation wraps the caller's.
		if (continuation instanceof FirstContinuation && (((FirstContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
			c = (FirstContinuation) continuation;
			c.label -= Integer.MIN_VALUE;
		} else {
			c = new FirstContinuation(continuation);
		}
		ObjectRef ref;
		FirstCollector collector;
		switch (c.label) {
		case 0:
			ResultKt.throwOnFailure(c.result);
			ref = new ObjectRef();
			// NULL_MARKER, not null, means "nothing yet", so a flow whose first value is null
			// still returns null.
			ref.element = NullMarker.NULL_MARKER;
			collector = new FirstCollector(ref);
			try {
				c.ref = ref;
				c.collector = collector;
				// The label and state are saved before collect, so a suspended collect resumes
				// into case 1.
				c.label = 1;
				if (flow.collect(collector, c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
					return IntrinsicsKt.getCOROUTINE_SUSPENDED();
				}
			} catch (FlowAbortException e) {
				// The collector aborts the flow after its first value. Only its own abort is
				// swallowed; one meant for another collector goes on.
				if (e.collector != collector) throw e;
			}
			break;
		case 1:
			ref = c.ref;
			collector = c.collector;
			try {
				ResultKt.throwOnFailure(c.result);
			} catch (FlowAbortException e) {
				// Same rule as above, for an abort that arrives on resume.
				if (e.collector != collector) throw e;
			}
			break;
		default:
			throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
		}
		if (ref.element == NullMarker.NULL_MARKER) {
			// The flow completed without emitting anything.
			throw new NoSuchElementException("Expected at least one element");
		}
		return ref.element;
	}

	/**
	 * Collects the flow into collector. Returns the exception the flow itself failed with, or null
	 * when it completed; an exception of collector, or the cancellation of the collecting
	 * coroutine, is thrown on.
	 */
	public static Object catchImpl(Flow flow, Collector collector, Continuation continuation) {
		CatchImplContinuation c;
		if (continuation instanceof CatchImplContinuation && (((CatchImplContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
			c = (CatchImplContinuation) continuation;
			c.label -= Integer.MIN_VALUE;
		} else {
			c = new CatchImplContinuation(continuation);
		}
		ObjectRef fromDownstream;
		switch (c.label) {
		case 0:
			ResultKt.throwOnFailure(c.result);
			// Stays null unless the downstream collector fails.
			fromDownstream = new ObjectRef();
			try {
				c.ref = fromDownstream;
				c.label = 1;
				if (flow.collect(new DownstreamCollector(collector, fromDownstream), c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
					return IntrinsicsKt.getCOROUTINE_SUSPENDED();
				}
				return null;
			} catch (Throwable e) {
				// A failure of the collector or a cancellation is rethrown. A failure of the flow
				// itself is returned.
				if (isFromDownstream(e, fromDownstream, c.getContext())) throw e;
				return e;
			}
		case 1:
			fromDownstream = c.ref;
			try {
				ResultKt.throwOnFailure(c.result);
				return null;
			} catch (Throwable e) {
				if (isFromDownstream(e, fromDownstream, c.getContext())) throw e;
				return e;
			}
		default:
			throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
		}
	}

	// The collector threw e, or the collecting coroutine was cancelled with it
	private static boolean isFromDownstream(Throwable e, ObjectRef fromDownstream, CoroutineContext context) {
		// Compared by identity: only the very object the collector threw counts.
		if (e == fromDownstream.element) return true;
		Job job = context.get(Job.Key);
		// A CancellationException counts as downstream only if the collecting job is cancelled.
		// With a live job it is returned as the flow's own failure.
		return e instanceof CancellationException && job != null && job.isCancelled();
	}

	/** Passes values on to the downstream collector and records what it fails with. */
	private static final class DownstreamCollector implements Collector<Object> {
		private final Collector collector;
		private final ObjectRef fromDownstream;

		DownstreamCollector(Collector collector, ObjectRef fromDownstream) {
			this.collector = collector;
			this.fromDownstream = fromDownstream;
		}

		@Override
		public Object emit(Object value, Continuation<? super Unit> continuation) {
			try {
				return collector.emit(value, new Continuation<Unit>() {
					@Override
					public CoroutineContext getContext() {
						return continuation.getContext();
					}

					@Override
					public void resumeWith(Object result) {
						try {
							ResultKt.throwOnFailure(result);
						} catch (Throwable e) {
							// Recorded before resuming, so catchImpl recognises it when it comes
							// back through the flow.
							fromDownstream.element = e;
						}
						continuation.resumeWith(result);
					}
				});
			} catch (Throwable e) {
				// A synchronous failure of the collector is recorded, then thrown on through the
				// flow.
				fromDownstream.element = e;
				throw e;
			}
		}
	}
}
