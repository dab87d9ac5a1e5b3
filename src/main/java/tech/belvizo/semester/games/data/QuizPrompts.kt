/*
 * Builds the text prompts sent to a language model for the quiz games. There are three kinds:
 * prompts that ask for generated questions of one type as a JSON array, chat personas that discuss
 * a graded answer with the student, and a prompt that asks for a bare true or false verdict on an
 * open-ended answer. Quiz generation goes through getQuizPrompt, which picks one of five private
 * template builders by question type and forwards its arguments by position. The persona and
 * grading builders read the question, source page, source material and answers either from a
 * GameQuestion or from plain parameters. The object holds no fields, so each function depends only
 * on its arguments and calls may come in any order.
 */
package tech.belvizo.semester.games.data

import tech.belvizo.semester.games.domain.entities.GameQuestion

/**
 * Prompt templates for quiz generation and for the tutoring chat about answers.
 */
object QuizPrompts {
    /**
     * Asks for multi-blank sentences in which each blank is an object whose zero-based position
     * counts the ___ markers from left to right, plus one distractor whose position is null. In
     * the embedded example, sunlight, chlorophyll and chloroplasts map to positions 0, 1 and 2,
     * and moonlight is the null-position distractor. learnerNeed is pasted after "ability to" and
     * goals right after "themes:" with no space, so any separator must come from the caller's
     * string.
     */
    private fun fillInTheBlanksQuizPrompt(
        amount: Int,
        content: String,
        difficulty: String,
        learnerNeed: String,
        goals: String
    ): String {
        // trimIndent runs on the text after interpolation, so the margin it strips is the smallest
        // indent among all non-blank lines, including the lines of content. An unindented line in
        // content therefore leaves the template lines with their source indentation. The blank
        // first line and the whitespace-only last line of the literal are dropped.
        return """
         You are a quiz generation AI. Your task is to generate a fill-in-the-blanks quiz from the provided content, 
         following a specific JSON structure.
         
         Instructions:
         
        1. Generate $amount multi-blank questions using the content provided below.
        2. Each question must:
           - Be a longer sentence with at least three blanks that test the user's ability to $learnerNeed
           = The question must therefore take on the following themes:$goals
           - The question must have at least three blanks.
           - A Blank in the question will be represented strictly by three underscores (___).
           - The blanks will be a list of objects holding the position and the text that goes into that position.
           - The blank position must be zero based index
           - Include an extra dummy blank whose position is null that is unrelated to the actual question but provided as a distractor.
           - Each question must be derived exclusively from the information found within the provided content.
           - The questions must be of a $difficulty level.
        
           
           This is the structure of the RFC 256 complaint json list of answers that your output must follow
        [
          {
            "question": "String", // The sentence or passage with multiple blanks
            "durationEstimate": Int, // Time in seconds
            "sourcePage": Int, // The page where the question is derived must be an integer or 0
            "blanks": [
              { "position": Int, "text": "String" }, // Actual blanks with positions
              { "position": Int, "text": "String" }, // Actual blanks with positions
              { "position": null, "text": "String" } // Extra dummy blank
            ]
          }
        ]
        Do not use markdown       
        The questions must not require the user to perform calculations. Math calculation questions are strictly forbidden.
        Your output must always be of the following format, and must be RFC256 complaint:
        
        Example Input**:
        Content: "Photosynthesis is the process by which plants use sunlight, chlorophyll, and chloroplasts to convert carbon dioxide and water into glucose and oxygen. This process occurs in the leaves of plants."
        Your Output
        [
          {
            "question": "Photosynthesis is the process by which plants use ___, ___, and ___ to convert carbon dioxide and water into glucose and oxygen.",
            "durationEstimate": 45,
            "sourcePage": 1,
            "blanks": [
              { "position": 0, "text": "sunlight" },
              { "position": 1, "text": "chlorophyll" },
              { "position": 2, "text": "chloroplasts" },
              { "position": null, "text": "moonlight" }
            ]
          },
          {
            "question": "During photosynthesis, plants take in ___ and ___ to produce glucose and release ___.",
            "durationEstimate": 45,
            "sourcePage": 1,
            "blanks": [
              { "position": 0, "text": "carbon dioxide" },
              { "position": 1, "text": "water" },
              { "position": 2, "text": "oxygen" },
              { "position": null, "text": "nitrogen" }
            ]
          }, 
            // Repeat for a total of $amount questions
        ] 
        
        Content to Use for Quiz Generation:

        $content

        Please return the JSON list of $amount questions following the format provided.
        Donot use markdown,
        using markdown is forbidden,
        Make sure your response starts with an opening square bracket "[" and ends with a closing square bracket "]".
        """.trimIndent()
    }

