package app.core

/** Where the sign-in screen goes next, as its store publishes it. */
interface AuthScreenAction

interface MykRootAction

interface CaptchaNav : DialogEvent2

interface TrackingEvent : ExtraMarker

data object NavigateHelp : AuthScreenAction

data object NavigateSignUp : AuthScreenAction

data object NavigateBackEffect : AuthScreenAction

data object ShowImageCaptcha : CaptchaNav

data object ShowSecretCode : AuthScreenAction

data object SelectLicense : MykRootAction
