/*
 * Base for a Firebase messaging service that injects its own fields when Android creates it.
 * onCreate calls inject before super.onCreate, so the fields are set before the Firebase service
 * starts. inject gets the component lazily through getComponentManager and casts it to
 * FcmPushNotificationsService_GeneratedInjector.
 */
package tech.belvizo.semester.core.domain.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class Hilt_FcmPushNotificationsService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager that one thread publishes under the lock is seen fully built by threads
   * that read it outside the lock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(/* service= */ this);
  }

  public final ServiceComponentManager getComponentManager() {
    // Double-checked: the second null test inside the lock stops two threads from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later inject call does nothing.
      injected = true;
      ((FcmPushNotificationsService_GeneratedInjector) this.generatedComponent()).injectFcmPushNotificationsService((FcmPushNotificationsService) this);
    }
  }
}
