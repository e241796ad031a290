/*
 * Sends the stored capture URI to onTaken when the capture reports success and a URI is present; a
 * failed capture or a null URI calls nothing.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class TakenPhotoHandler(
    private val onTaken: (Uri) -> Unit,
    private val tempUri: MutableState<Uri?>
) : Function1<Boolean, Unit> {
    override fun invoke(taken: Boolean) {
        when {
            taken -> {
                var hasTempUri: Boolean?
                when {
                    (tempUri.value != null) -> {
                        hasTempUri = true
                    }

                    else -> {
                        hasTempUri = null
                    }
                }
                when {
                    hasTempUri ?: false -> {
                        // tempUri is read at result time, so the URI sent is the one stored by the
                        // latest launch.
                        onTaken(tempUri.value!!)
                    }
                }
            }
        }
    }
}