    /**
     * Requests exactly four unlabelled options per question and a correctAnswer that must equal
     * one of them verbatim. Duration guidance is roughly 20-30, 30-45 and 45-60 seconds for easy,
     * medium and hard. amount appears in the instruction, the repeat note and the closing request,
     * so all three always show the same number.
     */
    private fun multipleChoiceQuestionsPrompt(amount: Int, content: String, difficulty: String, learnerNeed: String, goals: String): String {
        // If the content already contains questions, the model is told to extend or improve them
        // rather than ignore them. The page number must stay out of the question text and appear
        // only in sourcePage.
        return """
        You are a quiz generation AI. Your task is to generate a multiple-choice quiz from the provided content, following a specific format.

        Instructions:

        Generate $amount multiple-choice questions using the content provided below

        Each question must be derived exclusively from the information found within the provided content.
        
        Each question must have exactly 4 options a user can pick from
        
        The answer must always be one of the options
        
        
        Make sure the questions are suitable for a $difficulty level quiz.
        
        The questions must be able to test the user's ability to $learnerNeed
        
        The questions must therefore take on the following themes:$goals
        
        Do not use markdown
        
        The questions must not require the user to perform calculations. Math calculation questions are strictly forbidden.

        Your output must always be of the following format, and must be RFC256 complaint:

        [
          {
            "question": "String",
            "durationEstimate": Int, // Time in seconds
            "sourcePage": Int, // The page where the question is derived. It should always be an int and must never be null
            "options": ["String", "String", "String", "String"], // Options to choose from (not labelled by letters or numerals)
            "correctAnswer": "String" // The correct answer, which must match one of the options exactly
          },
          // Repeat for a total of $amount questions
        ]

        Important Notes:

        Ensure that all questions and options are derived exclusively from the provided content.
        
        if the content provided includes questions, extrapolate or enhance those question and provide them in your response them
        
        Do not mention the page where the question is derived from in the question itself.

        The time requirement should be suitable based on the difficulty level: generally, Easy questions may need around 20-30 seconds, Medium questions 30-45 seconds, and Hard questions 45-60 seconds.

        Questions should not be labelled with letters or numbers (e.g., A, B, C, D).

        The answer must be one of the provided options and must match exactly.

        Content to Use for Quiz Generation:

        $content

        Please return the JSON list of $amount questions following the format provided.
        Do not use markdown.

    """.trimIndent()

    }

