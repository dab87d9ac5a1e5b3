/*
 * Compose screens that drive a university research agent through search, confirmation and
 * acceptance. UniversityResearchAgentUis collects agent.agentState and picks one view: a shimmer
 * skeleton while inference is awaited, the result layout once inferenceData exists, or the search
 * form otherwise. The form checks its fields and calls agent.inferenceForUniversity. The result
 * layout prefers scraped values and falls back to inferred ones, calls startResearch on a first
 * confirmation and onAcceptResults once scraped data exists. An error flag and a retry counter
 * held in the top-level composable decide whether a rejection or retry resets the agent or calls
 * requestHuman.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import dev.jeziellago.compose.markdowntext.MarkdownText
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.ErrorToast
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import tech.belvizo.semester.app.ui.components.ImageText
import tech.belvizo.semester.app.ui.components.ImageTextRow
import tech.belvizo.semester.app.ui.components.LottieText
import tech.belvizo.semester.app.ui.components.LottieTextRow
import tech.belvizo.semester.app.ui.components.TypingText
import tech.belvizo.semester.app.ui.components.shimmerEffect
import tech.belvizo.semester.app.ui.theme.verticalGradient
import tech.belvizo.semester.core.data.models.Socials
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent
import tech.belvizo.semester.utils.getImageRequestBuilder
import tech.belvizo.semester.utils.toast

/**
 * Skeleton shown while agentState.awaiting.inference is true: a loading animation with a caption,
 * a title-shaped shimmer bar at 60% width, then four 18dp text-line bars whose last is cut to 40%
 * so the block reads like a short paragraph.
 */
@Composable
private fun LoadingInferenceLayout() {
    Column(
        modifier =
            Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Same 68dp top gap as UniversityDataLayout, so the heading starts at the same height when
        // the skeleton is swapped for real data.
        Spacer(
            modifier =
                Modifier
                    .size(
                        68.dp,
                    ),
        )
        LottieTextRow(
            text =
                LottieText(
                    LottieCompositionSpec.RawRes(R.raw.loading),
                    "Finding information about university ",
                    16,
                ),
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The taller 24dp bar stands in for the headlineSmall title of the result layout.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(0.6f)
                    .height(24.dp)
                    .shimmerEffect(cornerRadius = 6.dp),
        )
        Spacer(
            modifier =
                Modifier
                    .size(
                        4.dp,
                    ),
        )
        // The 18dp bars stand in for the lines of the description, separated by 2dp gaps.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .height(18.dp)
                    .shimmerEffect(cornerRadius = 8.dp),
        )
        Spacer(modifier = Modifier.size(2.dp))
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .height(18.dp)
                    .shimmerEffect(cornerRadius = 8.dp),
        )
        Spacer(modifier = Modifier.size(2.dp))
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .height(18.dp)
                    .shimmerEffect(cornerRadius = 8.dp),
        )
        Spacer(modifier = Modifier.size(2.dp))
        // The shorter bar mimics the ragged last line of a paragraph.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(0.4f)
                    .height(18.dp)
                    .shimmerEffect(cornerRadius = 8.dp),
        )
        Spacer(
            modifier =
                Modifier
                    .size(
                        2.dp,
                    ),
        )
    }
}

/**
 * Shows one icon-and-text row per non-empty social link, each followed by an 8dp gap; if all five
 * fields are empty the Column stays empty.
 */
@Composable
fun SocialsSection(socials: Socials) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The list order, not the icon, fixes the display order: facebook, instagram, youtube,
        // linkedin, twitter.
        listOf(
            socials.facebook,
            socials.instagram,
            socials.youtube,
            socials.linkedin,
            socials.twitter,
        ).filter { it.isNotEmpty() }.map {
            val icon =
                if (it.lowercase().contains("facebook")) {
                    R.drawable.facebook
                } else if (it.lowercase().contains("linkedin")) {
                    R.drawable.linkedin
                } else if (it.lowercase().contains("instagram")) {
                    R.drawable.instagram
                } else if (it.lowercase().contains("youtube")) {
                    R.drawable.youtube
                } else {
                    R.drawable.twitter
                }
            // painterResource is composable; it works here because map is inline and runs during
            // composition.
            ImageText(
                painterResource(icon),
                it,
                16,
                13,
            )
        }.forEach {
            // Rendering is kept separate from building the list, so each ImageText is drawn only
            // after every icon has been resolved.
            ImageTextRow(
                imageText = it,
            )
            Spacer(
                modifier =
                    Modifier
                        .size(
                            8.dp,
                        ),
            )
        }
    }
}

