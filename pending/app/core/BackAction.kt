/*
 * Back action carrying its BackReason, with data-class equality over that reason.
 */
package app.core

data class Back(
    val reason: BackReason
) : BackActionContract
