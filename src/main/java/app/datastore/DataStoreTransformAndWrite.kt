package app.datastore

import androidx.datastore.core.DataStoreImpl
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun DataStoreImpl<Any?>.transformAndWrite(
    coroutineContext: CoroutineContext,
    transform: suspend (Any?) -> Any?,
): Any? {
    // Reads the current value together with the hash it was stored with, which the mutation check
    // below compares against.
    val currentData = readDataOrHandleCorruption(true)
    // The transform runs in the caller's context, not the store's.
    val newData = withContext(coroutineContext) { transform(currentData.value) }
    // The stored hash must still match, otherwise the transform mutated the current value in place.
    check((currentData.value?.hashCode() ?: 0) == currentData.hashCode) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }
    // An equal result skips the write, so a no-op transform never touches disk.
    if (currentData.value == newData) {
        return newData
    }
    writeData(newData, true)
    return newData
}
