/*
 * Holds the inputs of a credential request and rejects an empty option list with
 * IllegalArgumentException at construction.
 */
package app.core

import android.content.ComponentName

class CredentialRequest(
     val credentialOptions: List<Any>,
     val origin: String?,
     val isPrivileged: Boolean,
     val componentName: ComponentName?,
     val isAutoSelect: Boolean,
) {
    init {
        require(credentialOptions.isNotEmpty()) {
            "credentialOptions should not be empty"
        }
    }
}
