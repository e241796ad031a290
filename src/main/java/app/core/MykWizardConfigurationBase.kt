package app.core

/**
 * Has no members of its own; everything comes from GenericBase.
 */
class MykWizardConfigurationBase() : GenericBase<MykWizardConfiguration>() {
    // Overload whose argument is ignored.
    constructor(marker: Int) : this()
}
