/*
 * Captures ActivationSuccessDialogExecutor; the success store binding keys its executor lookup
 * with this token.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store.ActivationSuccessDialogExecutor

class SuccessStateTypeToken : GenericBase<ActivationSuccessDialogExecutor>()
