package app.result

/** Carries a [failure] out of a chain of steps, to be turned back into the chain's result. */
class FailureException(val failure: ImageFailure) : Exception(failure.failure, failure.cause)
