/*
 * True while the chat state is loading or streaming.
 */
package tech.belvizo.semester.chat.ui

val ChatState.isBusy
    get() = loading || streaming
