// Stands in for an ML Kit common component type, which the library obfuscates.
package mlkit;

/**
 * Gives the settings ML Kit components run with.
 */
public interface ConfigProvider {
}
