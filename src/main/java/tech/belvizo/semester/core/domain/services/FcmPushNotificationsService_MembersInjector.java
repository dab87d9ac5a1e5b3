/*
 * Fills the userManager field of an FcmPushNotificationsService under Dagger's MembersInjector
 * contract. injectMembers takes a UserManager from the stored provider and passes it to the static
 * injectUserManager, which writes the field.
 */
package tech.belvizo.semester.core.domain.services;

import dagger.MembersInjector;

import tech.belvizo.semester.core.domain.usecases.UserManager;

import javax.inject.Provider;

public final class FcmPushNotificationsService_MembersInjector implements MembersInjector<FcmPushNotificationsService> {
  private final Provider<UserManager> userManagerProvider;

  public FcmPushNotificationsService_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<FcmPushNotificationsService> create(
      Provider<UserManager> userManagerProvider) {
    return new FcmPushNotificationsService_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(FcmPushNotificationsService instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(FcmPushNotificationsService instance,
      UserManager userManager) {
    // Stores the value as given, with no null check; the field must be visible from this package.
    instance.userManager = userManager;
  }
}
