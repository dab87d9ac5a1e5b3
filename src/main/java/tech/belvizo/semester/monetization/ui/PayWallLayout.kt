/*
 * Renders a full-screen subscription paywall. A dialog holds a scrollable column with a
 * Free-versus-Premium feature table, followed by one button per Subscription; each button hands
 * its Subscription back through a callback. The table draws a tinted strip behind its last column
 * by measuring its own height after layout and storing it in state, so the strip appears one
 * layout pass after the table. PriceCard is a separate card for one price option whose height,
 * tint, border, price size and corner check mark all follow isHighlighted. Purchasing itself
 * happens in whatever onSubscribe the caller passes.
 */
package tech.belvizo.semester.monetization.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tech.belvizo.semester.monetization.data.models.Subscription
import tech.belvizo.semester.app.ui.theme.lightOrange as LightOrange
import tech.belvizo.semester.app.ui.theme.shapes as Shapes

/**
 * Keeps no state of its own: the list order is the button order, and an empty list leaves only the
 * benefits table on screen.
 */
@Composable
fun SemesterPaywallLayout(
    subscriptions: List<Subscription>,
    onSubscribe: (Subscription) -> Unit,
) {
    // onDismissRequest is empty, so a back press or a tap outside does not close the dialog; it
    // stays until the caller stops composing it. usePlatformDefaultWidth = false lets the content
    // fill the whole window instead of the platform's dialog width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Modifier order matters here. The background comes before verticalScroll, so it covers
        // the visible area and does not scroll. The padding comes after verticalScroll, so it sits
        // inside the scrolled content and moves with it.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(paywallVerticalGradient())
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The table is placed above the buttons, so when the content is taller than the window
            // the user scrolls past the table to reach them.
            BenefitsTable()
            // The click lambda captures the current entry, so tapping the third button calls
            // onSubscribe with the third Subscription in the list.
            subscriptions.forEach { subscription ->
                Button(
                    onClick = { onSubscribe(subscription) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Every button shows the same label; none of the Subscription's own fields are
                    // displayed here.
                    Text("Subscribe")
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SemesterPaywallLayoutPreview() {
    // With an empty list, forEach emits no buttons, so the preview renders only the dialog, its
    // background and the benefits table.
    val emptySubscriptions = emptyList<Subscription>()
    val onSubscribe: (Subscription) -> Unit = { }

    SemesterPaywallLayout(subscriptions = emptySubscriptions, onSubscribe = onSubscribe)
}

/**
 * FlowRow requires the opt-in. isHighlighted drives the tint alpha, card height, border width,
 * price font size and the check mark. discount and originalPrice are optional rows that are left
 * out entirely when null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PriceCard(
    modifier: Modifier = Modifier,
    price: String,
    period: String,
    per: String,
    isHighlighted: Boolean,
    discount: String? = null,
    originalPrice: String? = null,
) {
    // The 8dp padding around the card leaves room at the top-right corner for the check mark,
    // which its offset pushes outward.
    Box(modifier = modifier.padding(8.dp)) {
        // Animated, so toggling isHighlighted fades between full and half-alpha LightOrange
        // instead of snapping. The same colour feeds the border, the discount banner and the check
        // mark tint.
        val backgroundColor by animateColorAsState(
            if (isHighlighted) LightOrange else LightOrange.copy(alpha = 0.5f),
            label = "",
        )
        // Height animates between 160dp and 185dp. The card is given this fixed height rather than
        // growing with its content.
        val cardHeight by animateDpAsState(if (isHighlighted) 185.dp else 160.dp, label = "")
        // Border width is not animated, so it jumps between 0.5dp and 1dp while the colour and
        // height are still animating.
        val border = if (isHighlighted) 1.dp else 0.5.dp

        OutlinedCard(
            modifier =
                modifier
                    .height(cardHeight)
                    .fillMaxWidth(),
            shape = Shapes.large,
            border = BorderStroke(border, backgroundColor),
        ) {
            // Banner across the card's top edge, filled with the same animated tint. When discount
            // is null, neither the banner nor the 4dp spacer below it is drawn.
            if (discount != null) {
                Text(
                    discount,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(backgroundColor)
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(modifier = Modifier.height(4.dp))
            }

            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(period, fontSize = 16.sp, fontWeight = FontWeight.Medium)

                Spacer(modifier = Modifier.height(16.dp))

                // originalPrice is shown at 60% alpha above the current price, with the same per
                // suffix. Without it, only the 8dp spacer remains between period and price.
                if (originalPrice != null) {
                    FlowRow(
                        modifier = Modifier.alpha(0.6f),
                        verticalArrangement = Arrangement.Bottom,
                    ) {
                        Text(originalPrice, fontSize = 12.sp)
                        Text(per, fontSize = 12.sp)
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // FlowRow lets the per suffix move to the next line when the card is too narrow
                // for both. The price is 24sp when highlighted and 20sp otherwise.
                FlowRow(verticalArrangement = Arrangement.Bottom) {
                    Text(
                        price,
                        fontSize = if (isHighlighted) 24.sp else 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(per, fontSize = 12.sp)
                }
            }
            // OutlinedCard lays out its content in a column, so this weighted spacer takes
            // whatever height is left in the fixed-height card and pushes the footer to the bottom
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // Footer text is built from period; for example, a period of "Monthly" gives "Billed
            // Monthly". Its tint uses a fixed 0.4 alpha, so unlike the banner it does not follow
            // the highlight animation.
            Text(
                "Billed $period",
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .alpha(0.5f)
                        .background(LightOrange.copy(alpha = 0.4f))
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
        // The mark is aligned to the Box's top-right content corner, then shifted 10dp right and
        // 10dp up, past the 8dp padding, so it straddles the card's corner. The ring in the theme
        // background colour separates it from the border.
        if (isHighlighted) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "Selected",
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 10.dp, y = (-10).dp)
                        .border(1.dp, MaterialTheme.colorScheme.background, CircleShape),
                tint = backgroundColor,
            )
        }
    }
}

/**
 * Lays out a label column taking two shares of the width, plus Free and Premium columns taking one
 * share each. A tinted strip is drawn behind the Premium column.
 */
@Composable
fun BenefitsTable(modifier: Modifier = Modifier) {
    // Both children start at the Box's top-left. The strip is declared first, so it is drawn
    // underneath the table.
    Box {
        // Starts at 0dp, so the strip has no height until the table is measured. onSizeChanged
        // then writes the real height here, which recomposes the strip at full height. remember
        // keeps the value across those recompositions.
        var tableHeight by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        // Highlighted strip behind the premium column, as tall as the table
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(tableHeight),
        ) {
            // The 3:1 weights put the strip over the last quarter of the width, matching the
            // header's 2:1:1 split. For example, at 400dp the spacer is 300dp and the strip covers
            // 300–400dp, the same span as the Premium heading.
            Spacer(modifier = Modifier.weight(3f))
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(tableHeight)
                        .background(
                            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
                            Shapes.medium,
                        ),
            )
        }

        // This Column has no explicit width, but its rows fill the maximum width. It therefore
        // ends up as wide as the strip Row above, which keeps the weight shares of the two
        // aligned.
        Column(
            modifier =
                Modifier
                    .onSizeChanged { size ->
                        with(density) {
                            // size is in pixels, so it is converted with the current density; at
                            // density 2.0, a 1200px table gives 600dp. onSizeChanged fires only
                            // when the size changes, so this write does not loop once the height
                            // is stable.
                            tableHeight = size.height.toDp()
                        }
                    },
        ) {
            // Table Header
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
            ) {
                // The 2f weight matches the 2f label column in each feature row, so the Free and
                // Premium headings sit over their mark columns.
                Spacer(modifier = Modifier.weight(2f))
                Text(
                    "Free",
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    "Premium",
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }

            // Dividers separate the header from each feature row. Every row below follows the same
            // pattern: label column, Free mark, Premium mark.
            HorizontalDivider()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Takes two shares of the row width, and the long description wraps inside it.
                // CenterVertically centres the two marks against however tall the text becomes.
                Column(
                    modifier = Modifier.weight(2f),
                ) {
                    Text("Advanced AI models", fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        "Extremely smart AI models that can solve complex mathematical equations and answer almost all questions with a very high accuracy",
                        fontSize = 12.sp,
                    )
                }
                // The Free mark comes first and the Premium mark second, in the same order as the
                // header. The cross is untinted, while the tick uses the primary colour at 80%
                // alpha.
                Icon(Icons.Filled.Close, "tick", Modifier.size(32.dp).weight(1f))
                Icon(
                    Icons.Filled.Check,
                    "tick",
                    Modifier.size(32.dp).weight(1f),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                )
            }

            HorizontalDivider()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                ) {
                    Text("Unlimited Chats", fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        "Chat with your AI tutors without any limits or quotas. Chat about your documents, contents of Images and many more to your heart's content.",
                        fontSize = 12.sp,
                    )
                }
                Icon(Icons.Filled.Close, "tick", Modifier.size(32.dp).weight(1f))
                Icon(
                    Icons.Filled.Check,
                    "tick",
                    Modifier.size(32.dp).weight(1f),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                )
            }

            HorizontalDivider()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                ) {
                    Text("Full Document Chat", fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        "Chat with the AI about the contents of the whole documents instead of just the 5 pages visible on the screen",
                        fontSize = 12.sp,
                    )
                }
                Icon(Icons.Filled.Close, "tick", Modifier.size(32.dp).weight(1f))
                Icon(
                    Icons.Filled.Check,
                    "tick",
                    Modifier.size(32.dp).weight(1f),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                )
            }

            HorizontalDivider()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                ) {
                    Text("Unlimited AI Actions", fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        "Enjoy unlimited Games, presentation, summaries, simulations and all the actions you need for your day to day AI needs",
                        fontSize = 12.sp,
                    )
                }
                Icon(Icons.Filled.Close, "tick", Modifier.size(32.dp).weight(1f))
                Icon(
                    Icons.Filled.Check,
                    "tick",
                    Modifier.size(32.dp).weight(1f),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                )
            }

            HorizontalDivider()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                ) {
                    Text("Annoying Ads \uD83C\uDFAC", fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        "Ads will pop up to support your usage of the features you need at calculated intervals or when you interact with certain items",
                        fontSize = 12.sp,
                    )
                }
                // Ads apply to the free tier only, so the marks are swapped here
                Icon(
                    Icons.Filled.Check,
                    "tick",
                    Modifier.size(32.dp).weight(1f),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                )
                Icon(Icons.Filled.Close, "tick", Modifier.size(32.dp).weight(1f))
            }

            HorizontalDivider()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                ) {
                    Text("Bonus Compute Tokens", fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        "You will receive 400 bonus compute tokens for each and every month you are subscribed which can be carried over to the subsquent months",
                        fontSize = 12.sp,
                    )
                }
                Icon(Icons.Filled.Close, "tick", Modifier.size(32.dp).weight(1f))
                Icon(
                    Icons.Filled.Check,
                    "tick",
                    Modifier.size(32.dp).weight(1f),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                )
            }

            HorizontalDivider()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                ) {
                    Text("Early Access to new features", fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        "You might be eligible for an invite to test out new features and advanced AI features free of charge",
                        fontSize = 12.sp,
                    )
                }
                Icon(Icons.Filled.Close, "tick", Modifier.size(32.dp).weight(1f))
                Icon(
                    Icons.Filled.Check,
                    "tick",
                    Modifier.size(32.dp).weight(1f),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                )
            }
        }
    }
}