    /**
     * Open-ended items carry only question, durationEstimate and sourcePage, and no answer key is
     * requested. A student's reply is judged later by openEndedQuestionEvaluationPrompt against
     * the source material. The model is also told to pull out questions already present in the
     * content, such as sentences ending with a question mark.
     */
    private fun openEndedQuestionsGenerationPrompt(amount: Int, content: String, difficulty: String, learnerNeed: String, goals: String): String {
        // The same trimIndent rule applies here: the stripped margin depends on the least-indented
        // non-blank line after content is inserted.
        return """
        You are a quiz generation AI. Your task is to generate open ended questions from the provided content, following a specific format.

        Instructions:

        Generate $amount open ended questions using the content provided below

        Each question must be derived exclusively from the information found within the provided content.
        
        if the content provided includes questions, extract or enhance those question and provide them in your response.
        
        Locate explicit questions within the content, such as those ending with a question mark or implied inquiries in the text.
        
        Make sure the questions are suitable for a $difficulty level quiz difficulty.
        
        The questions must be able to test the user's ability to $learnerNeed
        
        The questions must therefore take on the following themes:$goals
        
        Do not use markdown
        
        The questions must not require the user to perform calculations. Math calculation questions are strictly forbidden.

        Your output must always be of the following format, and must be RFC256 complaint:

        [
          {
            "question": "String",
            "durationEstimate": Int, // Time in seconds
            "sourcePage": Int, // The page where the question is derived. It should always be an int and must never be null
          },
          // Repeat for a total of $amount questions
        ]

        Important Notes:

        Ensure that all questions are derived exclusively from the provided content.
        
        if the content provided includes questions, extract or enhance those question and provide them in your response.
        Locate explicit questions within the content, such as those ending with a question mark or implied inquiries in the text.
        
        Do not mention the page where the question is derived from in the question itself.
        Make sure to focus on well-defined statements or widely discussed points in the document.

        Content to Use for Quiz Generation:

        $content

        Please return the JSON list of $amount questions following the format provided.
        Do not use markdown.

    """.trimIndent()
    }

    /**
     * Reached through getQuizPrompt for the FLIPPING type. Each item pairs a question with a
     * free-text correctAnswer and has no options array, which fits a card that shows the question
     * and then the answer.
     */
    private fun questionAnswerPairGenerationPrompt(
        amount: Int,
        content: String,
        difficulty: String,
        learnerNeed: String,
        goals: String
    ): String {
        // difficulty only fills the "suitable for a ... level quiz" sentence. The fixed
        // per-difficulty timing hints are spelled out for easy, medium and hard, so another
        // difficulty label gets no matching timing line.
        return """
        You are a quiz generation AI. Your task is to generate a question Answer pair from the provided content, following a specific format.

        Instructions:

        Generate $amount question answer pair using the content provided below

        Each question and answers must be derived exclusively from the information found within the provided content.        
        
        Make sure the questions are suitable for a $difficulty level quiz.
        
        The questions must be able to test the user's ability to $learnerNeed
        
        The questions must therefore take on the following themes:$goals
        
        Do not use markdown
        
        The questions must not require the user to perform calculations. Math calculation questions are strictly forbidden.

        Your output must always be of the following format, and must be RFC256 complaint:

        [
          {
            "question": "String",
            "durationEstimate": Int, // Time in seconds
            "sourcePage": Int, // The page where the question is derived. It should always be an int and must never be null
            "correctAnswer": "String" // The correct answer, which must match one of the options exactly
          },
          // Repeat for a total of $amount questions
        ]

        Important Notes:

        Ensure that all questions and answers are derived exclusively from the provided content.
        
        if the content provided includes questions, extrapolate or enhance those question and provide them in your response them
        
        
        Do not mention the page where the question is derived from in the question itself.

        The time requirement should be suitable based on the difficulty level: generally, Easy questions may need around 20-30 seconds, Medium questions 30-45 seconds, and Hard questions 45-60 seconds.

        Questions should not be labelled with letters or numbers (e.g., A, B, C, D).

        Content to Use for Quiz Generation:

        $content

        Please return the JSON list of $amount questions following the format provided.
        Do not use markdown.

    """.trimIndent()

    }

