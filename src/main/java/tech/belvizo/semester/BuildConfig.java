package tech.belvizo.semester;

public final class BuildConfig {
  public static final String REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
}