/**
 * Result view for the agent's findings. Each field prefers agentState.scrapedData and falls back
 * to inferenceData, and each optional section is wrapped in AnimatedVisibility so it animates in
 * when scraping fills it. getMoreInfo is how the user rejects a match; the caller chooses between
 * a reset and a human hand-off.
 */
@Composable
fun UniversityDataLayout(
    agent: UniversityResearchAgent,
    onAcceptResults: (University) -> Unit,
    getMoreInfo: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // collectAsState recomposes this layout on every agent state emission, which is what makes
        // the sections appear as scraping progresses.
        val agentState by agent.agentState.collectAsState()

        // If inferenceData becomes null while this layout is shown, the Box returns early and
        // stays empty until the caller switches views.
        val inferenceData = agentState.inferenceData ?: return@Box
        // createdUni is null until scraping produces data, so every section below is guarded with
        // safe calls.
        val createdUni = agentState.scrapedData
        val context = LocalContext.current

        // heightIn caps the scrolling column at 2800dp before verticalScroll is applied.
        Column(
            modifier = Modifier.heightIn(max = 2800.dp).verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.size(68.dp))
            Row {
                // The logo and its 12dp spacer are shown only for a non-empty logo URL, so the
                // title moves left when there is none.
                AnimatedVisibility(visible = createdUni?.logo?.isNotEmpty() == true) {
                    Row {
                        AsyncImage(
                            model = context.getImageRequestBuilder().data(createdUni?.logo).build(),
                            contentDescription = "",
                            modifier = Modifier.size(72.dp),
                        )
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                }
                Column {
                    // Two fallbacks to the inferred title: a null createdUni or null name goes
                    // through the elvis, an empty name through ifEmpty. Example: name "" gives
                    // inferenceData.title.
                    Text(
                        createdUni?.name?.ifEmpty { inferenceData.title } ?: inferenceData.title,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The inner null check is needed because the visible flag gives no smart cast,
                    // and AnimatedVisibility still composes its content during the exit animation.
                    AnimatedVisibility(visible = createdUni?.location?.isNotEmpty() == true) {
                        if (createdUni != null) {
                            IconTextRow(
                                text =
                                    IconText(
                                        Icons.Filled.LocationOn,
                                        createdUni.location,
                                        16,
                                        13,
                                        {},
                                    ),
                            )
                        }
                    }
                    // A null or zero population hides the row; 12000 renders as "12000 Students".
                    AnimatedVisibility(visible = (createdUni?.studentPopulation ?: 0) > 0) {
                        if (createdUni != null) {
                            IconTextRow(
                                text =
                                    IconText(
                                        Icons.Filled.People,
                                        "${createdUni.studentPopulation} Students",
                                        16,
                                        13,
                                        {},
                                    ),
                            )
                        }
                    }
                }
            }
            AnimatedVisibility(visible = createdUni?.motto?.isNotEmpty() == true) {
                Column {
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(createdUni?.motto ?: "")
                }
            }
            // Visibility checks only that socials is non-null, so a Socials with every field empty
            // shows just the 12dp spacer.
            AnimatedVisibility(visible = createdUni?.socials != null) {
                Column {
                    Spacer(modifier = Modifier.size(12.dp))
                    createdUni?.socials?.let {
                        SocialsSection(it)
                    }
                }
            }
            Spacer(modifier = Modifier.size(8.dp))

            // Same fallback as the title; the description is clipped to five lines with an
            // ellipsis.
            Text(
                createdUni?.description?.ifEmpty { inferenceData.description } ?: inferenceData.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
            )

            // Images come from agentState.scrapedImages rather than from createdUni and scroll
            // sideways as 120dp tiles.
            AnimatedVisibility(visible = agentState.scrapedImages.isNotEmpty()) {
                LazyRow {
                    items(agentState.scrapedImages) {
                        AsyncImage(
                            model = context.getImageRequestBuilder().data(it).build(),
                            contentDescription = "",
                            modifier = Modifier.size(120.dp),
                        )
                    }
                }
            }

            // One Text per facility with 4dp gaps; an empty or null list hides the heading as
            // well.
            AnimatedVisibility(visible = createdUni?.facilities?.isNotEmpty() == true) {
                Column {
                    Spacer(modifier = Modifier.size(16.dp))
                    Text("Facilities", style = MaterialTheme.typography.titleMedium)
                    Spacer(modifier = Modifier.size(8.dp))
                    createdUni?.facilities?.forEach {
                        Text(it)
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                }
            }

            // Same pattern as the facilities section, applied to affiliations.
            AnimatedVisibility(visible = createdUni?.affiliations?.isNotEmpty() == true) {
                Column {
                    Spacer(modifier = Modifier.size(16.dp))
                    Text("Affiliations", style = MaterialTheme.typography.titleMedium)
                    Spacer(modifier = Modifier.size(8.dp))
                    createdUni?.affiliations?.forEach {
                        Text(it)
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                }
            }

            // Reads websiteSummary straight from agentState.scrapedData, which is the same object
            // as createdUni.
            AnimatedVisibility(visible = agentState.scrapedData?.websiteSummary?.isNotEmpty() == true) {
                Column {
                    Spacer(modifier = Modifier.size(16.dp))
                    TypingText(agentState.scrapedData?.websiteSummary ?: "", 30)
                }
            }
            Spacer(modifier = Modifier.size(24.dp))

            // While scraping, shows a loading row and the live research log; once scraping ends,
            // the inline confirmation card appears only when no data was scraped, and the bottom
            // overlay below takes over when data exists.
            AnimatedContent(targetState = agentState.awaiting.scraping, label = "") { scraping ->
                if (scraping) {
                    Column {
                        LottieTextRow(
                            text =
                                LottieText(
                                    LottieCompositionSpec.RawRes(R.raw.loading),
                                    "Researching ",
                                    16,
                                    13,
                                ),
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        // The research log is rendered as Markdown, with its colour forced to
                        // onSurface so it matches the theme.
                        MarkdownText(
                            markdown = agentState.researchLog,
                            style = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface),
                        )
                    }
                } else {
                    // Ask the user to confirm before researching only when nothing has been scraped yet
                    if (agentState.scrapedData == null) {
                        // Inline confirmation card, bordered with the elevated surface colour and
                        // 8dp rounded corners.
                        Column(
                            modifier =
                                Modifier
                                    .border(
                                        1.dp,
                                        MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
                                        RoundedCornerShape(8.dp),
                                    ).padding(16.dp),
                        ) {
                            Text(
                                "Is this your university",
                                modifier = Modifier.padding(16.dp),
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                            Row {
                                // Yes here starts the scraping phase on the agent, so it is only
                                // offered before any data has been scraped.
                                OutlinedButton(
                                    onClick = {
                                        agent.startResearch()
                                    },
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Text("Yes")
                                }
                                Spacer(modifier = Modifier.size(8.dp))
                                // No shows a toast before calling getMoreInfo; the bottom
                                // overlay's No skips the toast.
                                OutlinedButton(
                                    onClick = {
                                        context.toast("More info is required")
                                        getMoreInfo()
                                    },
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Text("No")
                                }
                            }
                        }
                    }
                }
            }
            // A 100dp tail keeps the last content from sitting underneath the bottom overlay.
            Spacer(modifier = Modifier.size(100.dp))
        }

        // Bottom prompt shown only when scraped data exists and scraping has finished; the
        // gradient with 48dp plus 16dp top padding fades the content behind it.
        AnimatedVisibility(
            visible = createdUni != null && !agentState.awaiting.scraping,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(verticalGradient())
                        .padding(top = 48.dp)
                        .padding(vertical = 16.dp),
            ) {
                Text("Is this your University?", style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.size(8.dp))
                Row {
                    // Passes getMoreInfo directly, so this rejection follows the same
                    // reset-or-human path as the inline No.
                    OutlinedButton(
                        onClick = getMoreInfo,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text("No")
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    // let guards against scrapedData becoming null between recomposition and the
                    // click.
                    OutlinedButton(
                        onClick = {
                            agentState.scrapedData?.let { onAcceptResults(it) }
                        },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text("Yes")
                    }
                }
            }
        }
    }
}

/**
 * Search form whose values are seeded from the agent's last userQuery. Field values use
 * rememberSaveable so they survive configuration changes, while error strings use remember and
 * reset. The error flag from the parent adds a required description field.
 */
@Composable
fun UniversityAgentSearchForm(
    agent: UniversityResearchAgent,
    query: String,
    error: Boolean = false,
) {
    val agentState by agent.agentState.collectAsState()
    // A saved university name wins over the query argument; with an empty saved name and query
    // "state univ", the field starts as "state univ".
    var universityName by rememberSaveable {
        mutableStateOf(
            agentState.userQuery.universityName.takeIf { it.isNotEmpty() } ?: query,
        )
    }
    // Only the emptiness of the error strings matters: supportingText shows its own fixed wording,
    // so the stored message acts as a flag.
    var universityNameError by remember { mutableStateOf("") }
    var countryName by rememberSaveable { mutableStateOf(agentState.userQuery.country) }
    var countryError by remember { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf(agentState.userQuery.description) }
    var descriptionError by remember { mutableStateOf("") }

    Column(
        modifier =
            Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier =
                Modifier
                    .height(
                        72.dp,
                    ),
        )
        Text(
            "Find Your University",
            modifier =
                Modifier.padding(
                    start = 8.dp,
                ).alpha(0.5f),
            style = MaterialTheme.typography.headlineMedium,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Typing in a field clears that field's error immediately, before any new submit.
        OutlinedTextField(
            value = universityName,
            onValueChange = {
                universityNameError = ""
                universityName = it
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("University") },
            placeholder = { Text("Enter the university name") },
            supportingText = {
                if (universityNameError.isNotEmpty()) {
                    Text(
                        "Please Add a university name",
                    )
                }
            },
            isError = universityNameError.isNotEmpty(),
            shape = RoundedCornerShape(200.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedTextField(
            value = countryName,
            onValueChange = {
                countryError = ""
                countryName = it
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Country") },
            placeholder = { Text("Enter the country") },
            supportingText = {
                if (countryError.isNotEmpty()) {
                    Text(
                        "Please Add a country",
                    )
                }
            },
            isError = countryError.isNotEmpty(),
            shape = RoundedCornerShape(200.dp),
        )

        // The description field appears only after the parent has set error, that is, after the
        // user has rejected a first result.
        if (error) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "Describe your university to narrow down the search",
            )
            Spacer(
                modifier =
                    Modifier
                        .height(
                            8.dp,
                        ),
            )
            OutlinedTextField(
                value = description,
                onValueChange = {
                    descriptionError = ""
                    description = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Description") },
                placeholder = { Text("Describe the university") },
                supportingText = {
                    if (descriptionError.isNotEmpty()) {
                        Text(
                            "Please Add a description",
                        )
                    }
                },
                isError = descriptionError.isNotEmpty(),
                shape = RoundedCornerShape(200.dp),
            )
        }

        // Checks stop at the first failure, so one tap flags at most one field. With name and
        // country both empty, only the name error shows. The description is sent even when its
        // field is hidden, holding whatever was saved from userQuery.
        Button(
            onClick = {
                when {
                    universityName.isEmpty() -> {
                        universityNameError = "Please Add a university name"
                        return@Button
                    }
                    countryName.isEmpty() -> {
                        countryError = "Please Add a country"
                        return@Button
                    }
                    error && description.isEmpty() -> {
                        descriptionError = "Please describe your university a bit more"
                        return@Button
                    }
                }
                agent.inferenceForUniversity(universityName, countryName, description)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Search")
        }
    }
}

/**
 * Entry point that picks the current step of the agent flow. A null agent leaves an empty padded
 * Column.
 */
@Composable
fun UniversityResearchAgentUis(
    agent: UniversityResearchAgent?,
    query: String,
    requestHuman: () -> Unit,
    onAcceptResults: (University) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (agent != null) {
            val agentState by agent.agentState.collectAsState()
            // error is set by the first rejection in the result layout; it both adds the
            // description field to the form and sends the next rejection to requestHuman.
            var error by remember { mutableStateOf(false) }
            // retryCount is never reset while this composable stays in composition, so after one
            // retry every later retry goes to a human.
            var retryCount by remember { mutableIntStateOf(0) }
            var showError by remember { mutableStateOf(false) }

            val scrapingError = agentState.errors.scraping
            val inferenceError = agentState.errors.inference
            // Keyed on both error strings, so showError is recomputed whenever either changes. The
            // scraping error takes priority; with scraping "" and inference "timeout" the toast
            // shows "timeout".
            LaunchedEffect(scrapingError, inferenceError) {
                showError = agentState.errors.scraping.ifEmpty { agentState.errors.inference }.isNotEmpty()
            }

            if (showError) {
                ErrorToast(agentState.errors.scraping.ifEmpty { agentState.errors.inference }, Modifier.padding(vertical = 16.dp)) {
                    // The first retry resets the agent, later ones hand over to a human
                    if (retryCount > 0) {
                        requestHuman()
                    } else {
                        agent.reset()
                    }
                    retryCount += 1
                }
            }

            when {
                // Order matters: a pending inference shows the skeleton even when older
                // inferenceData is still present.
                agentState.awaiting.inference -> LoadingInferenceLayout()
                agentState.inferenceData != null ->
                    UniversityDataLayout(agent, onAcceptResults) {
                        if (error) {
                            requestHuman()
                        } else {
                            agent.reset()
                            error = true
                        }
                    }
                else -> UniversityAgentSearchForm(agent, query, error)
            }
        }
    }
}
