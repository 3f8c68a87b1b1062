package app.measurement;

import android.os.Bundle;

import java.util.Objects;

/**
 * The user's consent to ad and analytics storage; an unset kind counts as granted.
 */
public final class ConsentSettings {
    /**
     * Both kinds are unset, so DEFAULT reports every kind as granted.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);
    private final Boolean adStorage;
    private final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    /** Reads "granted" or "denied" under ad_storage and analytics_storage; other values leave a kind unset. */
    public static ConsentSettings fromBundle(Bundle bundle) {
        return new ConsentSettings(parse(bundle.getString("ad_storage")), parse(bundle.getString("analytics_storage")));
    }

    private static Boolean parse(String value) {
        // Matching is exact and case-sensitive: "Granted" or a missing key leaves the kind unset,
        // which counts as granted.
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    public boolean isEnabled(ConsentType type) {
        Boolean value = type == ConsentType.AD_STORAGE ? adStorage : analyticsStorage;
        // Any ConsentType other than AD_STORAGE reads the analytics value.
        return value == null || value;
    }

    /** "G" and one character per kind: 1 granted, 0 denied, - unset. */
    String encode() {
        // Example: ad granted and analytics unset gives "G1-".
        return "G" + code(adStorage) + code(analyticsStorage);
    }

    private static char code(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }

    /** Reads what encode() wrote; DEFAULT for anything else. */
    static ConsentSettings decode(String text) {
        // Null, a wrong length or a missing G all give DEFAULT. Other characters in a
        // three-character string leave that kind unset.
        if (text == null || text.length() != 3 || text.charAt(0) != 'G') {
            return DEFAULT;
        }
        return new ConsentSettings(value(text.charAt(1)), value(text.charAt(2)));
    }

    private static Boolean value(char code) {
        return code == '1' ? Boolean.TRUE : code == '0' ? Boolean.FALSE : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConsentSettings && Objects.equals(adStorage, ((ConsentSettings) other).adStorage)
                && Objects.equals(analyticsStorage, ((ConsentSettings) other).analyticsStorage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adStorage, analyticsStorage);
    }
}
