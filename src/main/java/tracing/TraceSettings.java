package tracing;

/**
 * 0 until TraceSupport.initialize has run.
 */
public final class TraceSettings {
    /** 1 when the "Trace" log tag is loggable at verbose level, else 0; set by TraceSupport. */
    public static int level;
}