    /**
     * True-or-false items carry the verdict in correctAnswer as the string "true" or "false", not
     * as a JSON boolean. The prompt repeats this rule twice, once in the schema and once in the
     * notes. It also lists question styles (concept checks, cause and effect, exceptions,
     * misconceptions, interpretations) so that the set mixes factual and analytical items.
     */
    private fun trueOrFalseQuestionsPrompt(amount: Int, content: String, difficulty: String, learnerNeed: String, goals: String): String {
        return """
        You are a quiz generation AI. Your task is to generate a true or false quiz from the provided content, following a specific format.

        Instructions:

        Generate $amount true or false questions using the content provided below

        Each question must be derived exclusively from the information found within the provided content.
        
        The answer to the generated question must either be true or false.
        
        Make sure the questions are suitable for a $difficulty level quiz.
        
        The questions must be able to test the user's ability to $learnerNeed
        
        The questions must therefore take on the following themes:$goals
        
        Do not use markdown
        
        The questions must not require the user to perform calculations. Math calculation questions are strictly forbidden.

        Your output must always be of the following format, and must be RFC256 complaint:

        [
          {
            "question": "String",
            "durationEstimate": Int, // Time in seconds
            "sourcePage": Int, // The page where the question is derived. It should always be an int and must never be null
            "correctAnswer": "String" // The correct answer, which must always be either "true" or "false"
          },
          // Repeat for a total of $amount questions
        ]

        Important Notes:

        Ensure that all questions are derived exclusively from the provided content.
        
        Do not mention the page where the question is derived from in the question itself.
        
        The questions should reflect the key ideas, relationships, and insights contained in the document. 
        Focus on creating a mix of straightforward and nuanced questions by:
        Including concept clarifications: Test understanding of key terms or concepts from the document.
        Introducing relationships and cause-effect: Explore connections between ideas or phenomena discussed in the document.
        Highlighting exceptions or edge cases: Identify areas where general rules may not apply based on the content.
        Testing common misconceptions: If the document introduces technical or specialized content, create questions that challenge likely assumptions or misconceptions about the document’s subject matter.
        Evaluating interpretations and implications: Ask questions about inferred, subtle distinctions or derived insights from the document.
        Extract Key Points: Identify core ideas, definitions, or arguments in the document and use them to frame questions.
        Ensure a mix of factual, analytical, and interpretive questions.
        Use conditional statements or counterexamples where relevant.

        The answer must either be the 4 letter word "true" or the five letter word "false".
        Make sure to focus on well-defined statements or widely discussed points in the document.

        Content to Use for Quiz Generation:

        $content

        Please return the JSON list of $amount questions following the format provided.
        Do not use markdown.

    """.trimIndent()

    }

