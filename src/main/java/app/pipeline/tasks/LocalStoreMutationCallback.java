package app.pipeline.tasks;

import app.camera.base.ImageReaderHandle;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.util.Supplier;

/**
 * Either forwards image-available callbacks on behalf of a
 * {@link MetadataImageReader}, or supplies a {@link LocalStore} result for a
 * mutation batch, depending on what it was created with.
 */
public final class LocalStoreMutationCallback implements ImageReaderHandle.ImageAvailableListener, Supplier {

    /**
     * Field types depend on the interface used: the image listener needs a MetadataImageReader and
     * a listener, the supplier a LocalStore and a MutationBatchResult; any other pairing fails
     * with ClassCastException.
     */
    public final Object store;
    public final Object batchResult;

    public LocalStoreMutationCallback(final Object store, final Object batchResult) {
        this.store = store;
        this.batchResult = batchResult;
    }

    @Override
    public void onImageAvailable(@NonNull ImageReaderHandle imageReader) {
        ((MetadataImageReader) store).getClass();
        ((ImageReaderHandle.ImageAvailableListener) batchResult).onImageAvailable(((MetadataImageReader) store));

    }

    @NonNull
    @Override
    public Object get() {
        return LocalStore.l((LocalStore) store, (MutationBatchResult) batchResult);
    }
}
