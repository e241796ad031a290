package app.core

/**
 * An option of the kit's menu dialog (DialogMenuField): its value, its label's string resource and
 * an optional icon; the test tag is the option's value key (PetGenderOption, PetFormType).
 */
interface ValueOption {
    val value: Any?
    val label: Int
    val icon: Int?
    val description: String?
        get() = null
    val valueKey: String?
        get() = null
    val testTag: String?
        get() = valueKey
}
