/*
 * Injection hook that Hilt_FcmPushNotificationsService reaches by casting its component to this
 * type.
 */
package tech.belvizo.semester.core.domain.services;

public interface FcmPushNotificationsService_GeneratedInjector {
  void injectFcmPushNotificationsService(FcmPushNotificationsService fcmPushNotificationsService);
}
