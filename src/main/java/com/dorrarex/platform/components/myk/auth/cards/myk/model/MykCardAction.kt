/*
 * Names the two account actions for the MyK card model: managing the account and deleting it.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.model

enum class MykCardAction {
    ManageAccount,
    DeleteAccount,
}
