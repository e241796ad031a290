package app.core

@Serializable
class KTagConnectionScreenParams(
    val petData: CreatedPetData,
) : Lifecycle2 {
    /**
     * Equality and hashCode depend only on petData, so params with equal pet data are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is KTagConnectionScreenParams) {
            false
        } else if (petData != other.petData) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return petData.hashCode()
    }

    override fun toString(): String {
        return "MainScreenKTagConnectionComponentScreenParams(petData=$petData)"
    }
}
