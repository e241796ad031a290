package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri
import androidx.compose.runtime.r0
import app.core.fq5

internal object TempUriStateInit : Function0<fq5<Uri?>> {
    /**
     * No capture file exists yet, so the temp URI starts as null.
     */
    override fun invoke(): fq5<Uri?> = r0.g(null)
}
