package com.dorrarex.platform.components.myk.auth.main.root.model

/** Which region the wizard's steps start from: the device's (Default), or one given by the app. */
sealed interface RegionModeArgs {
    data object Default : RegionModeArgs

    data class Preselected(val locale: String, val countryCode: String) : RegionModeArgs
}
