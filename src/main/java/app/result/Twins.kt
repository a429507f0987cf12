/*
 * Extra names for the success and failure classes. All the aliases name the same classes, so
 * is-checks and equality match across the names.
 */
package app.result

// Other names of the result types in this package.
typealias Success<T> = ImageSuccess<T>
typealias Failure = ImageFailure
typealias ErrorResult = ImageFailure
typealias ApiSuccess<T> = ImageSuccess<T>
typealias VideoSuccess<T> = ImageSuccess<T>
typealias VideoFailure = ImageFailure
/**
 * VideoGenerationState covers a FailureResult of any value type through a star projection.
 */
typealias VideoGenerationState = FailureResult<*>
