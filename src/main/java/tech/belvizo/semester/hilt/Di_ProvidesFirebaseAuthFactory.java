/*
 * Supplies FirebaseAuth with no inputs: get() calls the static providesFirebaseAuth, which asks
 * Di.INSTANCE.providesFirebaseAuth and rejects null. The factory has no state, so create() hands
 * out the one instance held by InstanceHolder.
 */
package tech.belvizo.semester.hilt;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

public final class Di_ProvidesFirebaseAuthFactory implements Provider {
  @Override
  public FirebaseAuth get() {
    return providesFirebaseAuth();
  }

  public static Di_ProvidesFirebaseAuthFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FirebaseAuth providesFirebaseAuth() {
    FirebaseAuth auth = Di.INSTANCE.providesFirebaseAuth();
    dagger.internal.Preconditions.checkNotNullFromProvides(auth);
    return auth;
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first used, then reused by every create().
     */
    private static final Di_ProvidesFirebaseAuthFactory INSTANCE = new Di_ProvidesFirebaseAuthFactory();

    private InstanceHolder() {}

    public static Di_ProvidesFirebaseAuthFactory getInstance() {
      return INSTANCE;
    }
  }
}
