package app.core

/** How many activations a licence has and allows. */
data class MykLicenseLimitations(val activationsCount: Int, val activationsLimit: Int)
