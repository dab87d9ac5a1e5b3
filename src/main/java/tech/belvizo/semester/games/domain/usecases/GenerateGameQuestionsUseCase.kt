/*
 * Turns a page range of a session's PDF into quiz questions through an LLM. invoke opens the
 * document, stores the renderer in a shared field, and samples text from random pages in the
 * range. The sampled text, keyed by page index, fills a quiz prompt for geminiPro, whose JSON
 * reply is decoded into GameQuestion objects tagged with session data and cited page text. The
 * questions are returned with the token usage of each reply, wrapped in a Result.
 */
package tech.belvizo.semester.games.domain.usecases

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import tech.belvizo.semester.games.data.QuizPrompts
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.entities.mainThemes
import tech.belvizo.semester.games.domain.entities.questionThemes
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.TokenUsage
import tech.belvizo.semester.llm.data.gemini.geminiPro
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.utils.getTokenCount
import tech.belvizo.semester.utils.remove
import kotlin.math.min

class GenerateGameQuestionsUseCase(llmService: LlmService) : LlmService by llmService {

    /**
     * Set by invoke before sampling; the sampling methods and the question mapping read it, so
     * using them earlier throws.
     */
    lateinit var renderer: PdfRendererPro
    /**
     * Clamps the range to the document, then picks random pages and appends the first
     * 600-character chunk not yet taken from each. For a 1500-character page, picks take 600, 600
     * and 300 characters, and a fourth pick marks the page failed. If the start is past the last
     * page, the range is empty, all pages count as failed and an empty map is returned.
     */
    private suspend fun getRandomizedPageContents(startIndex: Int, endIndex: Int): Map<Int, String> {
        val startPage = if (startIndex < 0) 0 else startIndex
        val endPage = min(endIndex, renderer.pageCount - 1)

        val questionPages = LinkedHashMap<Int, String>()
        val usedPages = ArrayList<Int>()
        val failedPages = ArrayList<Int>()
        val maxTokens = 1500
        val chunkSize = 600

        // Stops once enough text is collected, ten sections were taken or every page in range failed
        val isEnoughContent = {
            val collectedText = questionPages.values.joinToString("\n\n") { it }
            val allPagesFailed = failedPages.containsAll((startPage..endPage).toList())
            usedPages.size >= 10 || collectedText.getTokenCount() >= maxTokens || allPagesFailed
        }

        while (!isEnoughContent()) {
            val randomPageIndex = (startPage..endPage).random()
            // Failed pages are skipped without being counted, so the loop ends through
            // allPagesFailed once nothing new remains.
            if (randomPageIndex in failedPages) continue
            val randomPageTexts = renderer.pageLists[randomPageIndex].extractPageTexts()
            val previousPageText = questionPages[randomPageIndex] ?: ""
            // Only keep chunks of the page that were not taken before
            val cleanRandomPageText = randomPageTexts.chunked(chunkSize).filter { !previousPageText.contains(it) }
            if (cleanRandomPageText.isEmpty()) {
                failedPages.add(randomPageIndex)
                continue
            }
            val cleanSection = cleanRandomPageText.firstOrNull() ?: ""
            questionPages[randomPageIndex] = previousPageText + cleanSection
            // Each added section counts, so one page picked ten times ends the loop on its own.
            usedPages.add(randomPageIndex)
        }
        return questionPages
    }

    private suspend fun getRandomizedPageContents2(startIndex: Int, endIndex: Int): Map<Int, String> {
        return withContext(Dispatchers.IO) {
            val questionPages = LinkedHashMap<Int, String>()
            (startIndex..endIndex).toList().map { index ->
                async {
                    if (index > renderer.pageLists.size - 1) return@async null
                    Pair(index, renderer.pageLists[index].extractPageTexts())
                }
            }.awaitAll().filterNotNull().forEach { (index, text) ->
                val previousPageText = questionPages.values.joinToString("\n\n") { it }
                if (previousPageText.getTokenCount() < 1500) {
                    questionPages[index] = text
                }
            }
            questionPages
        }
    }

    suspend operator fun invoke(
        context: Context,
        session: GameSession,
        additionalContext: String = ""
    ) = runCatching {
        val contentUri = session.documentParams?.contentUri ?: throw Exception("Couldn't Get content")
        val rendererInstance = PdfRendererPro.fromLocalFile(context, contentUri)
            ?: throw Exception("Couldn't Get content")

        renderer = rendererInstance

        val questionPages = getRandomizedPageContents(session.startPage, session.endPage)

        // An empty map, as from an empty page range, makes the call fail.
        questionPages.ifEmpty { throw Exception("Couldn't Get content") }

        // Indexes are zero-based pageLists positions, and the model's sourcePage is matched
        // against them below.
        val pageContents = questionPages.entries
            .map { (index, text) -> "\nPage $index: \n $text" }
            .joinToString("\n") { it }

        val prompt = QuizPrompts.getQuizPrompt(
            type = session.questionType,
            number = session.questionCount,
            content = pageContents + additionalContext,
            difficulty = session.difficulty.name,
            mainTheme = session.mainThemes.joinToString(" and "),
            questionTheme = session.questionThemes.joinToString("\n")
        )

        var questions = listOf<GameQuestion>()
        val tokenUsages = mutableListOf<TokenUsage>()

        var maxTry = 3

        // A failed request, an undecodable reply and an empty list each use one of three tries;
        // after the third the call fails.
        while (questions.isEmpty()) {
            if (maxTry < 1)
                throw Exception("Could not create List")

            val response = geminiPro.generate(prompt).getOrNull()
            // Usage is recorded for every reply received, even one whose JSON later fails to
            // decode.
            if (response != null) response.getTokenUsage(geminiPro.name)?.let(tokenUsages::add)
            val list = response?.let {
                Json { ignoreUnknownKeys = true }.runCatching {
                    // Markdown code fences are stripped so only the JSON reaches the decoder; a
                    // decode error yields an empty list instead of a failure.
                    val cleanJsonString = response.reply.remove("```json").remove("```")
                    decodeFromString(ListSerializer(GameQuestion.serializer()), cleanJsonString)
                }.getOrNull().orEmpty()
            }
            questions = list.orEmpty().distinct()
                .map { question ->
                    val idx = min(question.sourcePage, renderer.pageCount - 1)
                    // Questions pointing past the document fall back to the whole prompt content
                    val text = if (question.sourcePage > renderer.pageCount - 1) pageContents
                    else questionPages[idx] ?: renderer.getPageTexts(idx)
                    // Duplicate questions and options are dropped, and session values replace
                    // whatever the model returned for these fields.
                    question.copy(
                        userId = session.userId,
                        sessionId = session.id,
                        sourceMaterial = text,
                        type = session.questionType,
                        options = question.options.distinct()
                    )
                }
            maxTry--
        }
        questions to tokenUsages
    }
}
