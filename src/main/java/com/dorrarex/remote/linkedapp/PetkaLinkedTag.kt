package com.dorrarex.remote.linkedapp

import java.io.Serializable

/** A tag linked to this app, as sent to the companion app. */
data class PetkaLinkedTag(val macAddress: String) : Serializable
