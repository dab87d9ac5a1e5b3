package util

/**
 * Wraps this message in an Exception and returns it as a failed Result of any type.
 */
fun <T> String.toFailureResult(): Result<T> = Result.failure(Exception(this))
