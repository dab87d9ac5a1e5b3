/*
 * Renders a university's contact details as icon-and-text rows inside a FlowRow. Invoked with a
 * FlowRowScope, it builds IconText entries for the non-empty phone, email, website and location
 * fields, in that fixed order. It then draws each entry with IconTextRow in that scope. Only the
 * website entry gets a click handler, which opens the site in a browser through the companion
 * helper.
 */
package tech.belvizo.semester.universities.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.utils.openBrowser

@OptIn(ExperimentalLayoutApi::class)
internal class UniversityDetailsFlowRowContent(
    private val university: University,
    private val context: Context,
) {
    @Composable
    operator fun invoke(flowRow: FlowRowScope) {
        // The list is rebuilt on each recomposition, and empty fields are skipped. For example, a
        // university with only a phone and a location yields two rows.
        val iconTextRows =
            buildList {
                if (university.phone.isNotEmpty()) {
                    add(
                        IconText(
                            vector = Icons.Outlined.Phone,
                            text = university.phone,
                        ),
                    )
                }

                if (university.email.isNotEmpty()) {
                    add(
                        IconText(
                            vector = Icons.Outlined.MailOutline,
                            text = university.email,
                        ),
                    )
                }

                if (university.website.isNotEmpty()) {
                    // remember is keyed on context and university, so the same lambda is reused
                    // across recompositions until either one changes. Because the call is
                    // conditional, it is part of the composition only while the website is
                    // non-empty.
                    val openWebsiteAction =
                        remember(context, university) {
                            { openWebsite(context, university) }
                        }
                    add(
                        IconText(
                            vector = Icons.Outlined.Link,
                            text = university.website,
                            onClick = openWebsiteAction,
                        ),
                    )
                }

                if (university.location.isNotEmpty()) {
                    add(
                        IconText(
                            vector = Icons.Outlined.LocationOn,
                            text = university.location,
                        ),
                    )
                }
            }

        iconTextRows.forEach { iconTextRow ->
            with(flowRow) {
                IconTextRow(
                    text = iconTextRow,
                )
            }
        }
    }

    companion object {
        /**
         * Parses the stored website string with Uri.parse and passes the result to openBrowser
         * with the given context.
         */
        private fun openWebsite(
            context: Context,
            university: University,
        ) {
            openBrowser(
                context,
                Uri.parse(university.website),
            )
        }
    }
}
