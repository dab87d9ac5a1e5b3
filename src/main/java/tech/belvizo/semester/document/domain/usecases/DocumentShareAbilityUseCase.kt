/*
 * Decides whether a local PDF may be shared to a course unit and builds a
 * DocumentShareAbilityVerdict for it. All page text is extracted and hashed, and the hash is
 * looked up in the cloud documents. A match for the same unit and cohort fails the call, and a
 * match for the same unit in another cohort reuses that document's link. Otherwise a few pages are
 * sampled and the language model is asked, in parallel, for a true/false verdict and a 0–10
 * rating. It is then asked for either a rejection rationale or a title. Each model call retries up
 * to three times and logs usage only when generation succeeds.
 */
package tech.belvizo.semester.document.domain.usecases

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentShareAbilityVerdict
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.defaultBasicLLM
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.utils.sha256HexDigest
import tech.belvizo.semester.utils.toast
import kotlin.random.Random

class DocumentShareAbilityUseCase(
    private val context: Context,
    private val cloudDocumentsManager: CloudDocumentsManager,
    llmService: LlmService
) : LlmService by llmService {

    /**
     * Every prompt in this class goes to this one fixed model, and its name is what gets logged
     * with usage.
     */
    private val model: LanguageModel = defaultBasicLLM

    /**
     * isContentRelevant places this block between the question and the sampled text, so it must
     * end by introducing the text.
     */
    private val trueOrFalseRelevancyPromptInstructions = """\n Instructions:
Only respond with "true" or "false" without any explanations.
Your response should be exactly one word: "true" or "false".
If the text contains any personally identifiable data return false.
If the text is intended to be given as a lecture or presentation it qualifies as long as its
relevant to the course module or course unit
Do not care about about depth of coverage, comprehensiveness or age of the content
Author and publisher names do not count as personally identifiable data in this scenario
- If you are unsure about the content's relevance, return false.
Okay, let's begin. Here is the text:\n
"""

    /**
     * The query and content are embedded verbatim, and trimIndent strips the shared leading
     * indentation of the template.
     */
    private fun contentRatingPrompt(query: String, content: String): String {
        return """
        Given the query and the text provided below, determine how much
        the text addresses the query on a scale of 0 to 10,
        where 0 means not at all and 10 means the text fully addresses the query. Provide your
        score as a single number without any explanation or additional commentary.
    
        Instructions:
        - Your response must be a single number between 0 and 10.
        - Do not provide any reasoning or justification for your score.
        - Respond with a whole number only — no decimals.
        - If you are unsure about the content's relevance, return 0.
        - Ensure your response strictly follows these instructions without deviation.
        - If the text contains any personally identifiable data return 0.
        - Author and publisher names do not count as personally identifiable data in this scenario 
        - If the text is intended to be given as a lecture or presentation it qualifies as long as its
        relevant to the course module or course unit
        - Do not care about about depth of coverage, comprehensiveness or age of the content
        
    
        Okay, let's begin. Here is the query and the text:
        
        Query: $query
        Text: $content
    
        On a scale from 0 to 10, how much does the text address the query?
    """.trimIndent()
    }

    /**
     * The whole body is wrapped in runCatching, so every exception thrown inside, including the
     * "already shared" and "Error accessing document" ones, reaches the caller as a failed Result
     * instead of propagating.
     */
    suspend operator fun invoke(
        courseUnitName: String,
        courseName: String,
        localDocument: LocalDocument,
        cohort: Int,
    ) = runCatching {

        withContext(Dispatchers.IO){

            val pdfRendererPro = PdfRendererPro.fromLocalFile(context, localDocument.contentUri.toString())
                ?: throw Exception("Error accessing document")

            // The toast is switched to the main thread while the extraction itself stays on IO.
            // With 25 pages it warns; with exactly 20 it does not.
            withContext(Dispatchers.Main) {
                if (pdfRendererPro.pageCount > 20){
                    toast(context, "Document has ${pdfRendererPro.pageCount} pages so sharing might take a while. ")
                }
            }
            // Every page's text is concatenated with no separators, so the hash below depends on
            // the extracted text rather than the file bytes. Two PDFs with identical text get the
            // same hash.
            val allDocumentText = StringBuilder()

            pdfRendererPro.pageLists.forEach {  pdfPage ->
                allDocumentText.append(pdfPage.extractPageTexts())
            }

            val hash = allDocumentText.toString().sha256HexDigest()

            //get existing notes
            val documentList: List<CloudDocument> = cloudDocumentsManager
                    .getNotesByHash(hash)
                    .getOrThrow() ?: listOf()

            // Exact duplicate: same course unit and same cohort means the call fails.
            if (documentList.any { it.courseUnitTitle == courseUnitName && it.cohort == cohort }){
                throw Exception("Document was already shared")
            }

            // if a document with the same hash was already shared in this course unit for another cohort,
            // simply reuse the download link from that document
            if (documentList.any { it.courseUnitTitle == courseUnitName }){
                // This branch returns before any model call, with relevant forced to true and a
                // rating of 11, above the 0–10 scale the model is asked for. No texts or title are
                // set.
                val documentWithSameHashForSameCourseUnit = documentList.first { it.courseUnitTitle == courseUnitName }
                return@withContext DocumentShareAbilityVerdict(
                    documentHash = hash,
                    courseName = courseName,
                    courseUnitName = courseUnitName,
                    existingDocumentUrl = documentWithSameHashForSameCourseUnit.downloadLink,
                    relevant = true,
                    relevanceRating = 11,
                    pageCount = pdfRendererPro.pageCount
                )

            }

            // This may belong to a different course unit. Its download link is still carried into
            // the verdict so the upload can be reused.
            val documentWithSameHash = documentList.firstOrNull()

            // The sampled page numbers are zero-based indices, so the labels built from them start
            // at "Page 0".
            val (documentPageTexts, pages) = getPageTexts(pdfRendererPro)

            val pagesString = pages.joinToString(", ") { "Page $it" }

            val name = localDocument.name
            val isContentRelevantPrompt = """
            Does this text, which was sampled from $pagesString 
            of the PDF $name, qualify this PDF document to be added as a resource 
            for students studying the course module or course unit $courseUnitName?
            
        """.trimIndent()

            //We shall ask AI to provide usage rating and verdict in parallel
            val isRelevantDeferred = async { isContentRelevant(isContentRelevantPrompt, documentPageTexts) }
            // Both requests run as concurrent children of the withContext scope, and both results
            // are awaited before the verdict is built.
            val contentRelevancyPromptRatingDeferred = async { ratingContentRelevancy(isContentRelevantPrompt, documentPageTexts) }

            val isContentRelevant = isRelevantDeferred.await()
            val contentRelevancyRating = contentRelevancyPromptRatingDeferred.await()

            // The verdict is immutable, so each branch below returns a copy. The branch's last
            // expression becomes the result of withContext and of invoke.
            val verdict = DocumentShareAbilityVerdict(
                documentHash = hash,
                courseName = courseName,
                courseUnitName = courseUnitName,
                existingDocumentUrl = documentWithSameHash?.downloadLink,
                relevant = isContentRelevant,
                relevanceRating = contentRelevancyRating,
                texts = documentPageTexts,
                pageCount = pdfRendererPro.pageCount
            )

            // Either signal rejects the document. For example, true with a rating of 4 still takes
            // the rationale path, and so does any rating that fell back to 0.
            if (!isContentRelevant || contentRelevancyRating < 5) {
                val pageLabels = pages.joinToString(", ") { "Page $it" }
                val contentIrrelevancyRationalePrompt = """
                    Give precise reasons why this text, which was sampled from $pageLabels 
                    of the PDF $name, does not qualify this PDF document to be added as a resource 
                    for students studying $courseUnitName? \n $documentPageTexts
                """.trimIndent()
                val reason = irrelevancyRationale(query = contentIrrelevancyRationalePrompt)
                verdict.copy(irrelevanceRationale = reason)
            }
            else{
                //suggest a suitable title
                val title = suggestSuitableTitle(
                    name = name,
                    pages = pages,
                    courseUnitName = courseUnitName,
                    texts = documentPageTexts
                )
                verdict.copy(title = title)
            }
        }

    }

    /**
     * Runs up to 5 sampling rounds and stops early once 1000 characters have been collected.
     * Indices already used are filtered out, so page 0 appears only in the first round. With three
     * pages or fewer, later rounds add nothing and the loop just exhausts its tries.
     */
    private suspend fun getPageTexts(pdfRendererPro: PdfRendererPro):Pair<String, List<Int>> {
        val sb = StringBuilder()
        val list = mutableListOf<Int>()
        var numTries = 5
        while(numTries > 0 && sb.length < 1000){
            val pageIndices = getThreeRandomPageIndices(pdfRendererPro.pageCount)
                .filter { !list.contains(it) }
            pageIndices.forEach {
                sb.append("Page $it: ").append("\n")
                    .append(pdfRendererPro.getPageTexts(it)).append("\n\n")
                list.add(it)
            }
            numTries -= 1
        }
        return sb.toString() to list
    }

    /**
     * Returns page 0 plus two other distinct pages, or every page when there are at most three.
     */
    private fun getThreeRandomPageIndices(n: Int): List<Int> {
        if (n <= 3) return (0 until n).toList()

        val indices = mutableListOf(0) // always include first page

        // Long documents are sampled only from their first two thirds. For example, with n = 45,
        // maxIndex is 30 and picks come from 1 to 29.
        val maxIndex =
            if (n > 30) (n * 2) / 3
            else n
        repeat(2) {
            // The upper bound is exclusive, so index 0 is never drawn again. For n = 4, picks come
            // from 1 to 3, which always leaves room for two distinct values.
            var randomIndex = Random.nextInt(1, maxIndex)
            while (randomIndex in indices) {
                randomIndex = Random.nextInt(1, maxIndex)
            }
            indices.add(randomIndex)
        }

        return indices
    }

    /**
     * Returns the first non-null reply out of three attempts, or an empty string when all three
     * attempts fail.
     */
    suspend fun irrelevancyRationale(query: String): String {
        repeat(3){
            val result = with(model) { generate(query) }
            val reply = result.getOrNull()?.reply
            result.getOrNull()?.logUsage(
                "Document Shareability Check",
                "Content Irrelevancy Rationale",
                model.name
            )
            if (reply != null)
                return reply
        }
        return ""
    }

    suspend fun isContentRelevant(query: String, content: String): Boolean {
        // The prompt is the question, then the fixed instructions, then the sampled text.
        val prompt = "$query$trueOrFalseRelevancyPromptInstructions$content"
        repeat (3){
            val result = with(model) { generate(prompt) }
            result.getOrNull()?.logUsage(
                "Document Shareability Check",
                "Is Content Relevant",
                model.name
            )
            // Only a reply that converts to a Boolean ends the retries. After three unusable
            // replies the document is treated as not relevant.
            val reply = result.getOrNull()?.to<Boolean>()
            if (reply != null)
                return reply
        }
        return false
    }


    suspend fun ratingContentRelevancy(query: String, content: String): Int {
        val prompt = contentRatingPrompt(query, content)
        repeat(3){
            val result = with(model){ generate(prompt) }
            // An unparseable reply triggers a retry. After three failures the result is 0, which
            // falls below the threshold of 5 in invoke.
            val reply = result.getOrNull()?.to<Int>()
            result.getOrNull()?.logUsage(
                "Document Shareability Check",
                "Content Relevancy Rating",
                model.name
            )
            if (reply != null)
                return reply
        }
        return 0
    }

    suspend fun suggestSuitableTitle(
        name: String,
        pages: List<Int>,
        courseUnitName: String,
        texts: String,
    ): String {
        // Page labels here are shown one-based (it + 1), unlike the zero-based labels in the
        // relevance prompts.
        val prompt = """
            Using this text, which was sampled from ${pages.joinToString(", ") { "Page ${it + 1}" }} 
            of the PDF $name in the course module or course unit $courseUnitName. 
            Provide a suitable title to the document. Only provide a title and no additional commentary. 
            Do not put your title in quotes, Do not use emojis in the title. If the title is contained
            within the text return that title. if $name is the appropriate name for the document then 
            you can return it or you can tweak it suitably.  If the authors name is present in the provided texts, 
            include them in the title, 
            $texts
        """.trimIndent()

        repeat(3){
            val titleResult = with(model){generate(prompt)}
            val title = titleResult.getOrNull()?.reply
            titleResult.getOrNull()?.logUsage(
                "Document Shareability Check",
                "Suggest Document Title",
                model.name
            )
            if (title != null)
                return title
        }
        // If all three attempts fail, the local file name is used as the title.
        return name
    }
}
