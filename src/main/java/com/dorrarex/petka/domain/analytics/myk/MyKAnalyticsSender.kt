package com.dorrarex.petka.domain.analytics.myk

/** The app's account events, under the name the wizard's screens cast to. */
typealias MyKAnalyticsSender = app.core.MyKAnalyticsInteractor