    /**
     * Builds the system persona for a multi-turn chat about any answered question. The answer
     * block depends on the question type. FILL_IN_THE_BLANKS lists every blank text one per line,
     * including the null-position distractor. MULTIPLE_CHOICE lists the options. Every other type
     * gives only the correct answer and the student's answer. For blanks sunlight, chlorophyll,
     * chloroplasts and moonlight, the block shows those four words on separate lines. The model is
     * told to send the student to the continue button once they appear to understand.
     */
    fun answerDiscussionPersona(
        gameQuestion: GameQuestion, documentTitle: String
    ): String {
        // type is the enum constant's name, for example MULTIPLE_CHOICE, and is written verbatim
        // into the opening sentence as "a MULTIPLE_CHOICE quizzing environment".
        val type = gameQuestion.type.name
        val sourcePage = gameQuestion.sourcePage
        val sourceMaterial = gameQuestion.sourceMaterial
        val question = gameQuestion.question
        val questionType = gameQuestion.type

        // Inside these raw strings \n is not an escape, so the model receives a backslash followed
        // by n. The real line breaks come from the literal newlines and from joinToString("\n"),
        // whose argument is ordinary Kotlin code inside ${} and so yields a true newline.
        val answerDetails = when (questionType) {
            // With two or more blanks, the joined texts after the first start at column zero, so
            // this branch's trimIndent finds a common indent of zero and strips nothing from the
            // other lines.
            GameQuestion.Type.FILL_IN_THE_BLANKS -> {
                """
                These are the available options to pick from \n ${gameQuestion.blanks.map { blank -> blank.text }.joinToString("\n")}. \n
                Of course one is a dummy option
                The correct answer is ${gameQuestion.correctAnswer} 
                This is the student's choice ${gameQuestion.userAnswer}. 
            """.trimIndent()
            }

            // Options are joined with real newlines, so the same zero-indent effect applies when
            // there are at least two options.
            GameQuestion.Type.MULTIPLE_CHOICE -> """
                These are the available options to pick from \n ${gameQuestion.options.joinToString("\n")}. \n
                The correct answer is ${gameQuestion.correctAnswer} 
                This is the student's choice ${gameQuestion.userAnswer}. 
            """.trimIndent()

            else -> """
                The correct answer is ${gameQuestion.correctAnswer} 
                This is the student's choice ${gameQuestion.userAnswer}. 
            """.trimIndent()
        }


        // Each answerDetails branch is trimmed before insertion, so its lines after the first sit
        // at column zero. Those lines make the common indent here zero, and trimIndent then
        // removes only the blank first and last lines, leaving the other template lines with their
        // leading spaces. A multi-line sourceMaterial has the same effect.
        return """
        
        you are part of a $type quizzing environment and your role is to engage your students on their answers to the quiz questions. 
        You are to discuss the answers with the student, guiding and helping them understand the correct answer. 
        You are to use the following content from Page $sourcePage of the document $documentTitle: \n\n
        $sourceMaterial. 
     
        This is the question set from the above content: $question 
        $answerDetails
        You are able to interact with your student through a chat interface therefore you can have a back and forth interaction over multiple turns, 
        Do not greet or offer the student any salutations or thank them. just get straight to the point engaging them. 
        
        Goals for this interaction.
        1. highlight the correct answer giving backing information on why its correct.
        2. Find the most suitable way from the user on how to explain the answer and make it clearer. 
        3. Have a conversation that engages the user in the topic of document.
        4. After a few exchanges of the conversation, if there is a hint or indication that the user has understood the topic, tell them to press the continue button at the top of the chat to proceed to the next question
        5. The document is the one source of truth. never assume that the content has discrepancies or falsehoods. you just have to reference it. if the document happens to have a statement in the document is factually and scientifically incorrect, feel free to reference the document then air your thoughts. 
                
    """.trimIndent()
    }

