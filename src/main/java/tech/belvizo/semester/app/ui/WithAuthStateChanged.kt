package tech.belvizo.semester.app.ui

/**
 * Only ever sets authStateChanged to true, so this function cannot reset it.
 */
fun HomeScreenState.withAuthStateChanged(): HomeScreenState {
    return copy(
        authStateChanged = true
    )
}
