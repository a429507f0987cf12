package time

// A point in time (kotlinx.datetime.Instant).
typealias InstantValue = kotlinx.datetime.Instant
