package app.adid;

/**
 * Flags of the advertising ID service calls; none are set.
 */
public final class ServiceFlags {
    /**
     * Zero by default. As a mutable static, one value serves the whole process.
     */
    public static int value;
}
