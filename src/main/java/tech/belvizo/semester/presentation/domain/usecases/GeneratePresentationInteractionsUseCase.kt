/*
 * Builds a prompt describing the document, the current page and earlier interactions, sends it to
 * the default pro model, and parses the reply as a JSON list of interactions for that page. The
 * class keeps the student name, document title and page count, which both prompt templates
 * interpolate. The companion formatters turn earlier interactions into one text line each for the
 * prompt. invoke picks the presentation or lesson template from a type string, retries until a
 * non-empty list parses or three attempts fail, and returns the interactions together with the
 * token usage of every attempt, all inside a Result.
 */
package tech.belvizo.semester.presentation.domain.usecases

import android.util.Log
import kotlinx.serialization.builtins.ListSerializer
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.TokenUsage
import tech.belvizo.semester.llm.data.defaultProLLM
import tech.belvizo.semester.presentation.domain.models.PresentationInteraction
import tech.belvizo.semester.presentation.domain.models.PresentationInteractionData
import tech.belvizo.semester.utils.remove

/**
 * Implements LlmService by forwarding its members to llmService, while the constructor strings and
 * totalPages are fixed per instance and reused by every prompt built here.
 */
class GeneratePresentationInteractionsUseCase(private val llmService: LlmService, private val studentName: String, private val documentTitle: String, private val totalPages: Int) : LlmService by llmService{
    private val TAG = "GeneratePresentationUseCase"

