// Stands in for an internal interface of play-services-base, not served in this form: what the
// sign-in coordinator reports to.
package G2;

public interface G_2 {
}
