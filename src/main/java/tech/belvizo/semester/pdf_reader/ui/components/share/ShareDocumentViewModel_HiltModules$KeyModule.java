package tech.belvizo.semester.pdf_reader.ui.components.share;

/** Provides the class name used as the view model's key. */
public final class ShareDocumentViewModel_HiltModules$KeyModule {
  /**
   * The string must equal the view model's full package and class name, so update it if that class
   * is moved or renamed.
   */
  public static String provide() {
    return "tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel";
  }

  /**
   * This class is never instantiated; only the static provider is used.
   */
  private ShareDocumentViewModel_HiltModules$KeyModule() {
  }
}
