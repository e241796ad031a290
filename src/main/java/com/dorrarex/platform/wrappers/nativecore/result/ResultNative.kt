/*
 * Maps native integer result codes to named outcomes. Each entry carries its code. The companion
 * builds errorMap from all entries for direct lookup, while fromCode passes lookup to
 * ResultNativeMapper. Codes fall into runs that share their leading digits, and two pairs of
 * entries share a code.
 */
package com.dorrarex.platform.wrappers.nativecore.result

enum class ResultNative(val code: Int) {
    /**
     * OK is 0 and GeneralError is 1; apart from WantedSecretCode, every other code is negative.
     */
    OK(0),
    GeneralError(1),
    /**
     * The declaration order is not sorted by code: for example, AlreadyDone (-2147483545) comes
     * after UnknownException (-2147483534), so ordinal and code order differ.
     */
    Unexpected(-2147483584),
    OutOfMemory(-2147483583),
    NotSupported(-2147483582),
    NotImplemented(-2147483581),
    BufferTooSmall(-2147483580),
    AccessDenied(-2147483579),
    InvalidArgument(-2147483578),
    NotMatched(-2147483574),
    Fail(-2147483573),
    NotFound(-2147483572),
    Found(-2147483571),
    Locked(-2147483569),
    NotLocked(-2147483568),
    OperationCanceled(-2147483567),
    MethodNotFound(-2147483561),
    NotInitialized(-2147483541),
    InsufficientResources(-2147483540),
    InvalidResult(-2147483535),
    UnknownException(-2147483534),
    AlreadyDone(-2147483545),
    NoInterface(-2147483647),
    PropertyNotFound(-2147483264),
    Timeout(-2147483103),
    NotReady(-2147483549),
    InvalidState(-2147483542),
    UnknownPlatform(-2147417856),
    InvalidHandle(-2147417855),
    FileNotFound(-2147417854),
    PathNotFound(-2147417853),
    SharingViolation(-2147417852),
    AlreadyExists(-2147417851),
    WaitAbandoned(-2147417850),
    SymbolNotFound(-2147417849),
    SxsIncorrect(-2147417848),
    InvalidPathName(-2147417847),
    CanNotOpenAnonymous(-2147417840),
    ConnectionClosed(-2147417565),
    RequestFailure(-2147417564),
    ProtocolBroken(-2147417563),
    ReplyFailure(-2147417562),
    BadToken(-1563557887),
    BadUisToken(-1563557862),
    BadDeviceSharedSecret(-1563557886),
    BadCredentials(-1563557885),
    LicenseLimitOfDevicesExceeded(-1563557884),
    MessageTooLarge(-1563557883),
    TooManyRequests(-1563557871),
    AccountWasDeleted(-1563557875),
    NoLicenseAvailable(-1563557855),
    NoSaasLicense(-1563557848),
    ActivationCodeNotFound(-1563557822),
    LicenseOwnerIsUndefined(-1563557812),
    LicenseOwnerIsAnotherUser(-1563557811),
    ServerLogicConflict(-1563557479),
    ActivationCodeInvalidFormat(-1563557823),
    ActivationAlreadyRegistered(-1563557821),
    ActivationCodeBlocked(-1563557830),
    LicenseExpired(-1563557829),
    LicenseIsTrialOrFree(-1563557828),
    SaasLicenseCannotBeAdded(-1563557818),
    LicenseIsNotCompatibleWithServiceId(-1563557827),
    LicenseLimitInUserAccountWasReached(-1563557826),
    LicenseOwnerAlreadyDefined(-1563557825),
    LicenseAllSlotsWereTaken(-1563557820),
    LicenseRegistrationFailed(-1563557817),
    LicenseAlreadyUsedByAnonymous(-1563557824),
    KpmPromoLicenseNotAllowed(-1563557816),
    OrderSignatureIsInvalid(-1563557844),
    OrderIsInInvalidState(-1563557843),
    InvaidFormatOfReceipt(-1563557842),
    UserIdIsInvalid(-1563557841),
    UnspecifiedServerError(-1563557882),
    EmailAlreadyExist(-1563557881),
    PasswordNotStrong(-1563557880),
    PasswordBlacklisted(-1563557870),
    OrderValidation(-1563557869),
    OrderAlreadyRegistered(-1563557868),
    Upstream(-1563557867),
    UcpTimeout(-1563557866),
    InvalidRegistrationData(-1563557879),
    InvalidEmailFormat(-1563557878),
    BadRequest(-1563557877),
    /**
     * TooManyRecords through ChangesToInactiveRecordsNotAllowed run from -1503264767 upward. The
     * last two both use -1503264765, so errorMap returns ChangesToInactiveRecordsNotAllowed for
     * that code.
     */
    TooManyRecords(-1503264767),
    ServerConflict(-1503264766),
    InvalidServerBlob(-1503264765),
    ChangesToInactiveRecordsNotAllowed(-1503264765),
    InvalidSslCertificatesPath(-1610547199),
    InvalidPeerCertificate(-1610547198),
    InvalidUrl(-1610547197),
    CouldntResolveProxy(-1610547196),
    CouldntResolveHost(-1610547195),
    CouldntConnect(-1610547194),
    TooManyRedirects(-1610547193),
    WantedSecretCode(583925761),
    WrongSecretCode(-1563557835),
    WrongCaptchaResponse(-1563557836),
    SecretCodeAttemptsExceeded(-1563557834),
    SecretCodeExpired(-1563557833),
    CaptchaRequired(-1563557832),
    /**
     * Has the same code as LicenseAlreadyUsedByAnonymous; because it is declared later,
     * ServiceUnavailable is what errorMap yields for -1563557824.
     */
    ServiceUnavailable(-1563557824),
    OperationForbidden(-1563557485),
    PATTokenUnknownTarget(-1563557286);

    /**
     * associateBy keeps one entry per code, so errorMap has 102 keys for the 104 entries. A code
     * that is not listed, such as 2, gives null.
     */
    companion object {
        // Lookup from native result code; on duplicate codes the later entry wins
        @JvmField
        val errorMap: Map<Int, ResultNative> = entries.associateBy { it.code }

        /**
         * Does not consult errorMap; what comes back for an unlisted or shared code depends on
         * ResultNativeMapper.
         */
        @JvmStatic
        fun fromCode(code: Int): ResultNative = app.core.ResultNativeMapper.fromCode(code)
    }
}
