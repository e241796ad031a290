/*
 * Specializes GenericBase for ActivationSuccessDialogExecutor; the extra Int constructor discards
 * its argument and delegates to the empty one.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store.ActivationSuccessDialogExecutor

internal class ActivationSuccessStateAdapter() : GenericBase<ActivationSuccessDialogExecutor>() {
    constructor(marker: Int) : this()
}
