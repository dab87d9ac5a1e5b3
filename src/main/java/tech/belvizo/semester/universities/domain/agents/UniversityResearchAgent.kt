/*
 * Drives university research through a single state flow that holds the research log, scraped
 * University, inference data, awaiting flags and errors. Every step writes to that flow through
 * updateState. inferenceForUniversity asks the model for starting data about a named university.
 * startResearchBody fetches the website, parses it once and launches four concurrent steps:
 * extracting structured info, summarizing the text, collecting social links, and labelling page
 * images before asking the model to pick a logo. Model steps retry by calling themselves with a
 * smaller count. They merge results into scrapedData by copying from the current state, so
 * parallel writers keep each other's fields.
 */
package tech.belvizo.semester.universities.domain.agents

import it.skrape.core.htmlDocument
import it.skrape.selects.Doc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.universities.data.models.UniversityInferenceData
import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.core.data.models.Socials
import tech.belvizo.semester.core.data.models.ImgLabel
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.Prompts
import tech.belvizo.semester.llm.data.openai.Role
import tech.belvizo.semester.llm.data.openai.gpt4oMini
import tech.belvizo.semester.utils.getFileOfUrl
import tech.belvizo.semester.utils.identifyObjects
import java.net.URL

/**
 * Implements LlmService by delegating to llmService, so its members can be used inside the agent
 * without a receiver. Every launched step runs on scope, and context is used to resolve image
 * files in labelImages.
 */
