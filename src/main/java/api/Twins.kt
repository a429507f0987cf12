/*
 * ApiResult fixes FailureResult's type argument to a star projection; ApiSuccess stays generic.
 */
package api

// The result types live in package app.result; these are their names here.
typealias ApiResult = app.result.FailureResult<*>
typealias ApiSuccess<T> = app.result.ImageSuccess<T>
typealias ApiFailure = app.result.ImageFailure
