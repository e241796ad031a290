/*
 * A data class whose custom hashCode covers the same three fields as the generated equals, so the
 * two stay consistent. Its toString passes licenseId through maskValue instead of printing it
 * directly.
 */
package app.core

data class MykActivationSlotNumberChangedEvent(
    val numberOfOccupiedSlots: Int,
    val activationSlotNumberVersion: Long,
    val licenseId: String,
) {
    // Hashes in the order licenseId, numberOfOccupiedSlots, activationSlotNumberVersion.
    override fun hashCode(): Int {
        var result = licenseId.hashCode()
        result = result * 31 + numberOfOccupiedSlots.hashCode()
        return result * 31 + activationSlotNumberVersion.hashCode()
    }

    override fun toString(): String =
        "MykActivationSlotNumberChangedEvent(" +
            "licenseId=${licenseId.maskValue()}, " +
            "numberOfOccupiedSlots=$numberOfOccupiedSlots, " +
            "activationSlotNumberVersion=$activationSlotNumberVersion" +
            ")"
}
