// Stands in for the camera library's config option key (Config.Option): options are told apart by
// identity.
package cameraconfig;

/**
 * Options here match by identity; the library's Config.Option compares by id and value class.
 */
public final class ConfigOption {
}
