package tech.belvizo.semester.hilt;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import zc.a_2;

/**
 * Supplies FirebaseAnalytics for a Context. Each get() fetches the context and calls the module
 * again, keeping nothing.
 */
public final class Di_ProvidesFirebaseAnalyticsFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public Di_ProvidesFirebaseAnalyticsFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(contextProvider.get());
  }

  public static Di_ProvidesFirebaseAnalyticsFactory create(a_2<Context> contextProvider) {
    return new Di_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  /**
   * Callable without a factory instance when the Context is already at hand.
   */
  public static FirebaseAnalytics providesFirebaseAnalytics(Context context) {
    FirebaseAnalytics analytics = Di.INSTANCE.providesFirebaseAnalytics(context);
    l7.a_2.f(analytics);
    return analytics;
  }
}
