/*
 * Local names for the app.result types; each alias is that same type.
 */
package outcome

// The result types live in package app.result; these are their names here.
typealias Outcome<T> = app.result.FailureResult<T>
typealias Success<T> = app.result.ImageSuccess<T>
typealias Failure = app.result.ImageFailure
