/*
 * Derives quiz content from a session's difficulty. quizThemes picks two of six fixed Bloom's
 * taxonomy categories, each with five question-theme prompts, and mainThemes and questionThemes
 * read its keys and flattened values. Each of these is a computed getter, so every access rebuilds
 * and refilters the map and nothing is cached between calls. A separate extension on question
 * lists totals their duration estimates.
 */
package tech.belvizo.semester.games.domain.entities

/**
 * Category names in the map's insertion order; for EASY this gives Remember (Knowledge) then
 * Understand (Comprehension).
 */
val GameSession.mainThemes: List<String>
    get() {
        return quizThemes.keys.toList()
    }
/**
 * Gets all question themes of the categories selected for the session's difficulty.
 *
 * @return A flat list of question themes.
 */
val GameSession.questionThemes: List<String>
    get() {
        // Keeps category order, so for EASY the ten themes come as the five Remember prompts
        // followed by the five Understand prompts.
        return quizThemes.values.flatten()
    }
/**
 * Retrieves a map of learning objective categories (Blooms taxonomy) and their corresponding
 * question themes based on the specified difficulty level.
 *
 * @return A map where keys are Bloom's taxonomy categories filtered by difficulty, and values
 *   are lists of question themes associated with each category.
 */
val GameSession.quizThemes: Map<String,List<String>>
    get() {
    // mapOf keeps insertion order and filterKeys preserves it, so the selected categories always
    // appear in taxonomy order from Remember towards Create.
    val primaryQuestionsThemes = mapOf(
        "Remember (Knowledge)" to listOf(
            "Definitions: What is the definition of X?",
            "Dates and Events: When did event Y occur?",
            "Formulas: What is the formula for Z?",
            "Terminology: What does term A mean?",
            "Facts: Which of the following is true about concept B?"
        ),
        "Understand (Comprehension)" to listOf(
            "Summarization: Which statement best summarizes the concept of X?",
            "Explanation of Terms: What does term Y imply in context Z?",
            "Classifications: Identify which group this belongs to.",
            "Comparison: How does concept A differ from concept B?",
            "Examples: Which of these examples best illustrates concept X?"
        ),
        "Apply (Application)" to listOf(
            "Problem-Solving: Solve for X in equation Y.",
            "Case Studies: How would you apply concept Z to this scenario?",
            "Practical Use Cases: What is the best tool for task A given condition B?",
            "Real-Life Applications: Which of these solutions solves problem X in context Y?",
            "Execution: Perform a step-by-step analysis to achieve goal Z."
        ),
        "Analyze (Analysis)" to listOf(
            "Cause and Effect: What caused X, and how does it lead to Y?",
            "Comparative Analysis: Which option is most effective based on these criteria?",
            "Data Interpretation: What conclusions can you draw from this data?",
            "Logical Relationships: Identify the relationship between A and B in scenario C.",
            "Pattern Recognition: Which trend is most consistent in the given data?"
        ),
        "Evaluate (Evaluation)" to listOf(
            "Argument Evaluation: Which argument is the strongest and why?",
            "Judgment Criteria: Which solution best meets these criteria?",
            "Prioritization: Rank the following based on effectiveness.",
            "Ethical Dilemmas: Which decision aligns best with ethical principles?",
            "Comparative Effectiveness: Which of the following approaches is most efficient and why?"
        ),
        "Create (Synthesis)" to listOf(
            "Innovative Solutions: Design a plan to address challenge X.",
            "Creative Projects: Which strategy would best achieve goal Y?",
            "Hypothesis Formulation: What hypothesis can you propose given this data?",
            "Scenario Design: Develop a scenario to test concept Z.",
            "Strategic Planning: Which combination of resources would maximize outcome A?"
        )
    )
    // Each difficulty keeps a disjoint pair of adjacent categories. Because this when is used as
    // an expression, it must cover every Difficulty value, so adding a value needs a new branch
    // here.
    return when (difficulty) {
        GameSession.Difficulty.EASY -> {
            primaryQuestionsThemes.filterKeys { it in listOf("Remember (Knowledge)", "Understand (Comprehension)") }
        }
        GameSession.Difficulty.MEDIUM -> {
            primaryQuestionsThemes.filterKeys { it in listOf("Apply (Application)", "Analyze (Analysis)") }
        }
        GameSession.Difficulty.HARD -> {
            primaryQuestionsThemes.filterKeys { it in listOf("Evaluate (Evaluation)", "Create (Synthesis)") }
        }
    }
}
/**
 * Sum of every question's durationEstimate; an empty list gives 0, and two questions estimated at
 * 30 and 45 give 75.
 */
val List<GameQuestion>.quizTime: Int
    get() {
    var quizTime = 0
    this.forEach{ question->
        quizTime += question.durationEstimate
    }
    return quizTime
}
