/*
 * Serializable record of a course unit, holding its identifiers, academic placement, enrollments
 * and pending data updates. getEditableFields offers title, tier and code as named editable
 * fields, and applyDataUpdates matches accepted updates by those same names and writes them onto a
 * copy. The name strings in the two methods must stay identical, or accepted edits are silently
 * ignored.
 */
package tech.belvizo.semester.course_unit.data.models

import kotlinx.serialization.Serializable
import tech.belvizo.semester.core.data.models.DataUpdate
import tech.belvizo.semester.core.data.models.EditableDataField
import tech.belvizo.semester.core.data.models.EditableFieldType
import tech.belvizo.semester.core.data.models.getAccepted
import tech.belvizo.semester.utils.Utils

/**
 * Each instance built without an id gets a new value from Utils.autoId().
 */
@Serializable
data class CourseUnit(
    var id:String = Utils.autoId(),
    var title:String = "",
    var courseCode:String = "",
    var courseId:String = "",
    var uniId:String = "",
    var creditUnits:Int = 0,
    var year:String = "",
    var semester:String = "",
    var code:String = "",
    var description:String = "",
    var tier:String = "CORE",
    var notesCount:Int = 0,
    var image:String = "",
    var dataUpdates: List<DataUpdate> = listOf(),
    var enrollments:MutableMap<String, String> = HashMap(),
    val useCases: List<String> = listOf(),
    val skills:List<String> = listOf(),

    ) {

    /**
     * Keys spelled exactly like their property names, for looking up records by field.
     */
    companion object {
        const val ID = "id"
        const val COURSE_CODE = "courseCode"
        const val COURSE_ID = "courseId"
        const val SEMESTER = "semester"
        const val YEAR = "year"
        const val CODE = "code"
    }

    /**
     * Leaves this object unchanged and returns a copy. Each accepted update is copied onto the
     * previous result, so if two updates target the same field, the last one applied wins.
     * Unrecognised field names are skipped.
     */
    fun applyDataUpdates(): CourseUnit{
        var newCourseUnit = this
        dataUpdates.getAccepted{ fieldName, newField ->
            when (fieldName){
                "Course Unit Code" -> newCourseUnit = newCourseUnit.copy(code = newField.text)
                "Tier" -> newCourseUnit = newCourseUnit.copy(tier = newField.text)
                "Course Unit Title" -> newCourseUnit = newCourseUnit.copy(title = newField.text)
            }
        }
        return newCourseUnit
    }

    fun getEditableFields(): List<EditableDataField>{
        val editableTitle = EditableDataField(
            name = "Course Unit Title",
            default = title,
            type = EditableFieldType.String
        )

        // The choice is limited to CORE or ELECTIVE, and the current tier is the default.
        val editableTier = EditableDataField(
            name = "Tier",
            default = tier,
            type = EditableFieldType.Select,
            listOf("CORE", "ELECTIVE")
        )

        val editableCode = EditableDataField(
            name = "Course Unit Code",
            default = code,
            type = EditableFieldType.String
        )
        return listOf(editableTitle, editableTier, editableCode)
    }
}