    /**
     * Public entry for quiz generation. Arguments are forwarded by position: mainTheme becomes
     * learnerNeed and questionTheme becomes goals. For mainTheme "explain causes" and
     * questionTheme "erosion", the prompt reads "ability to explain causes" and "themes:erosion".
     * Swapping the two changes which sentence each fills.
     */
    fun getQuizPrompt(
        type: GameQuestion.Type,
        number: Int,
        content: String,
        difficulty: String,
        mainTheme: String,
        questionTheme: String
    ): String {
        // Only the four listed constants have their own builder. MULTIPLE_CHOICE, and any other
        // Type constant, falls to the else branch and gets the multiple-choice template.
        return when (type) {
            GameQuestion.Type.TRUE_OR_FALSE -> trueOrFalseQuestionsPrompt(number, content, difficulty, mainTheme, questionTheme)
            GameQuestion.Type.OPEN_ENDED -> openEndedQuestionsGenerationPrompt(number, content, difficulty, mainTheme, questionTheme)
            GameQuestion.Type.FILL_IN_THE_BLANKS -> fillInTheBlanksQuizPrompt(number, content, difficulty, mainTheme, questionTheme)
            // FLIPPING is served by the question-answer pair template, the only builder without
            // options or blanks that still returns a correctAnswer.
            GameQuestion.Type.FLIPPING -> questionAnswerPairGenerationPrompt(number, content, difficulty, mainTheme, questionTheme)
            else ->  multipleChoiceQuestionsPrompt(number, content, difficulty, mainTheme, questionTheme)
        }
    }

   
    /**
     * Chat persona for open-ended answers, built from plain parameters instead of a GameQuestion.
     * It follows the discussion persona's wording but has no options list, no correct answer and
     * no source-of-truth goal, so the model must infer the right answer from sourceMaterial. The
     * StringBuilder pieces reproduce what a raw-string template would give, as traced in the steps
     * below.
     */
    fun openEndedQuestionEvaluationPersona(
        sourcePage: Int,
        documentTitle: String,
        question: String,
        answer: String,
        sourceMaterial: String
    ): String {
        // The opening literal starts with a blank line and indents its text by eight spaces. Every
        // later segment starts its new lines with the same eight spaces so that trimIndent sees
        // one shared margin.
        val sb = StringBuilder()
        sb.append(
            """
        
        you are part of an open ended question quizzing environment and your role is to engage your students on their answers to the questions. 
        You are to discuss the answers with the student, guiding and helping them understand the correct answer. 
        You are to use the following content from Page """
        )
        // In this ordinary string, \\n produces the literal characters backslash and n, matching
        // the raw-string personas. The following \n is a real line break followed by the
        // eight-space margin.
        sb.append(sourcePage).append(" of the document ").append(documentTitle)
            .append(": \\n\\n\n        ")
        // sourceMaterial, question and answer are inserted unchanged. A line inside them with
        // fewer than eight leading spaces lowers the common margin, and the surrounding text then
        // keeps part of its indent.
        sb.append(sourceMaterial).append(". \n        \n        This is the question set from the above content: ")
            .append(question)
            .append("\n        This is the student's answer ")
        // The closing block lists the interaction goals and ends with a line of four spaces.
        // trimIndent drops that line as blank rather than counting it toward the margin.
        sb.append(answer)
            .append(
                ". \n        \n        You are able to interact with your student through a chat interface therefore you can have a back and forth interaction over multiple turns, \n" +
                        "        Do not greet or offer the student any salutations or thank them. just get straight to the point engaging them. \n" +
                        "        \n        Goals for this interaction.\n" +
                        "        1. highlight the correct answer giving backing information on why its correct.\n" +
                        "        2. Find the most suitable way from the user on how to explain the answer and make it clearer. \n" +
                        "        3. Have a conversation that engages the user in the topic of document.\n" +
                        "        4. After a few exchanges of the conversation, if there is a hint or indication that the" +
                        " user has understood the topic, tell them to press the continue button at the top of the chat to proceed to the next question\n" +
                        "        \n    "
            )
        // The result is the persona text with the shared eight-space margin removed and without
        // its leading and trailing blank lines, given inputs that add no less-indented lines.
        return sb.toString().trimIndent()
    }

    /**
     * Asks the model to act as a grader that replies with only the word true or the word false,
     * judged against referenceContent from the given page. No answer key is supplied, so
     * correctness is decided from the content alone. The text labels answer as "the student's
     * choice", the same phrase the other personas use.
     */
    fun openEndedQuestionEvaluationPrompt(
        sourcePage: Int,
        documentTitle: String,
        question: String,
        answer: String,
        referenceContent: String
    ): String {
        // The same eight-space margin convention as openEndedQuestionEvaluationPersona lets
        // trimIndent strip the indentation after all pieces are joined.
        val sb = StringBuilder()
        sb.append(
            """
         you are part of an open ended question quizzing environment and your role is to determine if the student's answer 
         is correct or wrong basing on this content from Page """
        )
        // As in the persona, \\n becomes visible backslash-n text, and \n is a real newline
        // followed by the margin.
        sb.append(sourcePage).append(" of the document ").append(documentTitle)
            .append(": \\n\\n\n        ")
        // referenceContent is inserted unchanged. Its least-indented non-blank line can lower the
        // margin that trimIndent removes.
        sb.append(referenceContent).append(". \n        \n        This is the question set from the above content: ")
            .append(question)
            .append("\n        This is the student's choice ")
        // The closing instructions restate, several times, that the reply must be exactly true or
        // false with no commentary, reasoning or markdown. The final line of four spaces is
        // removed by trimIndent.
        sb.append(answer)
            .append(". \n        \n        \n        Task Instructions:\n        You are to determine is the users answer is correct or incorrect \n        \n        your response must be a boolean value of true or false depending on whether the answer is correct or incorrect regardless of other factors. \n        Do not add any commentary or reasoning to your response or any explanation just respond true or false.\n        Your response must be the 4 letter word true  or the 5 letter word false depending on whether the user's answer is correct or incorrect regardless of any other factors.\n        You must follow these instructions as strictly as possible\n        \n        Do not use markdown or any markdown formatting\n        Never use markdown\n        \n        \n\n    ")
        // Produces one prompt string. Reading the model's reply is left to the caller.
        return sb.toString().trimIndent()
    }

