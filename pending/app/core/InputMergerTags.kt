/*
 * Holds one log tag, computed once from "InputMerger" by LogHolder.tagWithPrefix.
 */
package app.core

public object InputMergerTags {
    public val TAG: String = LogHolder.tagWithPrefix("InputMerger")
}
