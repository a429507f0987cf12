package app.result

// The outcome of a call under another name (app.result.FailureResult).
typealias DomainErrorItem<T> = FailureResult<T>