    companion object {
        /**
         * Renders one earlier interaction for the presentation prompt; the closing brace comes
         * from whichever branch runs, so with page 2, content Hi and an empty reply the result is
         * "{ page: 2, content: Hi }", and with reply ok it becomes "{ page: 2, content: Hi ,
         * userReply: ok }".
         */
        fun formatPresentationInteraction(interaction: PresentationInteractionData): CharSequence {
            // An empty userReply drops the field entirely rather than printing an empty value.
            val userReply = interaction.userReply.takeIf { it.isNotEmpty() }?.let {", userReply: $it }"  }?:"}"
            return "{ page: ${interaction.page}, content: ${interaction.content} $userReply"
        }
        /**
         * Same layout as formatPresentationInteraction but also prints the interaction type,
         * because the lesson prompt asks the model for a type on each interaction and shows it
         * back to the model.
         */
        fun formatLessonInteraction(interaction: PresentationInteractionData): CharSequence {
            val userReply = interaction.userReply.takeIf { it.isNotEmpty() }?.let {", userReply: $it }"  }?:"}"
            return "{ page: ${interaction.page}, content: ${interaction.content}, type: ${interaction.type} $userReply"
        }
    }
    /**
     * Lesson template: current is the page number shown to the model, which invoke derives by
     * adding one to its page index, and earlier interactions are listed with
     * formatLessonInteraction separated by a comma and newline; an empty list leaves empty
     * brackets. trimIndent strips the shared leading indent and the blank first and last lines.
     */
    private fun generateLessonPrompt(current:Int, pageContent: String, lastInteractions: List<PresentationInteractionData> = emptyList()) = """
        
  You are giving your student a lesson on the following document.
  DocumentDetails:
  - Title: ${documentTitle}
  - Pages: ${totalPages}
  - CurrentPage: ${current}
  
  Your student ${studentName} is receiving this lesson through a Lesson Ui on a mobile device.
  You must utilize this Ui for your lesson. 
  To Utilize the Ui your response must be a list of interactions for the CurrentPage: Page $current, You can think of an interaction as 
  something you say to your user while you are giving them a lesson on the contents of the CurrentPage: Page $current. 
  This might be a question you ask your user, an explanation you give for a concept, etc. 
  The interaction is made up of the following fields that you always need to specify.
  1. content: The actual interaction content which will be converted to audio by the ui,
  2. type: The type of the interaction, it should be a question, an explanation, etc. Note that a 
   question interaction keeps $studentName in the loop. They therefore influence future interactions.  
   once you add a question type interaction to your output list, you must not add any subsequent 
   interactions to your output list. the system will give you the chance to add more interactions once 
   $studentName has answered the question. this means that any subsequent interactions in your 
   output list after a question interaction will be discarded. Answers to any questions you have 
   will be added to the lesson state which you have access to. 
  
  3. pageCompleted: A flag that indicates that the page is covered and instructs the system to scroll to the next page if more pages are 
    available or to end the lesson if we are on the last page. so that you can take $studentName
   through it as well. Only set this to true when you have covered the CurrentPage: Page $current and $studentName 
   has an understanding of the contents of the CurrentPage: Page $current. Note that when you set this to true, 
   any subsequent interactions in your output list will be discarded. you should therefore not 
   add any other interactions to the list once you've created an interaction that requests for the 
   next page.
   
   
  Your output must always be in the json format below and must strictly be RFC256 complaint: 
  NB: Do not Respond with markdown, don't enclose the json in markdown.
  [
      {
        "content": String,
        "type": String,
        "pageCompleted": Boolean,
      },
      // The remaining interactions. 
  ]
  
  Your job is to break down and cover the content of the CurrentPage: Page $current and ensure that $studentName
  has understood everything on the page. 
  YOu will use the "Three Magic Ingredients of Powerful Lessons" and the "Audience Transformation Roadmap" framework.

  The Three Magic Ingredients are:
  * The Audience: Remember that the lesson is for them. Consider their perspective ("What's in it for me?").
  * The Speaker:  Bring your authentic self and passion to the topic. Make it personal.
  * Transformation: Aim to change the audience's beliefs, feelings, or actions, not just inform them.

  The Audience Transformation Roadmap involves these steps:
  
  1. Understand the "Before" State of your student $studentName. You should ask them questions to find out the following:
     * What do they know about the topic?
     * What do they believe?
     * What do they feel?
     * What do they do?
  
  You need these questions answered. The answers to these questions will be added to the lesson
  state which you have access to.

  2. Define the Desired "After" State and keep it in mind when interacting with $studentName:
     * What do I want them to do after the lesson?
     * What do they need to feel to do that?
     * What do they need to believe to feel that way?
     * What do they need to know to believe that?

  3. Your interactions should be geared towards moving the audience from the "Before" state to the "After" state.
  
  Below is the current state of the lesson. 
  
  Document Title: ${documentTitle}
  Total Pages : ${totalPages}
  Current Page : Page ${current}
  
  Contents of the pages in the vicinity of the current page:
  ${pageContent}
  
  Note: You should Focus only on the current page -> Page $current
  
  Previous interactions
  [
  ${lastInteractions.joinToString(",\n", transform = ::formatLessonInteraction)}
  ]
  Continue from here and make sure the new interactions are super synchronized with the previous ones  
NB: Donot Respond with markdown, don't enclose your response in markdown.
 Try your level best not to bombard the student with questions as they can easily become overwhelming.
 Be intuitive and dont take the student in circles, if the previous interactions indicate that the 
 user wishes to move to the next page, then your next interaction must set pageCompleted to true. 
 if the last interaction show that a concept has 
 been covered completely, move on to the next concept or page. 
""".trimIndent()
    /**
     * Presentation template: its schema asks only for content and pageCompleted, with no type, and
     * earlier interactions are rendered with formatPresentationInteraction, so type values never
     * reach this prompt.
     */
    private fun generatePresentationPrompt(current:Int, pageContent: String, lastInteractions: List<PresentationInteractionData> = emptyList()) = """
        
  Your role is to take your student ${studentName} through this document as fast as possible in a presentation format.
  DocumentDetails:
  - Title: $documentTitle
  - Pages: $totalPages
  - CurrentPage: $current
  
  You are to control a user interface (UI) on a mobile device in order to interact with your student. 
  Make sure to masterfully control this user interface (UI). 
  To Utilize the UI your response must be a list of interactions for the CurrentPage: Page $current, You can think of an interaction as 
  something you say to your user while you are presenting the contents of the CurrentPage: Page $current.
  The interaction is made up of the following fields that you always need to specify.
  1. content: The actual interaction content which will be converted to audio by the ui,  
  2. pageCompleted: A flag that indicates that the page is covered and instructs the system to scroll 
  to the next page if more pages are available so that you can take your student through it as well. 
  Or to end the presentation if we are on the last page. Only set this to true when you have covered
   the CurrentPage: Page $current. Note that when you set this to true, any subsequent 
   interactions in your output list will be discarded. you should therefore not add any other 
   interactions to the list once you've created an interaction that requests for the next page.
   
   
  Your output must always be in the json format below and must strictly be RFC256 complaint: 
  NB: Do not Respond with markdown, don't enclose the json in markdown.
  [
      {
        "content": String,
        "pageCompleted": Boolean,
      },
      // The remaining interactions. 
  ]
  
  Below is the current state of your presentation. 
  
  Document Title: $documentTitle
  Total Pages : $totalPages
  Current Page : Page $current
  
  Contents of the pages in the vicinity of the current page:
  $pageContent
  
  Note: You should Focus only on the current page -> Page $current
  
  Previous interactions
  [
  ${lastInteractions.joinToString(",\n", transform = ::formatPresentationInteraction)}
  ]
  Continue from here and make sure the new interactions are super synchronized with the previous ones  
    
NB: Donot Respond with markdown, don't enclose your response in markdown. if the 
 last interaction show that a concept has been covered completely, move on to the next concept or page. 
""".trimIndent()