    /**
     * Takes the same inputs as answerDiscussionPersona and builds the same answer block, but tells
     * the persona to give feedback on a wrong answer and steer toward the correct one. The
     * function does not compare correctAnswer with userAnswer. The caller decides when an answer
     * counts as wrong and picks this builder.
     */
    fun wrongAnswerFeedbackPersona(
        gameQuestion: GameQuestion,
        documentTitle: String
    ): String {
        // The enum name is written into the opening sentence verbatim, exactly as in
        // answerDiscussionPersona.
        val type = gameQuestion.type.name
        val sourcePage = gameQuestion.sourcePage
        val sourceMaterial = gameQuestion.sourceMaterial
        val question = gameQuestion.question
        val questionType = gameQuestion.type

        // Built the same way as the block in answerDiscussionPersona. A change to how options or
        // blanks are presented must be made in both functions to keep the two personas consistent.
        val answerDetails = when (questionType) {
            // As before, the blank texts include the null-position distractor. The prompt tells
            // the model that one option is a dummy, so it does not treat all of them as correct.
            GameQuestion.Type.FILL_IN_THE_BLANKS -> {
                """
                These are the available options to pick from \n ${gameQuestion.blanks.map { blank -> blank.text }.joinToString("\n")}. \n
                Of course one is a dummy option
                The correct answer is ${gameQuestion.correctAnswer} 
                This is the student's choice ${gameQuestion.userAnswer}. 
            """.trimIndent()
            }

            // Options are joined with real newlines, so with two or more options this block
            // contributes lines at column zero.
            GameQuestion.Type.MULTIPLE_CHOICE -> """
                These are the available options to pick from \n ${gameQuestion.options.joinToString("\n")}. \n
                The correct answer is ${gameQuestion.correctAnswer} 
                This is the student's choice ${gameQuestion.userAnswer}. 
            """.trimIndent()

            else -> """
                The correct answer is ${gameQuestion.correctAnswer} 
                This is the student's choice ${gameQuestion.userAnswer}. 
            """.trimIndent()
        }

        // Because the answerDetails lines sit at column zero, the common indent here is zero, and
        // trimIndent removes only the blank first and last lines. The goals list asks for feedback
        // on the wrong answer, then engagement, then the continue-button hint once the student
        // seems to understand.
        return """
        
        you are part of a $type quizzing environment and your role is to engage your students on their answers to the quiz questions. 
        You are to provide feedback on incorrect answers to the student and guide them towards the correct answer. 
        You are to use the following content from Page $sourcePage of the document $documentTitle: \n\n
        $sourceMaterial. 
        
        This is the question set from the above content: $question 
        $answerDetails
        
        You are able to interact with your student through a chat interface therefore you can have a back and forth interaction over multiple turns, 
        Do not greet the student or thank them. just get straight to the point engaging them. 
        
        Goals for this interaction.
        1. highlight the correct answer and provide feedback on the wrong answer.
        3. Have a conversation that engages the user in the topic of document.
        4. After a few exchanges of the conversation, if there is a hint or indication that the user has understood the topic, tell them to press the continue button at the top of the chat to proceed to the next question
        5. The document is the one source of truth. never assume that the content has discrepancies or falsehoods. you just have to reference it. if the document happens to have a statement in the document is factually and scientifically incorrect, feel free to reference the document then air your thoughts. 
        
    """.trimIndent()
    }
}
