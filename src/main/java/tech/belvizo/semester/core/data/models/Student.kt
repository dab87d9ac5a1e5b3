/*
 * Serializable student record that ties a person to a course and a university by id.
 */
package tech.belvizo.semester.core.data.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.utils.Utils

@Serializable
data class Student(

    var id: String = Utils.autoId(),

    var name: String = "",

    var profilePhoto: String = "",

    val courseId: String = "",

    val universityId: String = ""

)
