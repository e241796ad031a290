package app.core

/** A data state as the Java form of its Kotlin object names it; `DataState` ("NoData") is one. */
interface DataStatus
