/*
 * Stateless NoticeState singleton with type-based equality, a fixed hash code and the text
 * AwardNotice.
 */
package app.core;

public final class AwardNotice implements NoticeState {
    public static final AwardNotice INSTANCE = new AwardNotice();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any AwardNotice equals any other, so a separately built instance still matches INSTANCE.
        if (!(obj instanceof AwardNotice)) {
            return false;
        }
        AwardNotice other = (AwardNotice) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -522867157;
    }

    @Override
    public final String toString() {
        return "AwardNotice";
    }
}
