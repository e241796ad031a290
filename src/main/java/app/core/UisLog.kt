package app.core

object UisLog {
    const val TAG = "[Myk.Uis]"
}
