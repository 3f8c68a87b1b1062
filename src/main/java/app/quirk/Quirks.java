package app.quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * The device quirks that apply to the device the app runs on, looked up by class.
 */
public final class Quirks {
    /** The quirks of this device; no quirk is known to apply. */
    public static final Quirks registry = new Quirks(new ArrayList<>());

    private final List<DeviceQuirk> quirks;

    public Quirks(List<DeviceQuirk> quirks) {
        // The list is kept, not copied, so later changes to it change what get finds.
        this.quirks = quirks;
    }

    /** The quirk of that class, or null when the device has none. */
    public <T extends DeviceQuirk> T get(Class<T> quirkClass) {
        for (DeviceQuirk quirk : quirks) {
            // The first quirk that is an instance of the class wins, so a subclass also matches.
            if (quirkClass.isInstance(quirk)) return quirkClass.cast(quirk);
        }
        return null;
    }
}
