/*
 * Declares how a ResultListener is registered to run through an Executor and how a registration is
 * removed by its ListenerHandle.
 */
package app.listener;

import app.callback.ResultListener;

import handle.ListenerHandle;

import java.util.concurrent.Executor;

public interface ResultListenerRegistry {
    void addListener(Executor executor, ResultListener listener);

    void removeListener(ListenerHandle handle);
}
