/*
 * Supplies the ShareDocumentViewModel key string through javax.inject.Provider. Both get and the
 * static provide read ShareDocumentViewModel_HiltModules$KeyModule.provide() and pass the result
 * through Dagger's checkNotNullFromProvides before returning it. create returns one shared
 * instance kept by the nested InstanceHolder.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

public final class ShareDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ShareDocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ShareDocumentViewModel_HiltModules$KeyModule.provide();
    // Throws at once if the module returned null, so a missing key fails here and not at a later
    // use.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The JVM initialises INSTANCE when this holder class is first used, so the shared factory is
   * created lazily and only once.
   */
  public static final class InstanceHolder {
    private static final ShareDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareDocumentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ShareDocumentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
