/*
 * Returns, on each call, the value currently held in the HncComponent's contactsComponent holder.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.BaseListener3

internal class ContactsComponentProvider(private val component: HncComponent): Function0<BaseListener3> {

    override fun invoke(): BaseListener3 {
        return component.contactsComponent.value
    }
}
