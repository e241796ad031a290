/*
 * A click handler that does nothing; BannerLambda passes it as the banner's onClick.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

internal val BannerLambdaOnClick = {}
