/*
 * Wraps a TargetProperties and forwards every property and lookup method to it, also handing the
 * same object to n's constructor. Properties delegate to property references, so each access reads
 * the wrapped object's current value rather than a copy taken at construction.
 */
package app.core

import org.jetbrains.kotlin.konan.target.KonanTarget
import org.jetbrains.kotlin.konan.target.n

/**
 * Interface delegation covers any TargetProperties member not explicitly overridden below, so
 * those also reach the wrapped object.
 */
class TargetPropertiesDelegate(private val delegate: TargetProperties) : n(delegate), TargetProperties by delegate {
    init {
        delegate.homeDir
    }

    override val compilerFlags: List<String> by delegate::compilerFlags

    override val architecture: String by delegate::architecture

    override val osName: String by delegate::osName

    override val cpuFamily: String by delegate::cpuFamily

    /**
     * Keys pass through unchanged; what happens on an unknown key is decided by the wrapped
     * object.
     */
    override fun getProperty(key: String) =
        delegate.getProperty(key)

    override val konanTarget: KonanTarget by delegate::konanTarget

    override val platformInfo: PlatformInfo by delegate::platformInfo

    override val sysroot: String by delegate::sysroot

    override fun getBoardSpecificClangFlags(key: String): List<String> =
        delegate.getBoardSpecificClangFlags(key)

    override fun getValue(key: String): String =
        delegate.getValue(key)

    override val llvmHome: String by delegate::llvmHome

    override fun getTargetToolchain(key: String): String =
        delegate.getTargetToolchain(key)

    override fun getRawProperty(key: String) =
        delegate.getRawProperty(key)

    override val homeDir: String by delegate::homeDir

    override val linkerFlags: String by delegate::linkerFlags

    override val extraCompilerFlags: String by delegate::extraCompilerFlags

    override val dependencies: String by delegate::dependencies
}
