package com.dorrarex.uikit2.components.whatsnew

/**
 * Describes how WhatsNew dialog was dismissed
 */
enum class WhatsNewDismissType {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes those values.
     */
    Skipped,

    Finished
}
