/*
 * On first use of the companion, reads whether the io.ktor.internal.disable.sfg property is
 * exactly "true"; if the property is absent, the flag is false.
 */
package app.core

internal abstract class KtorDebugFlags {
    public companion object {
        public val SFG_DISABLED: Boolean = System.getProperty("io.ktor.internal.disable.sfg") == "true"
    }
}
