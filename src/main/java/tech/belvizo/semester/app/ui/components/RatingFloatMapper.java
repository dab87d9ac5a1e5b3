package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

// Passes the received Float on to RatingUisKt.ignoreRatingScreenPreviewChange.
public final class RatingFloatMapper implements l_2 {
  @Override
  public Object invoke(final Object p0) {
    // Any argument other than a Float or null throws ClassCastException here.
    return RatingUisKt.ignoreRatingScreenPreviewChange((Float) p0);
  }
}
