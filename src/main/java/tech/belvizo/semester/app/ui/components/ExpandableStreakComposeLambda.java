package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.dashboard.components.StreakDialogKt;

// Composable restart lambda: kind selects the function that receives the
// captured flags together with the composer and changed flags.
public final class ExpandableStreakComposeLambda implements p_2 {
  public final int kind;
  public final int flags;

  /**
   * Both parameters are ints with flags first, so a swapped pair compiles and picks the wrong
   * preview.
   */
  public ExpandableStreakComposeLambda(final int flags, final int kind) {
    this.kind = kind;
    this.flags = flags;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    int $changed = (Integer) p1;
    // Anything but 0 runs the streak dialog preview.
    switch (_kind) {
      case 0:
        return ExpandableTextKt.recomposeExpandableTextPreview(flags, $composer, $changed);
      default:
        return StreakDialogKt.rerunStreakDialogPreview(flags, $composer, $changed);
    }
  }
}
