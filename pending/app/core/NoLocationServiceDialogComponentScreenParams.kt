package app.core

import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario

@SerialModel
internal data class NoLocationServiceDialogComponentScreenParams(val scenario: LocationRequirementsScenario) : Lifecycle2 {

    /**
     * Decoding constructor; bit 0 of [seenFields] tells whether [scenario] was read.
     */
    constructor(seenFields: Int, scenario: LocationRequirementsScenario?) : this(
        run {
            // A clear bit 0 means scenario was absent from the input, so this throws before the
            // non-null assertion can fail.
            if (1 != (seenFields and 1)) {
                throwMissingFields(seenFields, 1, NoLocationServiceDialogComponentScreenParamsSerializer.descriptor)
            }
            scenario!!
        }
    )

    companion object {
        // The single entry serializes scenario as an enum over all LocationRequirementsScenario
        // values.
        @JvmField
        val childSerializers: Array<TypeSerializer<*>> = arrayOf(
            createEnumSerializer(
                "com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario",
                LocationRequirementsScenario.values()
            )
        )
    }
}
