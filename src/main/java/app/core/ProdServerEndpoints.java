/*
 * Production set of server endpoints, passing eight base URLs positionally to the ServerEndpoints
 * constructor.
 */
package app.core;

public final class ProdServerEndpoints extends ServerEndpoints {
    /**
     * The first and second slots repeat the same base, as do the fifth and sixth, and the third
     * and eighth share a host; the order must match the superclass parameters.
     */
    public static final ProdServerEndpoints production = new ProdServerEndpoints("https://services.alpha.example/di/", "https://services.alpha.example/di/", "https://identity.alpha.example/", "https://center.alpha.example/", "https://portal.alpha.example", "https://portal.alpha.example", "https://inapp.services.alpha.example/", "https://identity.alpha.example/");

    /**
     * Equality is by class only, so any two instances are equal even if they were built with
     * different URLs.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ProdServerEndpoints;
    }

    public final int hashCode() {
        return 488466511;
    }

    public final String toString() {
        return "Prod";
    }

    public ProdServerEndpoints(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        super(str, str2, str3, str4, str5, str6, str7, str8);
    }
}
