package app.core

/** Told of errors the app's servers answer with (the network component adds these to its clients). */
interface CoopServerErrorListener : NetworkListener
