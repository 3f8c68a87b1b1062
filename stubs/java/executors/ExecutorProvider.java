// Stands in for an ML Kit common component type, which the library obfuscates.
package executors;

/**
 * Gives the executors ML Kit components run tasks on.
 */
public interface ExecutorProvider {
}
