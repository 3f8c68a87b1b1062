/*
 * Builds a new DispatchRuntime on each get call from nine dependencies, each read from its
 * ValueProvider at that moment. Seven providers come in through the constructor, while the two
 * encoder providers are fixed to the EncoderFactory and PayloadEncoderFactory holder instances.
 * get reads the providers in one order and passes the results by position to DispatchRuntime, so
 * their order must match that constructor's parameters.
 */
package app.transport;

import android.content.Context;

import backend.EventStore;

import encoding.Encoder;
import encoding.EncoderFactory;
import encoding.PayloadEncoderFactory;

import factory.InstanceFactory;

import inject.ValueProvider;

import scheduling.DispatchListenerFactory;

import store.Clock;
import store.Serializer;

import sync.Validator;

import java.util.concurrent.Executor;

public final class RuntimeFactory implements InstanceFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<EventStore> eventStoreProvider;
    public final ValueProvider<Clock> clockProvider;
    public final ValueProvider<DispatchListener> dispatchListenerProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<Validator> validatorProvider;
    public final ValueProvider<Encoder> encoderProvider;
    public final ValueProvider<Encoder> payloadEncoderProvider;
    public final ValueProvider<Serializer> serializerProvider;

    public RuntimeFactory(ValueProvider<Context> contextProvider,
                          ValueProvider<EventStore> eventStoreProvider,
                          ValueProvider<Clock> clockProvider,
                          DispatchListenerFactory dispatchListenerProvider,
                          ValueProvider<Executor> executorProvider,
                          ValueProvider<Validator> validatorProvider,
                          ValueProvider<Serializer> serializerProvider) {

        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clockProvider = clockProvider;
        // A DispatchListenerFactory is stored as a ValueProvider<DispatchListener>, so it is what
        // supplies the listener.
        this.dispatchListenerProvider = dispatchListenerProvider;
        this.executorProvider = executorProvider;
        this.validatorProvider = validatorProvider;
        // Not taken as parameters: both encoder providers always come from the shared holder
        // instances.
        this.encoderProvider = EncoderFactory.Holder.INSTANCE;
        this.payloadEncoderProvider = PayloadEncoderFactory.Holder.INSTANCE;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public final Object get() {

        Context context = this.contextProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        Clock clock = this.clockProvider.get();
        DispatchListener dispatchListener = this.dispatchListenerProvider.get();
        Executor executor = this.executorProvider.get();
        Validator validator = this.validatorProvider.get();
        Encoder encoder = this.encoderProvider.get();
        Encoder eventEncoder = this.payloadEncoderProvider.get();
        Serializer serializer = this.serializerProvider.get();

        // Nothing is cached here: every get call asks each provider again and builds a fresh
        // runtime.
        return new DispatchRuntime(
                context, eventStore, clock, dispatchListener, executor, validator, encoder, eventEncoder, serializer);
    }
}
