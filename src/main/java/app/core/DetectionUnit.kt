package app.core

/** One detection of the background scan: the scan result as the detection interactor passes it on. */
typealias DetectionUnit = ScanResultCandidate
