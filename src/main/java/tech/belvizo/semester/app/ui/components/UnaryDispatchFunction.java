/*
 * Forwards the one argument of invoke to one of ten static functions and returns that function's
 * result. kind is set once at construction and picks both the function and the type the argument
 * is cast to. A caller must pass a value of that type; for example, kind 3 needs a PdfViewUiState
 * and kind 6 an Integer.
 */
package tech.belvizo.semester.app.ui.components;

import T.j_2;

import Yc.l_2;

import r0.m0_2;

import tech.belvizo.semester.auth.components.FieldsKt;
import tech.belvizo.semester.camera.CameraEventUiKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.profile.ui.ProfileActionItem;
import tech.belvizo.semester.profile.ui.onboarding.components.AppSimplifiesLearningKt;
import tech.belvizo.semester.universities.ui.UniversitiesUiState;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;
import tech.belvizo.semester.universities.ui.UniversityDetailsUiState;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;
import tech.belvizo.semester.utils.StringUtilsKt;

// One-argument function: kind selects which static function gets the argument.
public final class UnaryDispatchFunction implements l_2 {
  /**
   * Values 0 to 8 each select one case; 9 and every other value, negatives included, select the
   * string transform.
   */
  public final int kind;

  public UnaryDispatchFunction(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(final Object p0) {
    int _kind = kind;
    switch (_kind) {
      case 0:
        // Casting null succeeds in Java, so a null argument is not rejected here and reaches the
        // callee as null.
        return RatingUisKt.ignoreRatingDisplayLayoutChange((java.lang.Float) p0);
      case 1:
        return FieldsKt.emailKeyboardAction((m0_2) p0);
      case 2:
        return CameraEventUiKt.onPreviewReady((j_2) p0);
      case 3:
        // Cases 3, 7 and 8 hand the state object to a static method on a view model class and
        // return its result unchanged.
        return PdfScreenViewModel.withAccessDeniedError((PdfViewUiState) p0);
      case 4:
        return PresentationViewModel.loadingIdle((PresentationState.Loading) p0);
      case 5:
        return ProfileActionItem.noOpClick((ProfileActionItem) p0);
      case 6:
        return AppSimplifiesLearningKt.identityOffset((Integer) p0);
      case 7:
        return UniversitiesViewModel.hideSubmittedState((UniversitiesUiState) p0);
      case 8:
        return UniversityDetailsViewModel.clearAiSuggestionsState((UniversityDetailsUiState) p0);
      default:
        return StringUtilsKt.transformString((String) p0);
    }
  }
}
