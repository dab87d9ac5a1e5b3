/*
 * Loads questions through getQuestions, one of the start-up loads launched concurrently.
 */
package tech.belvizo.semester.chat.ui

internal suspend fun ChatScreenViewModel.loadQuestionsOnStart() {
   this.getQuestions()
}
