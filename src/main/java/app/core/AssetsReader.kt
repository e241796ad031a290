package app.core

/** Reads the files the app ships in its assets. */
interface AssetsReader
