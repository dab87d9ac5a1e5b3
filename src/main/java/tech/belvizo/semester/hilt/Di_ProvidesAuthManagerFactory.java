/*
 * Builds an AuthManager from a UserRepository and a FirebaseAuth: get() asks each stored provider
 * once per call and hands both results to the static providesAuthManager, which calls
 * Di.INSTANCE.providesAuthManager and fails on a null result. create() only wraps the two
 * providers, and nothing is cached between calls.
 */
package tech.belvizo.semester.hilt;

import com.google.firebase.auth.FirebaseAuth;

import tech.belvizo.semester.core.domain.repositories.UserRepository;
import tech.belvizo.semester.firebase.auth.AuthManager;

import javax.inject.Provider;

public final class Di_ProvidesAuthManagerFactory implements Provider {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public Di_ProvidesAuthManagerFactory(Provider<UserRepository> userRepoProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.userRepoProvider = userRepoProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AuthManager get() {
    // Arguments are evaluated left to right, so the user repository provider is always asked
    // before the FirebaseAuth one.
    return providesAuthManager(userRepoProvider.get(), firebaseAuthProvider.get());
  }

  public static Di_ProvidesAuthManagerFactory create(Provider<UserRepository> userRepoProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new Di_ProvidesAuthManagerFactory(userRepoProvider, firebaseAuthProvider);
  }

  public static AuthManager providesAuthManager(UserRepository userRepo,
      FirebaseAuth firebaseAuth) {
    AuthManager manager = Di.INSTANCE.providesAuthManager(userRepo, firebaseAuth);
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
