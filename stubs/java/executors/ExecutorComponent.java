// Stands in for the ML Kit common executor component, which the library obfuscates.
package executors;

import mlkit.ConfigProvider;
import mlkit.ContextProvider;

/**
 * Joins the executor, context and settings components a task runs with.
 */
public final class ExecutorComponent {
    public final ExecutorProvider executorProvider;
    public final ContextProvider contextProvider;
    public final ConfigProvider configProvider;

    public ExecutorComponent(ExecutorProvider executorProvider, ContextProvider contextProvider, ConfigProvider configProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }
}
