package app.core

import kotlinx.coroutines.flow.StateFlow

/** The dialog over every screen while a tag calls the phone: the calling pet, and stopping the call. */
interface KtagCallingComponent {
    val dialogState: StateFlow<CreatedPetData?>

    fun onStopCalling()
}
