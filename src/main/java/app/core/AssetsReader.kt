package app.core

/** Reads the app's assets. */
interface AssetsReader
