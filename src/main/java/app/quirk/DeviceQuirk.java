package app.quirk;

/**
 * A workaround that only some devices need.
 */
public interface DeviceQuirk {
}
