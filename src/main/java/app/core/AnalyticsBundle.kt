package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

/** The pet's event parameters: its kind (as the pet-kind user property names it) and whether it has a tag. */
fun CreatedPetData.analyticsBundle(): Bundle = bundleOf(
    "pet_kind" to (kind?.name?.lowercase() ?: "none"),
    "with_ktag" to (kTagId != null),
)
