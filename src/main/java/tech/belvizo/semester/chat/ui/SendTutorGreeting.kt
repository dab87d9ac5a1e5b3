package tech.belvizo.semester.chat.ui

/** Sends a "Hi" message in the current session. */
internal suspend fun ChatScreenViewModel.sendTutorGreeting() {
    // The greeting goes to whichever session chatUiManager holds when this runs.
    chatUiManager.sendMessage("Hi")
}
