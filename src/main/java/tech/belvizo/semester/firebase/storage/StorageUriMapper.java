/*
 * Function object that turns a Uri into the result of
 * FirebaseStorageManager.emitDownloadUrlResult, using the manager and scope it captured.
 */
package tech.belvizo.semester.firebase.storage;

import Yc.l_2;

import android.net.Uri;

import ve.Q_2;

public final class StorageUriMapper implements l_2 {
    public final FirebaseStorageManager manager;
    public final Q_2 scope;

    public StorageUriMapper(FirebaseStorageManager manager, Q_2 scope) {
        this.manager = manager;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        Q_2 coroutineScope = this.scope;
        // Any argument that is not a Uri (null aside) fails here with ClassCastException.
        Uri uri = (Uri) value;
        return FirebaseStorageManager.emitDownloadUrlResult(manager, coroutineScope, uri);
    }
}
