package state

// The result types live in package app.result; these are their names here.
typealias ImageSuccess<T> = app.result.ImageSuccess<T>
