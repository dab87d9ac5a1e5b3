/*
 * Decides whether a local PDF may be shared as a resource for a course unit. The use case renders
 * the PDF and hashes its full text to find copies already shared. It then samples text from a few
 * pages and asks an LLM which of the remaining course units that text fits. The model's JSON reply
 * is decoded into Eval and turned into a 0–10 score. The score, hash and sampled text go into a
 * DocumentShareAbilityVerdict; errors surface as a failed Result, and an unusable model reply as a
 * successful null.
 */
package tech.belvizo.semester.document.domain.usecases

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.models.DocumentShareAbilityVerdict
import tech.belvizo.semester.document.data.uriEncoded
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.ModelResponse
import tech.belvizo.semester.llm.data.defaultBasicLLM
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.utils.sha256HexDigest
import kotlin.random.Random

class CheckDocumentShareAbilityUseCase(
    llmService: LlmService,
    private val context: Context,
    private val cloudDocumentsManager: CloudDocumentsManager
) : LlmService by llmService {
    /**
     * Every prompt in this class goes to this one model, and its name is logged with each reply's
     * usage.
     */
    private val model = defaultBasicLLM
    /**
     * Builds the instructions that ask for a single-line JSON object with course, confidence and
     * message; content goes under Document and the courseUnits argument under Courses.
     */
    private fun contentEvaluationPrompt(courseUnits: String, content: String): String {
        return """
        You are an academic assistant that evaluates whether a document belongs to a student's course catalog. Follow these steps:

1. **Inputs**:  
   - Document text (including titles, headers, and content). 
   - The provided texts will be snippets extracted from 3 pages of the document. 
   - You must use these snippets to evaluate the relevance of the document to one of the specified courses.
   - A List of the user's courses will be provided, 
   - You are to evaluate the content and pick a course to which the content is relevant.

2. **Evaluation Criteria**:  
   - **Keyword Alignment**: Does the document mention terms from the course title/description?  
   - **Structure**: Does it have academic features (slides, chapters, references, exercises)?  
   - **Content Type**: Is it a textbook, PPT, paper, or study guide?  
   - **Academic Signals**: References, diagrams, quizzes, or technical jargon?  
   - **Timeliness** (optional): Is the date relevant for the course subject?  

3. **Output Rules**:  
   - Compare the document to **all courses** and pick the **best match** (or "NONE").  
   - Return an RFC 256 complaint JSON object of the following format:  
   
   {"course": "Course Title" | "NONE", "confidence": "LOW" | "MEDIUM" | "HIGH", "message": "Brief explanation for the suggestion"}

   - Use "LOW" confidence if only 1–2 criteria match, "MEDIUM" for 3–4, "HIGH" for 5+.  
   - For "NONE", set `course` to "NONE" and `message` to a short reason.  
   - Return only one course
   - return only the course with the highest confidence only
   - Do not format the output with markdown
   - Your output must not contain ``` or any code block
   - Your output must not contain ```json or any new lines

4. **Examples Outputs**:  
   - **Match**:  
   {"course": "Biology 101", "confidence": "HIGH", "message": "This document has a High relevance to your course ...." }
   - **Weak Match**:  
   { "course": "Data Science Fundamentals", "confidence": "LOW", "message": "The document mentions 'data analysis' but lacks academic structure. It may be a supplementary read." }
   - **No Match**:  
   {"course": "NONE", "message": "No keywords or academic features align with your courses."}


5. **Response**:  
   Analyze the document below and return the JSON result.  
   Do not format the output in markdown
   ---  
   **Document**: $content 
   **Courses**: $courseUnits
    """.trimIndent()
    }

    // Always includes page 0, plus two distinct random pages; long documents are sampled from a reduced range.
    private fun generateNRandomNumbers(n: Int, max: Int): List<Int> {
        // Sample ceiling: above 30 pages it is 2*max/n, so a 90-page PDF with n = 3 draws from
        // pages 1–59; otherwise any page after page 0 can be drawn.
        val upperLimit = if (max > 30) (max * 2) /n else max
        val randoms = mutableListOf<Int>()
        randoms.add(0)
        // Documents with no more pages than n are read whole, e.g. max = 2 gives [0, 1], and max =
        // 0 gives an empty list.
        if(max <= n) {
            return (0..<max).toList()
        }
        for (i in 0..<2) {
            var rand = Random.nextInt(1, upperLimit)
            // Redraw until the page is new, so the result holds no duplicates.
            while (randoms.contains(rand)) {
                rand = Random.nextInt(1, upperLimit)
            }
            randoms.add(rand)
        }
        return randoms
    }

    /**
     * Collects sampled page text until it reaches 1000 characters or five sampling rounds have
     * run. Each round draws a fresh selection and reads only pages not yet read, so page 0 is read
     * once. Returns the text, each page prefixed with its number, with the pages read in reading
     * order. For a PDF of three pages or fewer, the first round reads every page and later rounds
     * add nothing.
     */
    suspend fun getPageTexts(renderer: PdfRendererPro): Pair<String, List<Int>> {
        var content = ""
        val visited = mutableListOf<Int>()
        var tries = 5
        while(content.length < 1000 && tries > 0) {
            val pageSelection = generateNRandomNumbers(3, renderer.pageCount)
            for (page in pageSelection.filter { !visited.contains(it) }) {
                content += "Page ${page}: \n" + renderer.getPageTexts(page) + "\n\n"
                visited.add(page)
            }
            tries--
        }
        return content to visited
    }
    @OptIn(ExperimentalSerializationApi::class)
    private suspend fun isContentRelevant(query: String, content: String): Eval? {
        val prompt = contentEvaluationPrompt(query, content)
        var tries = 3
        var eval: Eval? = null
        while (tries > 0 && eval ==null) {
            val reply: ModelResponse? = model.generate(prompt).getOrNull()
            eval = reply?.to<Eval>()
            reply?.logUsage("Document Shareability Check", "Content Relevancy Rating", model.name)
            tries--
        }
        return eval
    }

    /**
     * Fields default to empty strings so a reply lacking a key, such as the no-match example's
     * missing confidence, can still decode.
     */
    @Serializable
    internal data class Eval(
        val course: String = "", val confidence : String = "", val message : String = ""
    )

    suspend operator fun invoke(
        courseUnits: List<String>, courseName: String,  localDocument: LocalDocument, cohort : Int,
        ): Result<DocumentShareAbilityVerdict?> =
        runCatching {

            withContext(Dispatchers.IO) {
                val renderer = PdfRendererPro.fromLocalFile(context, localDocument.contentUri.toString())
                    ?: throw Exception("Error accessing document")
                renderer.let { r ->
                    var text = ""
                    // The hash covers the text of every page, not just the sample sent to the
                    // model.
                    for (page in r.pageLists) {
                        text += page.extractPageTexts()
                    }
                    val hash = sha256HexDigest(text)
                    // A failed lookup is treated as no prior copies.
                    val documents = cloudDocumentsManager.getNotesByHash(hash).getOrNull() ?: emptyList()
                    // Blocks only when every existing copy is in one of the requested course units
                    // and the same cohort; a single copy elsewhere lets the check continue.
                    if(documents.isNotEmpty() and documents.all { d -> courseUnits.contains(d.courseUnitTitle) && d.cohort == cohort }) {
                        throw Exception("Document was already shared")
                    }
                    // Course units that already hold a copy, in any cohort, are left out of the
                    // question; if none remain, courseName is asked about instead.
                    val remainingCourses = courseUnits.filter { !documents.map { d -> d.courseUnitTitle }.contains(it) }
                    val (pageTexts, pagesSelected) = getPageTexts(r)
                    val pages = pagesSelected.joinToString(", ") { page -> "Page $page" }
                    val remainingUnique = remainingCourses.ifEmpty { listOf(courseName) }
                    // A null evaluation here makes the whole call succeed with a null verdict.
                    val evaluation = isContentRelevant("""
            Does this text, which was sampled from $pages 
            of the PDF ${localDocument.name}, qualify this PDF document to be added as a resource 
            for students studying any of the following course module or course unit [${remainingUnique.joinToString(", ") { it }}]?
            
        """.trimIndent(), pageTexts) ?: return@withContext null
                    // Confidence outside the three expected labels, including the empty default,
                    // scores 0.
                    val score = when(evaluation.confidence) {
                        "HIGH" -> 10
                        "MEDIUM" -> 6
                        "LOW" -> 3
                        else -> 0
                    }
                    // Shareable only for MEDIUM or HIGH and a named course: a LOW reply naming
                    // Biology 101 scores 3 and is rejected, as is course "None" in any letter
                    // case.
                    val isAbleToBeShared = evaluation.course.lowercase() != "none" && score > 3
                    DocumentShareAbilityVerdict(
                        texts  = pageTexts,
                        pageCount = r.pageCount,
                        message = evaluation.message ,
                        courseName = courseName, relevanceRating = score,
                        documentHash = hash, relevant = isAbleToBeShared,
                        courseUnitName = evaluation.course,
                        uri = localDocument.uriEncoded
                    )
                }
            }
        }
}
