package app.core

/** The rows of the pet form, in the order the form shows them. */
sealed interface PetCreateOrEditFormScreenField {
    data object AvatarField : PetCreateOrEditFormScreenField
    data object NameField : PetCreateOrEditFormScreenField
    data object KindField : PetCreateOrEditFormScreenField
    data object CustomKindField : PetCreateOrEditFormScreenField
    /** The breed, enabled once a kind is chosen. */
    data class BreedField(val isEnabled: Boolean) : PetCreateOrEditFormScreenField
    data object GenderField : PetCreateOrEditFormScreenField
    data object MarkField : PetCreateOrEditFormScreenField
    data object ChipField : PetCreateOrEditFormScreenField
    data object AwardNotice : PetCreateOrEditFormScreenField
    data object TraitsField : PetCreateOrEditFormScreenField
    data object AdditionalPhotos : PetCreateOrEditFormScreenField
}
