/*
 * Supplies FirebaseAnalytics for a Context: get() reads the Context provider and passes the result
 * to the static providesFirebaseAnalytics, which calls Di.INSTANCE.providesFirebaseAnalytics and
 * turns a null result into a NullPointerException through Dagger's checkNotNullFromProvides. The
 * factory keeps no instance, so each get() repeats both calls.
 */
package tech.belvizo.semester.hilt;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class Di_ProvidesFirebaseAnalyticsFactory implements Provider {
  private final Provider<Context> contextProvider;

  public Di_ProvidesFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(contextProvider.get());
  }

  public static Di_ProvidesFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
    return new Di_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(Context context) {
    FirebaseAnalytics analytics = Di.INSTANCE.providesFirebaseAnalytics(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
