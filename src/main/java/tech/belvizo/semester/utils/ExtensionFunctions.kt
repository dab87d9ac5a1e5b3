/*
 * Converts numbers one to ten between digits and words, uses that to order course units into a map
 * keyed by year and semester, and exposes a shared link span style.
 */
package tech.belvizo.semester.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course_unit.data.models.CourseUnit

const val RECORD_REQUEST = 1

private val linkSpanStyle =
    SpanStyle(
        color = Color.Blue,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline,
    )

private val figuresToWords: Map<Int, String> =
    mapOf(
        1 to "one",
        2 to "two",
        3 to "three",
        4 to "four",
        5 to "five",
        6 to "six",
        7 to "seven",
        8 to "eight",
        9 to "nine",
        10 to "ten",
    )

/**
 * Returns null for any figure outside 1..10.
 */
fun figureInWords(figure: Int) = figuresToWords[figure]

fun wordInFigures(word: String): Int? {
    // Inverts the map on every call; input is lowercased, so "Three" gives 3 and "eleven" gives
    // null.
    val mappedWordsToFigures = figuresToWords.entries.associateBy({ it.value }, { it.key })
    return mappedWordsToFigures[word.lowercase()]
}

/**
 * Group [courseUnits] based on the year and semester of the [courseUnits]
 *
 * @return [Map] with key as [String] in the form "YEAR, SEMESTER" and value as List of [CourseUnit]
 */
fun groupAndSort(
    user: User,
    courseUnits: List<CourseUnit>,
): Map<String, List<CourseUnit>> {
    // The second space-separated word gives the rank, so "Year Two" sorts as 2; an unknown word
    // sorts first as null, and a value with no space throws on [1]. groupBy keeps first-seen
    // order, carrying the sort into the keys.
    return courseUnits.sortedBy { wordInFigures(it.year.split(" ")[1]) }
        .groupBy { it.year }
        .mapValues { yearGroup ->
            yearGroup.value
                .sortedBy { wordInFigures(it.semester.split(" ")[1]) }
                .groupBy {
                    it.semester
                }
        }
        .flatMap { yearGroup ->
            yearGroup.value.map { semesterGroup -> Pair(yearGroup.key + ", " + semesterGroup.key, semesterGroup.value) }
        }
        .toMap(LinkedHashMap<String, List<CourseUnit>>())
}

fun getLinkSpanStyle() = linkSpanStyle

fun getFiguresToWords() = figuresToWords
