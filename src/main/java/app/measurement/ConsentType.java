package app.measurement;

/**
 * The kinds of storage a user consents to.
 */
public enum ConsentType {
    /**
     * isEnabled tests only for AD_STORAGE; any other constant reads the analytics value.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE
}
