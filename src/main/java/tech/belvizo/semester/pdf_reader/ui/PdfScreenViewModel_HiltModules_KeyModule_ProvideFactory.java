/*
 * Serves the PDF screen view-model key as a javax.inject.Provider: get delegates to the static
 * provide, which reads the key module's string. create returns one shared instance from the nested
 * holder, whose static field the JVM initializes on first access.
 */
package tech.belvizo.semester.pdf_reader.ui;

public final class PdfScreenViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static PdfScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = PdfScreenViewModel_HiltModules$KeyModule.provide();
    // The key passes through checkNotNullFromProvides on every call before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final PdfScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PdfScreenViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
