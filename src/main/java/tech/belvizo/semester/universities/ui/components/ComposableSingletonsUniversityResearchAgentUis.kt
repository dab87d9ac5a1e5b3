/*
 * Holds shared composable lambdas that each show one fixed text, so callers can pass the same
 * lambda objects into composable slots. Those with a RowScope receiver fit row-content slots; the
 * others fit slots with no receiver.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * As an object it is created once on first access, so each property is one lambda instance for
 * every caller.
 */
internal object `ComposableSingletons$UniversityResearchAgentUisKt` {

    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = "Continue")
        Unit
    }

    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(text = "Nope")
        Unit
    }

    /**
     * This shows the same text as lambda-2 but is a separate instance.
     */
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(text = "Nope")
        Unit
    }

    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(text = "Yes")
        Unit
    }

    /**
     * From here to lambda-10 the texts alternate between a question and a shorter text.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Text(text = "What is the name of your University?")
        Unit
    }

    val `lambda-6`: @Composable () -> Unit = {
        Text(text = "University Name")
        Unit
    }

    val `lambda-7`: @Composable () -> Unit = {
        Text(text = "In what country is your University?")
        Unit
    }

    val `lambda-8`: @Composable () -> Unit = {
        Text(text = "Country")
        Unit
    }

    val `lambda-9`: @Composable () -> Unit = {
        Text(text = "Describe your university a bit more")
        Unit
    }

    val `lambda-10`: @Composable () -> Unit = {
        Text(text = "description")
        Unit
    }

    val `lambda-11`: @Composable RowScope.() -> Unit = {
        Text(text = "Start Research")
        Unit
    }
}
