/*
 * Sign-up screen event carrying the chosen region and whether news was opted into; equality, hash
 * and string form all cover both fields, and region is a read-only alias of region2.
 */
package app.core

public class SignUpClickedEvent public constructor(@JvmField val region2: Region2
        , @JvmField val receiveNews: Boolean) : SignUpScreenEvent {
    val region: Region2 get() = region2

    public override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        else {
            if(other !is SignUpClickedEvent) {
                return false
            }
            else {
                if(region2 != other.region2) {
                    return false
                }
                else {
                    if(receiveNews != other.receiveNews) {
                        return false
                    }
                }
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        // Combines both fields with multiplier 31, matching equals, so equal events always hash
        // alike.
        return 31 * region2.hashCode() + receiveNews.hashCode()
    }

    public override fun toString(): String {
        // The printed name is SignUpClicked, and region2 is shown as region.
        val builder: StringBuilder = StringBuilder().append("SignUpClicked(region=").append(region2)
        return builder.append(", receiveNews=").append(receiveNews).append(')').toString()
    }
}
