/*
 * Defines text-only Compose content slots for an email verification flow. Lambdas with a RowScope
 * receiver fit row-based slots such as button content. The two without a receiver fit plain
 * composable slots.
 */
package tech.belvizo.semester.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val emailVerificationLambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Resend Verification Email")
}

internal val emailVerificationLambda2: @Composable RowScope.() -> Unit = {
    Text(text = "Edit Email Address")
}

internal val emailVerificationLambda3: @Composable RowScope.() -> Unit = {
    Text(text = "Log out")
}

internal val emailVerificationLambda4: @Composable RowScope.() -> Unit = {
    Text(text = "Done Verifying")
}

internal val emailVerificationLambda5: @Composable RowScope.() -> Unit = {
    Text(text = "Continue")
}

/**
 * This has no receiver, so it fits a slot typed as a plain composable rather than as button
 * content.
 */
internal val emailVerificationLambda6: @Composable () -> Unit = {
    Text(text = "Verification Complete")
}

/**
 * The long message is a single Text call, so it wraps to whatever width the slot gives it.
 */
internal val emailVerificationLambda7: @Composable () -> Unit = {
    Text(
        text = "For the changes to take effect, you will need to login with your email and password"
    )
}

/**
 * Cancel and Change are separate row-scoped labels, so each can fill its own button.
 */
internal val emailVerificationLambda8: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}

internal val emailVerificationLambda9: @Composable RowScope.() -> Unit = {
    Text(text = "Change")
}
