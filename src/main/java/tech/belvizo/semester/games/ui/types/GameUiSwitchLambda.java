/*
 * Holds one target object and an int, and forwards a two-argument invoke() to one of three
 * top-level functions chosen by kind: CardFlippingGameUiKt.flippingGameUiEntry for 0,
 * PresentationSwipeToScrollDocumentOnBoardingStepKt.restartSwipeToScrollDocumentOnBoardingStep for
 * 1, or ChatConfigTtsModelSelectionUiKt.showTtsModelSelection otherwise. Each branch casts target
 * to the type its function expects, casts the first argument to j_2, unboxes the second from an
 * Integer and returns the result as is.
 */
package tech.belvizo.semester.games.ui.types;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.presentation.ui.components.events.PresentationSwipeToScrollDocumentOnBoardingStepKt;
import tech.belvizo.semester.tts.ui.ChatConfigTtsModelSelectionUiKt;

public final class GameUiSwitchLambda implements p_2 {
    /**
     * Passed unchanged in every branch as the int that follows the target.
     */
    public final int changed;
    // Selects which composable this instance restarts.
    public final int kind;
    public final Object target;

    public GameUiSwitchLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        switch (this.kind) {
            case 0:
                LearningGameViewModel viewModel = (LearningGameViewModel) this.target;
                j_2 composer = (j_2) rawComposer;
                return CardFlippingGameUiKt.flippingGameUiEntry(viewModel, this.changed, composer, ((Integer) rawFlags).intValue());
            case 1:
                a_2 onStepAction = (a_2) this.target;
                j_2 composer1 = (j_2) rawComposer;
                return PresentationSwipeToScrollDocumentOnBoardingStepKt.restartSwipeToScrollDocumentOnBoardingStep(onStepAction, this.changed, composer1, ((Integer) rawFlags).intValue());
            // Any kind other than 0 or 1 lands here, so the target must then be a ChatUiManager or
            // the cast throws ClassCastException; a null second argument throws
            // NullPointerException on unboxing in every branch.
            default:
                ChatUiManager uiManager = (ChatUiManager) this.target;
                j_2 composer2 = (j_2) rawComposer;
                return ChatConfigTtsModelSelectionUiKt.showTtsModelSelection(uiManager, this.changed, composer2, ((Integer) rawFlags).intValue());
        }
    }
}
