/*
 * Immutable map data for a user together with a connected tag. The user's geo point and the tag id
 * may be null, and three flags mark an outdated user, an outdated tag and whether to animate. Each
 * getter returns its constructor value unchanged.
 */
package app.core

internal class UserWithConnectedTagMapData(
    private val userGeo: GeoPoint?,
    private val kTagId: Long?,
    private val userOutdated: Boolean,
    private val tagOutdated: Boolean,
    private val needAnimate: Boolean,
) : UserMapData() {

    override fun getKTagId(): Long? {
        return kTagId
    }

    override fun isNeedAnimate(): Boolean {
        return needAnimate
    }

    override fun isTagOutdated(): Boolean {
        return tagOutdated
    }

    override fun getUserGeo(): GeoPoint? {
        return userGeo
    }

    override fun isUserOutdated(): Boolean {
        return userOutdated
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserWithConnectedTagMapData) return false

        // All five fields must match; a null geo point or tag id equals only another null.
        if (userGeo != other.userGeo) return false
        if (kTagId != other.kTagId) return false
        if (userOutdated != other.userOutdated) return false
        if (tagOutdated != other.tagOutdated) return false
        if (needAnimate != other.needAnimate) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 to the hash, which keeps it consistent with equals.
        var result = userGeo?.hashCode() ?: 0
        result = 31 * result + (kTagId?.hashCode() ?: 0)
        result = 31 * result + userOutdated.hashCode()
        result = 31 * result + tagOutdated.hashCode()
        result = 31 * result + needAnimate.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserWithConnectedTagMapData(userGeo=$userGeo, kTagId=$kTagId, userOutdated=$userOutdated, tagOutdated=$tagOutdated, needAnimate=$needAnimate)"
    }
}
