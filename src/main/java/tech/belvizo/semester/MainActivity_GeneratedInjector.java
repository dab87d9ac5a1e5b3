package tech.belvizo.semester;

/**
 * Hilt_MainActivity casts its activity component to this type, so the component must implement
 * it.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
