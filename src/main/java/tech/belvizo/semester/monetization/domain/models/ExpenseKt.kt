/*
 * Converts learning games, AI commands, language models and TTS models into Expense entries by
 * mapping each source's cost and descriptive fields onto amount, title, category and description.
 * JvmName fixes the Java class name that holds these top-level functions.
 */
@file:JvmName("ExpenseKt")

package tech.belvizo.semester.monetization.domain.models

import tech.belvizo.semester.ai_actions.data.models.AICommand
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.tts.domain.models.TtsModel
import tech.belvizo.semester.tts.domain.models.cost

fun LearningGame.expense():Expense{
    return Expense(
        amount = cost,
        description = description,
        category = "Learning Game",
        title = title,
    )
}

fun AICommand.expense():Expense{
    // The category is built from relevantPage, e.g. a page value of Notes gives "Notes AI Action".
    return Expense(
        amount = cost,
        description = description,
        category = "$relevantPage AI Action",
        title = title,
    )
}

fun LanguageModel.expense():Expense{
    // The description joins provider and nickname, and the title comes from name.
    return Expense(
        amount = cost,
        description = "$provider LLM, Nickname: $nickname",
        category = "Language Model",
        title = name
    )
}

fun TtsModel.expense(content:String):Expense{
    // The amount here depends on the text: cost(content) prices the given content for this model.
    return Expense(
        amount = cost(content),
        description = "$provider tts, GEnder: $gender",
        category = "TTs Model",
        title = name
    )
}
