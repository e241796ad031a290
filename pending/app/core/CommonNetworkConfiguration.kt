package app.core

import dev.drewhamilton.poko.Poko

/**
 * @property additionalListeners дополнительные слушатели.
 * @property isCertificatesAppliedInDebug применение сертификатов в дебаг режиме.
 */
@Poko
public class CommonNetworkConfiguration(
    public val additionalListeners: Set<@JvmSuppressWildcards CoopServerErrorListener> = setOf(),
    public val isCertificatesAppliedInDebug: Boolean = true,
)
