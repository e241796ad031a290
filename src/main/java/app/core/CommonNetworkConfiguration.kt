package app.core


/**
 * @property additionalListeners дополнительные слушатели.
 * @property isCertificatesAppliedInDebug применение сертификатов в дебаг режиме.
 */
public class CommonNetworkConfiguration(
    public val additionalListeners: Set<@JvmSuppressWildcards CoopServerErrorListener> = setOf(),
    public val isCertificatesAppliedInDebug: Boolean = true,
)