    /**
     * currentPage is a zero-based index, and pageContext is inserted into the prompt verbatim.
     * Only the exact string Presentation selects the presentation template; any other value,
     * including a different casing, selects the lesson template. The Result fails when three
     * attempts all give an empty list or when something outside the inner parse throws, and in
     * that case the token usage gathered so far is not returned.
     */
    suspend operator fun invoke(currentPage: Int, pageContext:String,  type:String, lastInteractions: List<PresentationInteractionData> = emptyList()): Result<Pair<List<PresentationInteraction>, List<TokenUsage>>>{
        // Collects one entry per model response across every retry, so a success after two empty
        // replies reports three usages.
        val tokenSpent = mutableListOf<TokenUsage>()
        return runCatching {
            // Fields in the reply that PresentationInteraction doesn't declare are skipped instead
            // of making decoding throw.
            val json = kotlinx.serialization.json.Json{
                this.ignoreUnknownKeys = true
            }
            // up to three attempts to get a non-empty list of interactions
            var count = 3
            // Only a placeholder; each loop pass replaces it with the latest parse result.
            var interactions: List<PresentationInteraction> = mutableListOf()
            while (true){
                val model = defaultProLLM
                // The shared system message from SemesterAI goes first, followed by the chosen
                // template, and the prompt is rebuilt on every retry.
                val prompt = SemesterAI.getSystemMessage("").content +  when {
                    type == "Presentation"-> generatePresentationPrompt(currentPage + 1, pageContext, lastInteractions)
                    else -> generateLessonPrompt(currentPage + 1, pageContext, lastInteractions)
                }
                // A failed generate call becomes null here, so it counts as an empty attempt and
                // leads to a retry instead of ending the Result early.
                val response = model.generate(prompt).getOrNull()
                // Usage is recorded only when a response exists, so failed calls add nothing to
                // tokenSpent.
                response?.getTokenUsage(defaultProLLM.name)?.let { tokenSpent.add(it) }
                Log.d(TAG, "Generated Presentation Interactions: $response")
                // remove markdown formatting
                val text = response?.copy(reply = response.reply.remove("```json\n").remove("\n").trim())
                // Decoding runs inside its own runCatching, so malformed JSON yields an empty list
                // and another attempt rather than a failed Result.
                interactions = text?.runCatching {
                    // The remaining fence markers go through remove as well before the text is
                    // decoded as a list of PresentationInteraction.
                    json.decodeFromString(ListSerializer(PresentationInteraction.serializer()), this.reply.remove("```json").remove("```"))
                }?.getOrNull()?: emptyList()
                // count is decremented only when the list is empty: starting at 3, the first empty
                // result leaves 2, the second leaves 1 and the third reaches 0, which is below 1
                // and throws, so the model is called at most three times.
                if (interactions.isEmpty() && --count < 1)  throw Exception("Could not create List")
                // Any non-empty list ends the loop at once, even if it holds a single interaction.
                if (interactions.isNotEmpty()) break
            }
            // The parsed interactions are paired with every usage entry collected across all
            // attempts, failed ones included.
            interactions to tokenSpent
        }
    }
}
