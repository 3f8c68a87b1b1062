package app.transport;

import android.content.Context;

import backend.EventStore;

import encoding.Encoder;

import store.Clock;
import store.Serializer;

import sync.Validator;

import java.util.concurrent.Executor;

/**
 * The parts the transport runtime sends events with, as RuntimeFactory hands them over: the store
 * the events wait in, the listener that schedules their dispatch, and the rest of its wiring.
 */
public final class DispatchRuntime {
    /**
     * All fields are final and set once in the constructor; the object only carries them.
     */
    public final Context context;
    public final EventStore backends;
    public final Clock store;
    public final DispatchListener dispatchListener;
    public final Executor executor;
    public final Validator guard;
    public final Encoder encoder;
    public final Encoder eventEncoder;
    public final Serializer serializer;

    /**
     * Two Encoder parameters sit side by side, so swapping them compiles unnoticed.
     */
    public DispatchRuntime(Context context, EventStore backends, Clock store, DispatchListener dispatchListener, Executor executor,
                           Validator guard, Encoder encoder, Encoder eventEncoder, Serializer serializer) {
        this.context = context;
        this.backends = backends;
        this.store = store;
        this.dispatchListener = dispatchListener;
        this.executor = executor;
        this.guard = guard;
        this.encoder = encoder;
        this.eventEncoder = eventEncoder;
        this.serializer = serializer;
    }
}
