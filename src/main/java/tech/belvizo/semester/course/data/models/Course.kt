/*
 * Course holds a serializable course record and can fold accepted pending edits into a new copy of
 * itself. editableFields offers five fields under display names, each with the current value as
 * default. applyDataUpdates matches those same names to write accepted edits back onto the
 * matching properties. The companion constants are strings equal to property names.
 */
package tech.belvizo.semester.course.data.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.EditableDataField
import tech.belvizo.semester.core.data.models.EditableFieldType
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.data.models.getAccepted
import tech.belvizo.semester.utils.Utils

@Serializable
data class Course(
    var id: String = Utils.autoId(),
    var title: String = "",
    var nickname: String = "",
    var code: String = "",
    var uniId: String = "",
    var image: String = "",
    var duration: String = "",
    var description: String = "",
    var careerOptions: List<String> = emptyList(),
    var skills: List<String> = emptyList(),
    var objectives: List<String> = emptyList(),
    var students: List<Student> = emptyList(),
    var careers: String = "",
    var enrolledStudents: List<String> = emptyList(),
    val dataUpdates: List<DataUpdate> = emptyList()
) {
    /**
     * Starts from this and swaps course for a copy on each accepted update whose name matches;
     * other names are ignored. A later update to the same field replaces an earlier one. The
     * receiver is left unchanged.
     */
    fun applyDataUpdates(): Course {
        var course = this

        dataUpdates.getAccepted { field, value ->
            when (field) {
                "Cover Photo" -> course = course.copy(image = value.image?.imageUrl ?: image)
                "Course Title" -> course = course.copy(title = value.text)
                "Course Nickname" -> course = course.copy(nickname = value.text)
                "Course Code" -> course = course.copy(code = value.text)
                "Course Duration" -> course = course.copy(duration = value.text)
            }
        }

        return course
    }

    /**
     * Rebuilt on every read. Each name here must equal a branch in applyDataUpdates, or edits to
     * that field are never applied.
     */
    val editableFields: List<EditableDataField>
        get() {
            val fields = ArrayList<EditableDataField>()

            fields.add(
                EditableDataField(
                    name = "Course Title", default = title, type = EditableFieldType.String
                )
            )
            fields.add(
                EditableDataField(
                    name = "Cover Photo", default = image, type = EditableFieldType.Image
                )
            )
            fields.add(
                EditableDataField(
                    name = "Course Nickname", default = nickname, type = EditableFieldType.String
                )
            )
            fields.add(
                EditableDataField(
                    name = "Course Code", default = code, type = EditableFieldType.String
                )
            )
            fields.add(
                EditableDataField(
                    name = "Course Duration", default = duration, type = EditableFieldType.String
                )
            )

            return fields
        }

    /**
     * Each constant equals a property name, so code can refer to these fields by string key.
     */
    companion object {
        const val ID = "id"
        const val TITLE = "title"
        const val NICKNAME = "nickname"
        const val CODE = "code"
        const val UNIVERSITY = "uniId"
        const val STUDENTS = "students"
    }
}
