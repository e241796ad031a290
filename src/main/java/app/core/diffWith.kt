package app.core

/** The new value when it differs from this one, else null (nothing to update). */
fun <T> T.diffWith(new: T): T? = if (this == new) null else new
