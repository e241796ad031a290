package app.core

/**
 * An item of the kit's drop-down menus (TextFieldDropdownMenuBox, IconDropdownMenuBox): its shown
 * label, its value (a breed's id for the pet form's breeds) and an optional test tag.
 */
interface DropDownItem {
    val label: String
    val value: Int
    val testTag: String?
        get() = null
}
