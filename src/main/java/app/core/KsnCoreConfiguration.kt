package app.core

/** Settings of the KSN core: the installation id and the storage file of an earlier installation, if any. */
class KsnCoreConfiguration(val installationId: String, val previousStorageFileName: String = "")
