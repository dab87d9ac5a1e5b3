/*
 * Describes an editable field by name, untyped default, input kind and select options.
 */
package tech.belvizo.semester.core.data.models

data class EditableDataField(
    val name: String,
    val default: Any,
    val type: EditableFieldType,
    val selectOptions: List<String> = emptyList(),
) {

}
