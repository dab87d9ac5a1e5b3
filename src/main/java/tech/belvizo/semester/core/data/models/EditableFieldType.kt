/*
 * Kinds of input an editable field can hold, including lists and selects.
 */
package tech.belvizo.semester.core.data.models

enum class EditableFieldType {
    ListOfString,
    ListOfImages,
    String,
    Number,
    Image,
    Select
}
