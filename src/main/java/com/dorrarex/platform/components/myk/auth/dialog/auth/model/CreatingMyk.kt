package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A stateless dialog type.
 */
@Serializable
@SerialName("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthDialogType.CreatingMyk")
data object CreatingMyk : MykAuthDialogType
