package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A stateless error dialog type.
 */
@Serializable
@SerialName("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.NoConnection")
data object NoConnection : MykAuthErrorDialogType
