/*
 * Lists notification kinds; the repository matches DOCUMENT_UPLOAD by this exact name.
 */
package tech.belvizo.semester.notifications.data.models

enum class NotificationType { DOCUMENT_REQUEST, DOCUMENT_REQUEST_RESPONSE, DOCUMENT_UPLOAD }
