/*
 * Describes one popular document entry for the dashboard; building an instance without an id calls
 * Utils.autoId() for that instance.
 */
package tech.belvizo.semester.dashboard

import tech.belvizo.semester.utils.Utils

data class PopularDocItem(
    val id: String = Utils.autoId(),
    val name: String = "",
    val cuCode: String = "",
    val pics: List<String> = emptyList(),
    val message: String = "",
    val downloadLink: String = "",
    val courseUnitName: String = ""
)
