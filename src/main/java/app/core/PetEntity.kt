/*
 * Plain data holder for one pet record. id, breedId, nick and lost are required, and every other
 * field may be null.
 */
package app.core

data class PetEntity(
    val id: String,
    val kTagId: Long?,
    val kindId: Int?,
    val customKind: String?,
    val breedId: Int,
    val customBreed: String?,
    val nick: String,
    val traits: String?,
    val awardNotice: String?,
    val avatarId: String?,
    val photoIds: List<Int>?,
    val gender: String?,
    val mark: String?,
    val chip: String?,
    val lost: Boolean,
)
