/*
 * Forwards each Firestore snapshot event to the static FirestoreManager.listenOnCollection2,
 * passing along the scope, manager, collection and callback captured at construction.
 */
package tech.belvizo.semester.firebase.fire_store;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import fd.d_2;

import ve.Q_2;
import ve.g0_2;

public final class FirestoreCollectionListener implements EventListener {
    public final Q_2 scope;
    public final FirestoreManager manager;
    public final FireStoreCollection collection;
    public final d_2 callback;

    /**
     * The scope arrives as a g0_2 but is stored as a Q_2. That is why onEvent can always cast it
     * back to g0_2.
     */
    public FirestoreCollectionListener(g0_2 scope, FirestoreManager manager, FireStoreCollection collection, d_2 callback) {
        this.scope = scope;
        this.manager = manager;
        this.collection = collection;
        this.callback = callback;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        FireStoreCollection collection = this.collection;
        // The snapshot and error are passed on unchanged, so listenOnCollection2 decides how to
        // handle a null snapshot or a non-null error.
        FirestoreManager.listenOnCollection2((g0_2) this.scope, this.manager, collection, callback, (QuerySnapshot) value, error);
    }
}
