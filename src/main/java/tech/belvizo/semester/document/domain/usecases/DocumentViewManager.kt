/*
 * Wraps a DocumentViewsRepository and forwards each call to the repository method of the same
 * name, unchanged, returning its result. The class keeps no state of its own beyond the
 * repository. Only add does more than pass arguments through.
 */
package tech.belvizo.semester.document.domain.usecases

import tech.belvizo.semester.document.data.models.DocumentView
import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository

class DocumentViewManager(private val repository: DocumentViewsRepository) {
    /**
     * The view's own id is used as the storage key, so callers cannot store a view under a
     * different id.
     */
    suspend fun add(item: DocumentView) =
        repository.add(item.id, item)

    suspend fun addToListField(parentItemId: String, field: String, item: Any) =
        repository.addToListField(parentItemId, field, item)

    suspend fun delete(id: String) =
        repository.delete(id)

    suspend fun getAll() =
        repository.getAll()

    suspend fun getById(id: String) =
        repository.getById(id)

    suspend fun getItemsWhereEquals(filters: Map<String, Any>) =
        repository.getItemsWhereEquals(filters)

    suspend fun removeFromListField(parentItemId: String, field: String, item: Any) =
        repository.removeFromListField(parentItemId, field, item)

    suspend fun update(id: String, updates: Map<String, Any?>) =
        repository.update(id, updates)
}
