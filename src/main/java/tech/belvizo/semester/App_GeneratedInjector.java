package tech.belvizo.semester;

/**
 * Hilt_App casts its generated component to this type, so the component must implement it.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
