/*
 * Sends the argument of invoke to one of six static functions chosen by kind and returns that
 * function's result. Each case casts the argument to its own type, from an n0_2 for kind 0 to a
 * PostRegistrationUiState for kind 5 and above.
 */
package tech.belvizo.semester.app.ui.components;

import a1.n0_2;

import Yc.l_2;

import i4.L_2;

import tech.belvizo.semester.auth.auth_page.RegistrationPageKt;
import tech.belvizo.semester.chat.ui.ChatState;
import tech.belvizo.semester.chat.ui.ChatUiManagerImpl;
import tech.belvizo.semester.monetization.data.models.RewardItem;
import tech.belvizo.semester.monetization.ui.ShopLayoutKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.PostRegistrationUiState;

// One-argument function: kind selects which static function gets the argument.
public final class UnaryRegistrationDispatcher implements l_2 {
  /**
   * Negative values also reach the default case, and so the onboarding preferences call.
   */
  public final int kind;

  public UnaryRegistrationDispatcher(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(final Object p0) {
    int _kind = kind;
    switch (_kind) {
      case 0:
        return FlipCardKt.applyFlippedGraphicsLayer((n0_2) p0);
      case 1:
        return PexelsHorizontalImagePickerKt.ignoreSearchSubmit((String) p0);
      case 2:
        return RegistrationPageKt.navigateToDashboardWithPopUp((L_2) p0);
      case 3:
        // clearText is called statically with the state as its argument, not on a manager
        // instance.
        return ChatUiManagerImpl.clearText((ChatState) p0);
      case 4:
        return ShopLayoutKt.ignoreRewardItemClick((RewardItem) p0);
      default:
        return NewUserOnBoardingViewModel.getPossiblePreferencesState((PostRegistrationUiState) p0);
    }
  }
}
