// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the kinds of storage a user consents to.
package h3;

public enum h {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
