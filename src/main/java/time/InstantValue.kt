package time

// A point in time (NAMES: kotlinx.datetime.Instant).
typealias InstantValue = kotlinx.datetime.Instant
