/*
 * Supplies the fully qualified name of ShopScreenViewModel as a constant string key.
 */
package tech.belvizo.semester.monetization.ui;

public final class ShopScreenViewModel_HiltModules$KeyModule {
  private ShopScreenViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "tech.belvizo.semester.monetization.ui.ShopScreenViewModel";
  }
}
