package tech.belvizo.semester;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.belvizo.semester.document.domain.services.DocumentSharingWorkerFactory;

/**
 * Sets workerFactory on the App instance the system created, since the application is not built
 * by a constructor that takes its dependencies.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DocumentSharingWorkerFactory> workerFactoryProvider;

  public App_MembersInjector(Provider<DocumentSharingWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<App> create(
      Provider<DocumentSharingWorkerFactory> workerFactoryProvider) {
    return new App_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(App instance,
      DocumentSharingWorkerFactory workerFactory) {
    // Assigns the field directly, so workerFactory cannot be private.
    instance.workerFactory = workerFactory;
  }
}
