package tech.belvizo.semester;

import androidx.lifecycle.ViewModel;

/**
 * Hilt's modules for MainActivityViewModel: the key is in MainActivityViewModel_HiltModules$KeyModule,
 * the binding of the ViewModel into the map is here.
 */
public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  /**
   * Binds MainActivityViewModel into the ViewModel map under its key. The component writes that
   * binding out itself (ViewModelCImpl, case 11), so nothing calls this.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
