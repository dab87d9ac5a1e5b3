/*
 * Stores the arguments of one of two composable calls and replays the chosen one with the composer
 * and changed flags given to invoke. With kind 0, first must be a modifier and second a List. With
 * any other kind, both must be a_2 values, because the casts happen only at invoke.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import java.util.List;

import tech.belvizo.semester.dashboard.sections.StorageAccessDashBoardSectionKt;

// Composable restart lambda: kind 0 restarts the rating display layout,
// any other kind the storage access dialog.
public final class RatingStorageComposeLambda implements p_2 {
  /**
   * Only 0 selects the rating layout; all other values, negatives included, select the storage
   * dialog.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final int flags;
  public final int extra;

  public RatingStorageComposeLambda(final Object first, final Object second,
      final int flags, final int extra, final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.flags = flags;
    this.extra = extra;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    switch (kind) {
      case 0: {
        j_2 $composer = (j_2) p0;
        int $changed = (Integer) p1;
        return RatingUisKt.recomposeRatingDisplayLayout((androidx.compose.ui.e_2) first, (List) second, flags, extra, $composer, $changed);
      }
      default: {
        j_2 $composer = (j_2) p0;
        int $changed = (Integer) p1;
        return StorageAccessDashBoardSectionKt.showGrantedStorageAccessDialog((a_2) first, (a_2) second, flags, extra, $composer, $changed);
      }
    }
  }
}
