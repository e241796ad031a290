package com.dorrarex.uikit2.components.gdpr

/**
 * The agreement a [GdprCheckView] row stands for, as its `layout_gdpr_type` attribute gives it (-1 when the layout
 * sets none). No layout or caller names the ids, so the type keeps the id it was given.
 */
data class GdprAgreementType(val id: Int) {
    companion object {
        @JvmStatic
        fun fromId(id: Int): GdprAgreementType = GdprAgreementType(id)
    }
}
