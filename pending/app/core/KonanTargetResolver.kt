/*
 * Resolves a target name against a HostManager at construction time. Its only observable effect is
 * that resolution can fail, for example by throwing TargetSupportException, which the constructor
 * declares.
 */
package app.core

import org.jetbrains.kotlin.konan.target.HostManager
import org.jetbrains.kotlin.konan.target.KonanTarget
import org.jetbrains.kotlin.konan.target.TargetSupportException
import org.jetbrains.kotlin.konan.target.j

class KonanTargetResolver @Throws(TargetSupportException::class) constructor(
    visibleTargetName: String?,
    hostManager: HostManager,
) : KonanTargetSource {

    init {
        // The resolved target is not stored; resolving only validates the requested name.
        if (visibleTargetName != null && visibleTargetName != "host") {
            // Any name other than null or "host" is passed through known() and then looked up in
            // hostManager.targets with getValue.
            val value: KonanTarget = hostManager.targets.getValue(hostManager.known(j.c(visibleTargetName)))
        } else {
            // A null name or the literal "host" falls back to the current host, and no lookup is
            // done.
            val target: KonanTarget = HostManager.host
        }
    }
}
