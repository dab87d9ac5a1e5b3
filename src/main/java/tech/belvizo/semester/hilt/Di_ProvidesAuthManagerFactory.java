package tech.belvizo.semester.hilt;

import com.google.firebase.auth.FirebaseAuth;

import tech.belvizo.semester.core.domain.repositories.UserRepository;
import tech.belvizo.semester.firebase.auth.AuthManager;

import zc.a_2;

/**
 * Supplies an AuthManager from a UserRepository provider and a FirebaseAuth provider. No result is
 * kept, so each get() calls the module again.
 */
public final class Di_ProvidesAuthManagerFactory implements a_2 {
  private final a_2<UserRepository> userRepoProvider;

  private final a_2<FirebaseAuth> firebaseAuthProvider;

  public Di_ProvidesAuthManagerFactory(a_2<UserRepository> userRepoProvider,
      a_2<FirebaseAuth> firebaseAuthProvider) {
    this.userRepoProvider = userRepoProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AuthManager get() {
    // Java evaluates arguments left to right, so the user repository is fetched before
    // FirebaseAuth.
    return providesAuthManager(userRepoProvider.get(), firebaseAuthProvider.get());
  }

  public static Di_ProvidesAuthManagerFactory create(a_2<UserRepository> userRepoProvider,
      a_2<FirebaseAuth> firebaseAuthProvider) {
    return new Di_ProvidesAuthManagerFactory(userRepoProvider, firebaseAuthProvider);
  }

  public static AuthManager providesAuthManager(UserRepository userRepo,
      FirebaseAuth firebaseAuth) {
    AuthManager manager = Di.INSTANCE.providesAuthManager(userRepo, firebaseAuth);
    l7.a_2.f(manager);
    return manager;
  }
}
