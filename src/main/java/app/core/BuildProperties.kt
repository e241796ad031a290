package app.core

/** The build's properties (assets/build.properties). */
interface BuildProperties
