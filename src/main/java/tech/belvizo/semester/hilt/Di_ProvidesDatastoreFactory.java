package tech.belvizo.semester.hilt;

import F2.l_2;

import J2.d_2;

import android.content.Context;

import zc.a_2;

/**
 * Supplies the l_2 of d_2 for a Context. Each get() asks the context provider and the module
 * again, keeping nothing.
 */
public final class Di_ProvidesDatastoreFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public Di_ProvidesDatastoreFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public l_2<d_2> get() {
    return providesDatastore(contextProvider.get());
  }

  public static Di_ProvidesDatastoreFactory create(a_2<Context> contextProvider) {
    return new Di_ProvidesDatastoreFactory(contextProvider);
  }

  public static l_2<d_2> providesDatastore(Context context) {
    l_2<d_2> datastore = Di.INSTANCE.providesDatastore(context);
    l7.a_2.f(datastore);
    return datastore;
  }
}
