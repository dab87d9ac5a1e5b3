/*
 * Supplies the fully qualified AuthViewModel class name as a string key for Hilt injection.
 */
package tech.belvizo.semester.auth.auth_page;

public final class AuthViewModel_HiltModules$KeyModule {
  private AuthViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "tech.belvizo.semester.auth.auth_page.AuthViewModel";
  }
}
