package app.core

/** A route as the Java form of its Kotlin object names it; `CaptchaNavigation` ("CaptchaNav") is one. */
interface ScreenRoute
