/*
 * A stateless singleton screen route that prints as "CaptchaNav". Any two CaptchaNavigation
 * objects compare equal and share one fixed hash, so matching by equals or by instance gives the
 * same result.
 */
package app.core;

public final class CaptchaNavigation implements ScreenRoute {
    public static final CaptchaNavigation instance = new CaptchaNavigation();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptchaNavigation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1265533746;
    }

    @Override
    public final String toString() {
        return "CaptchaNav";
    }
}
