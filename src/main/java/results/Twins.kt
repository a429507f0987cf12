/*
 * Gives the app.result result types names in this package.
 */
package results

// The result types live in package app.result; these are their names here.
typealias FailureResult<T> = app.result.FailureResult<T>
typealias ImageSuccess<T> = app.result.ImageSuccess<T>
typealias ImageFailure = app.result.ImageFailure
