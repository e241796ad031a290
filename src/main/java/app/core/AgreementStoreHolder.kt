/*
 * GenericBase specialised to AgreementStore; the Int constructor ignores its argument and
 * delegates to the no-arg constructor.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore

internal class AgreementStoreHolder() : GenericBase<AgreementStore>() {

    constructor(i: Int) : this()
}
