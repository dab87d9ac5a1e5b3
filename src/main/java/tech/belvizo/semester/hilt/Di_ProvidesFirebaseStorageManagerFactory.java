package tech.belvizo.semester.hilt;

import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;

import zc.a_2;

/**
 * Has no state, so create() returns one shared instance; get() still calls the module on every
 * use.
 */
public final class Di_ProvidesFirebaseStorageManagerFactory implements a_2 {
  @Override
  public FirebaseStorageManager get() {
    return providesFirebaseStorageManager();
  }

  public static Di_ProvidesFirebaseStorageManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FirebaseStorageManager providesFirebaseStorageManager() {
    FirebaseStorageManager manager = Di.INSTANCE.providesFirebaseStorageManager();
    l7.a_2.f(manager);
    return manager;
  }

  /**
   * INSTANCE is created once, when getInstance first loads this holder class.
   */
  public static final class InstanceHolder {
    private static final Di_ProvidesFirebaseStorageManagerFactory INSTANCE = new Di_ProvidesFirebaseStorageManagerFactory();

    private InstanceHolder() {}

    public static Di_ProvidesFirebaseStorageManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
