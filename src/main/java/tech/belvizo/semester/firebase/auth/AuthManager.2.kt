/*
 * Turns an error string that carries a Google status code into a message a user can read. Codes it
 * does not list, and text that is not a number, get a generic retry message.
 */
package tech.belvizo.semester.firebase.auth

import tech.belvizo.semester.utils.remove

/**
 * The input passes through remove(":") and trim() before toIntOrNull(). For example, " 12501 "
 * becomes 12501 and gets the sign-in canceled message. A string that still is not an integer gives
 * null, which matches no branch and falls through to else. The branch order does not matter
 * because every listed code is distinct.
 */
internal fun googleStatusCodeToErrorString(error: String) = when (
    error.remove(":").trim().toIntOrNull()
) {
    -1 -> "Operation was successful, but might take some time to reflect. Please check back later."
    0 -> "Operation was successful."
    2 -> "The service needs to be updated. Please update it and try again."
    3 -> "The service is disabled. Please enable it and try again."
    4 -> "You're not signed in. Please sign in and try again."
    5 -> "Invalid account. Please check your account and try again."
    6 -> "An action is required to complete the operation. Please follow the instructions provided."
    7 -> "Network error occurred. Please check your internet connection and try again."
    8 -> "An unexpected error occurred. Please try again later."
    10 -> "An unexpected error occurred. Please contact our support team."
    12500 -> "The sign-in attempt didn't succeed with the current account. Please try signing in with a different account."
    12501 -> "The sign-in process was canceled. Please try signing in again."
    12502 -> "A sign-in process is already in progress. Please wait for it to complete."
    13 -> "The operation failed. Please try again."
    14 -> "Your request was interrupted. Please try again."
    15 -> "The operation timed out. Please try again."
    16 -> "The operation was canceled. Please try again."
    17 -> "Unable to connect to the service. Please check your connection or try again later."
    19 -> "An unexpected error occurred while processing your request. Please try again."
    20 -> "The connection was interrupted while processing your request. Please try again."
    21 -> "The connection timed-out during an update. Please wait for the update to finish and try again."
    22 -> "The connection timed-out while reconnecting. Please try again."
    else -> "An unexpected error occurred. Please try again."
}
