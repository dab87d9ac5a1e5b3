/*
 * Supplies a FirebaseStorageManager that needs no inputs: get() calls the static
 * providesFirebaseStorageManager, which takes the object from
 * Di.INSTANCE.providesFirebaseStorageManager and throws NullPointerException if it is null. The
 * factory has no fields, so create() returns one shared instance from InstanceHolder instead of
 * building a new one.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;

import javax.inject.Provider;

public final class Di_ProvidesFirebaseStorageManagerFactory implements Provider {
  @Override
  public FirebaseStorageManager get() {
    return providesFirebaseStorageManager();
  }

  public static Di_ProvidesFirebaseStorageManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FirebaseStorageManager providesFirebaseStorageManager() {
    FirebaseStorageManager manager = Di.INSTANCE.providesFirebaseStorageManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  public static final class InstanceHolder {
    private static final Di_ProvidesFirebaseStorageManagerFactory INSTANCE = new Di_ProvidesFirebaseStorageManagerFactory();

    private InstanceHolder() {}

    public static Di_ProvidesFirebaseStorageManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
