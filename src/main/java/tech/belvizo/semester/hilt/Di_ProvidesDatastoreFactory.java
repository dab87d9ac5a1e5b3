package tech.belvizo.semester.hilt;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;

import android.content.Context;

import javax.inject.Provider;

/**
 * Supplies the DataStore of Preferences for a Context. Each get() asks the context provider and the module
 * again, keeping nothing.
 */
public final class Di_ProvidesDatastoreFactory implements Provider {
  private final Provider<Context> contextProvider;

  public Di_ProvidesDatastoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providesDatastore(contextProvider.get());
  }

  public static Di_ProvidesDatastoreFactory create(Provider<Context> contextProvider) {
    return new Di_ProvidesDatastoreFactory(contextProvider);
  }

  public static DataStore<Preferences> providesDatastore(Context context) {
    DataStore<Preferences> datastore = Di.INSTANCE.providesDatastore(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(datastore);
    return datastore;
  }
}
