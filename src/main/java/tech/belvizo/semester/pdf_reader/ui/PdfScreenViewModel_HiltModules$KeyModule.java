/*
 * Its static provide method returns the fully qualified name of PdfScreenViewModel as a string
 * key.
 */
package tech.belvizo.semester.pdf_reader.ui;

public final class PdfScreenViewModel_HiltModules$KeyModule {
  private PdfScreenViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
      return "tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel";
  }
}
