package app.core

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class UisSettings(
    val uisUrl: String = "https://uis.example/",
    val uisRealm: String = "https://ucp.example",
    val requestTimeout: Duration = 15.toDuration(DurationUnit.SECONDS),
    val uisScope: String = "UserId,UserName,UserEmail",
)
