package tech.belvizo.semester;

/**
 * Holds the key for MainActivityViewModel. The private constructor keeps it from being
 * instantiated.
 */
public final class MainActivityViewModel_HiltModules$KeyModule {
  private MainActivityViewModel_HiltModules$KeyModule() {
  }

  /**
   * The string equals MainActivityViewModel's fully qualified name, so keep the two in step when
   * renaming or moving the class.
   */
  public static String provide() {
    return "tech.belvizo.semester.MainActivityViewModel";
  }
}
