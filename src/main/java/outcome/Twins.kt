package outcome

// The result types live in package app.result; these are their names here (NAMES.md).
typealias Outcome<T> = app.result.FailureResult<T>
typealias Success<T> = app.result.ImageSuccess<T>
typealias Failure = app.result.ImageFailure
