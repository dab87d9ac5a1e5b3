/*
 * Creates two shared (Composer, Int) lambdas once, on first access to the object, each from P0.a_2
 * with a numeric key and a content object.
 */
package tech.belvizo.semester.ai_actions.ui

import androidx.compose.runtime.Composer

object ComposableSingletonsTutorsScreenKt {
    internal val lambda_1: (Composer, Int) -> Unit =
        P0.a_2(2120910679, ComposableSingletonsTutorsScreenKt1, false)
    internal val lambda_2: (Composer, Int) -> Unit =
        P0.a_2(-1268129774, ComposableSingletonsTutorsScreenKt2, false)
}
