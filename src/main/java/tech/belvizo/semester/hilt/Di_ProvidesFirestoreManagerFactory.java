/*
 * Supplies a FirestoreManager through the static providesFirestoreManager, which calls
 * Di.INSTANCE.providesFirestoreManager and refuses a null result; get() only delegates to it.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.firebase.fire_store.FirestoreManager;

import javax.inject.Provider;

public final class Di_ProvidesFirestoreManagerFactory implements Provider {
  @Override
  public FirestoreManager get() {
    return providesFirestoreManager();
  }

  public static Di_ProvidesFirestoreManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FirestoreManager providesFirestoreManager() {
    FirestoreManager manager = Di.INSTANCE.providesFirestoreManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first loaded; every create() returns this same field-free
     * factory.
     */
    private static final Di_ProvidesFirestoreManagerFactory INSTANCE = new Di_ProvidesFirestoreManagerFactory();

    private InstanceHolder() {}

    public static Di_ProvidesFirestoreManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
