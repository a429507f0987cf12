package errors

// The result types live in package app.result; these are their names here.
typealias ImageFailure = app.result.ImageFailure