class UniversityResearchAgent(
    private val llmService: LlmService,
    private val scope: CoroutineScope,
    internal val context: Context,
) : LlmService by llmService {

    /**
     * Single mutable state shared by all steps; write to it through updateState so that concurrent
     * steps do not overwrite each other.
     */
    internal val mState = MutableStateFlow(UniversitySearchAgentState())

    val agentState = mState.asStateFlow()

    /**
     * updateAndGet applies the lambda atomically and may rerun it if another step changed the
     * state in the meantime, so the lambda must only compute a copy from its receiver.
     */
    internal fun updateState(updates: UniversitySearchAgentState.() -> UniversitySearchAgentState) {
        mState.updateAndGet(updates)
    }

    /**
     * Asks the model to fill the University schema from the page text. retries counts down with
     * each attempt: with 3 it tries at 3, 2 and 1. At 0 it stops scraping and sets the scraping
     * error instead of calling the model.
     */
    internal suspend fun extractUniversityInfo(doc: Doc, retries: Int = 3) {
        if (retries < 1) {
            updateState {
                copy(
                    awaiting = awaiting.copy(scraping = false),
                    errors = errors.copy(scraping = "Unable to get University info, try again")
                )
            }
            return
        }

        // The logged attempt number is the remaining count, so it reads 3, 2, 1.
        updateState { copy(researchLog = "$researchLog\n attempting to get University Info, Attempt: $retries") }

        val contentText = doc.text
        val aiMessage = Prompts.getJsonFor(
            "\ndata class University(\n    val name: String = \"\",\n    val description: String = \"\", // 300 words\n    val location: String = \"\",\n    val address: String = \"\",\n    val city: String = \"\",\n    val state: String = \"\",\n    val country: String = \"\",\n    val established: Int = 0,\n    val motto: String = \"\",\n    val facilities: List<String> = emptyList(),\n    val affiliations: List<String> = emptyList()\n)\n",
            contentText
        )
        val model = gpt4oMini
        val message = model.generate(aiMessage).getOrNull()
        // A failed call and an unparsable reply both retry through recursion with one fewer
        // attempt.
        if (message == null) {
            extractUniversityInfo(doc, retries - 1)
            return
        }
        // runCatching turns any exception from parsing into null, so the reply takes the retry
        // path.
        val university = runCatching {
            message.to<University>()
        }.getOrNull()

        if (university == null) {
            extractUniversityInfo(doc, retries - 1)
            return
        }
        // Merges into any University that other steps already stored. Reading scrapedData inside
        // the atomic update means a concurrent write is not lost.
        updateState {
            val universityStored = scrapedData
            val newUniversity = universityStored?.update(university) ?: university
            copy(
                scrapedData = newUniversity, researchLog = "$researchLog\n Found University Info"
            )
        }

        // Usage is logged only after a successful parse.
        message.logUsage("University Research Agent", "Extract university information from webpage info", gpt4oMini.name)
    }

    /**
     * Returns the launched Job so callers can await or cancel the research run.
     */
    fun startResearch(): Job = scope.launch {
        StartResearchAction(this@UniversityResearchAgent).run()
    }


    /**
     * Discards all results, flags and errors but keeps userQuery, so a new run can reuse the same
     * search.
     */
    fun reset(){
        updateState { UniversitySearchAgentState(userQuery=userQuery) }
    }


    /**
     * Records the query and raises awaiting.inference before checking retries, so the query is
     * stored even when it fails at once. Returns without waiting; the model call runs on scope and
     * calls back here when it fails.
     */
    fun inferenceForUniversity(name: String, country: String, description: String, retries: Int = 3) {
        updateState {
            copy(
                userQuery = userQuery.copy(name, country, description),
                awaiting = awaiting.copy(inference = true)
            )
        }
        // Only a negative count fails here. Zero still launches one more inference call.
        if (retries < 0) {
            updateState {
                copy(
                    awaiting = awaiting.copy(inference = false),
                    errors = errors.copy(inference = "Failed to do inference. Please try again")
                )
            }
            return
        }
        scope.launch {

            inferenceForUniversityLlmCall(name, country, description, retries)
        }
    }

    /**
     * Asks the model to rewrite the page text into four markdown sections and stores the reply as
     * the description. With the default of 3 it tries at most three times. When attempts run out,
     * it only logs and sets no error or awaiting flag.
     */
    internal suspend fun summarizeWebsite(content: String, retries: Int = 3) {
        val message = listOf(
            AiMessage(
                Role.system.toString(),
                "You are an award winning writer. You write about universities basing on the information on their home page. " + "Once given the content of a home page, you you rewrite it into the following categories making it compelling to university students and also highlighting the university being talked about. \n " + "The sections are:\n\n" + "- Academics: \n[Content related to...] \n" + "- News and blogs: \n [Content related to...]\n" + "- Campus life: \n [Content related to...]\n" + "- Research and statistics: \n [Content related to...]\n\n" + " No formalities, begin to immediately write covering all the sections above. make sure not to miss anything important from the provided content\n" + "Output format: Use markdown headings for sections and maintain a single level of indentation. for listings"
            ), AiMessage(Role.user.toString(), content)
        )
        if (retries < 1) {
            updateState { copy(researchLog = "$researchLog\n Could not find any other relevant information") }
            return
        }
        updateState { copy(researchLog = "$researchLog\nFinding relevant information") }
        val model = gpt4oMini
        // On failure the retry runs to completion inside onFailure. Then getOrNull yields null,
        // and this attempt returns without writing state.
        val resultMessage = model.replyMessages(message).onFailure {
            summarizeWebsite(content, retries - 1)
        }.getOrNull() ?: return
        updateState {
            // Replaces only description on an existing University; otherwise it starts a new one
            // that holds just the summary.
            val update = scrapedData?.copy(description = resultMessage.reply)
            copy(scrapedData = update ?: University(description = resultMessage.reply))
        }

        resultMessage.logUsage("University Research Agent", "Summarize University website info", gpt4oMini.name)

    }

    /**
     * Takes the first anchor href for each network by case-insensitive substring match, leaving an
     * empty string when none is found. This step also clears awaiting.scraping.
     */
    internal fun getSocialsFromUrls(doc: Doc) {
        updateState { copy(researchLog = "$researchLog\n Looking for Socials.") }
        val urls = doc.findAll("a[href]").map { it.attribute("href") }
        val twitterUrl = urls.find { it.lowercase().contains("twitter.com") } ?: ""
        val instagramUrl = urls.find { it.lowercase().contains("instagram.com") } ?: ""
        val facebookUrl = urls.find { it.lowercase().contains("facebook.com") } ?: ""
        val linkedinUrl = urls.find { it.lowercase().contains("linkedin.com") } ?: ""
        val youtubeUrl = urls.find { it.lowercase().contains("youtube.com") } ?: ""
        val x =
            twitterUrl.ifBlank { urls.find { Regex("(^|[/.])x\\.com([/?#:]|$)").containsMatchIn(it.lowercase()) } ?: "" }
        val societies = Socials(twitter = x, instagram = instagramUrl, facebook = facebookUrl, linkedin = linkedinUrl, youtube = youtubeUrl)
        updateState {
            val university = scrapedData?.copy(socials = societies) ?: University(socials = societies)
            copy(
                scrapedData = university,
                awaiting = awaiting.copy(scraping = false),
                researchLog = "$researchLog\n Found Socials"
            )
        }
    }

    /**
     * Runs on the IO dispatcher for file and bitmap work. It returns once images are labelled,
     * because chooseLogo only launches its model call and hands back the Job.
     */
    private suspend fun downloadWebsiteImages(doc: Doc, fromUrl: String): Job = withContext(Dispatchers.IO) {
        val images = cleanImageUrls(doc, fromUrl)
        val labelledImages = labelImages(images)
        // Reads the query at call time, so it uses whatever userQuery the state holds then.
        val query = mState.value.userQuery
        chooseLogo(query.universityName, query.description, labelledImages)
    }

    /**
     * Sends every labelled image URL to the model in one prompt. A failed call is dropped with no
     * retry or error state.
     */
    private suspend fun chooseLogo(universityName: String, description: String, images: List<ImageItem>): Job =
        scope.launch {
            val prompt = "Choose the logo of $universityName ($description) from these images:\n" +
                images.joinToString("\n") { it.imageUrl }
            val model = gpt4oMini
            model.generate(prompt).onSuccess {
                it.logUsage("University Research Agent", "Choose university logo", model.name)
            }
        }

    // Keeps only images stored on this device and attaches the objects detected in each
    internal suspend fun labelImages(imageItems: List<ImageItem>): List<ImageItem> =
        imageItems.mapNotNull { item ->
            val path = context.getFileOfUrl(item.imageUrl, ".png")?.path ?: return@mapNotNull null
            // decodeFile yields null for files it cannot decode, such as SVG. Those items are
            // kept, with no labels.
            val bitmap = BitmapFactory.decodeFile(path)
            val objects = bitmap?.identifyObjects()?.getOrNull() ?: emptyList()
            // Labels from all detected objects are flattened into one list.
            item.copy(localPath = path, labels = objects.flatMap { it.labels }.map { ImgLabel(it.text, it.confidence, it.index) })
        }

    /**
     * Collects img src values that look like PNG, JPEG, SVG or WebP files and makes them absolute.
     * Each is paired with its alt text, or an empty string when alt is absent.
     */
    internal fun cleanImageUrls(doc: Doc, urlFrom: String): List<ImageItem> {
        val imgUrls = ArrayList<ImageItem>()
        val imgElementsWithSrc = doc.findAll("img[src]")
        imgElementsWithSrc.forEach {
            val src = it.attributes["src"]
            val alt = it.attributes["alt"] ?: ""
            if (src != null) {
                // Extension checks match anywhere in the lowercased src, so photo.PNG?w=200 passes
                // and logo.gif is dropped.
                val imgUrl = if (!src.lowercase().contains(".png") && !src.lowercase().contains(".jpeg") && !src.lowercase().contains(".jpg") && !src.lowercase().contains(".svg") && !src.lowercase().contains(".webp")) {
                    null
                } else if (src.startsWith("data:image")) {
                    null
                } else if (!src.startsWith("http")) {
                    val url = URL(URL(urlFrom), src)
                    url.toString()
                } else {
                    src
                }
                imgUrl?.let {
                    imgUrls.add(ImageItem(it, alt))
                }
            }

        }
        // toSet drops repeats that are equal under ImageItem's equals and keeps first-seen order.
        return imgUrls.toSet().toList()
    }
}

/**
 * Fetches and parses the site once, records its URL, then launches the four steps on scope without
 * waiting for them. A fetch or parse failure ends scraping with an error. Failures inside the
 * launched steps are not caught here.
 */
internal suspend fun UniversityResearchAgent.startResearchBody(scope: CoroutineScope, uni: UniversityInferenceData) {
    val document: Doc
    try {
        val html: String = renderHtmlPage(uni)
        document = htmlDocument(html)
    // Stores the website first, so later merges into scrapedData keep it.
    updateState { copy(scrapedData = scrapedData?.copy(website = uni.websiteUrl) ?: University(website = uni.websiteUrl)) }
        // The research steps run in parallel on the parsed page
        scope.launch {
        extractUniversityInfoStep(document)
        }
        scope.launch { summarizeWebsiteStep(document) }
        scope.launch { downloadWebsiteImagesStep(document, uni) }
        scope.launch { getSocialsStep(document) }
    } catch (e: Exception) {
        e.message
        // Clears awaiting.scraping so nothing keeps waiting on a page that never loaded.
        updateState {
            copy(researchLog = researchLog + "\n Unable to get university Info", awaiting = awaiting.copy(scraping = false), errors = errors.copy(scraping = "Unable to get University info, try again"))
        }
    }
}
