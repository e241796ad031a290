/*
 * A stateless ExternalCommand singleton, shared through INSTANCE, whose instances all compare
 * equal and hash to one fixed constant.
 */
package app.core;

public final class AdditionalPhotos implements ExternalCommand {

    public static final AdditionalPhotos INSTANCE = new AdditionalPhotos();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Any other AdditionalPhotos counts as equal, which matches the constant hash below.
        return obj instanceof AdditionalPhotos;
    }

    @Override
    public final int hashCode() {
        return 1566701234;
    }

    @Override
    public final String toString() {
        return "AdditionalPhotos";
    }
}
