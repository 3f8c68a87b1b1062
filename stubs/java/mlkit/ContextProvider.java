// Stands in for an ML Kit common component type, which the library obfuscates.
package mlkit;

/**
 * Gives the context ML Kit components run in.
 */
public interface ContextProvider {
}
