/*
 * One-argument callback over one captured value. Variant picks the branch, and that branch sets
 * how both the argument and the capture are cast: building swipe card content from a list, passing
 * a picked file Uri on to a listener, or applying rewarded lives to a learning game state.
 */
package tech.belvizo.semester.app.ui.components.swipecards;

import Yc.l_2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import tech.belvizo.semester.document.ui.local.components.PdfFilePickerKt;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;

public final class LazySwipeCardsFilePickerLambda implements l_2 {
    // Selects which of the shared lambda bodies runs.
    public final int variant;
    public final Object captured;

    public LazySwipeCardsFilePickerLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        // Variant 0 expects a LazySwipeCardsScope argument, variant 1 a Uri, and any other value a
        // LearningGameState.
        switch (this.variant) {
            case 0:
                LazySwipeCardsScope scope = (LazySwipeCardsScope) p1;
                // The capture must be an ArrayList at runtime, since the List cast alone would not
                // satisfy the ArrayList cast.
                return LazySwipeCardsKt.swipeCardsContent((ArrayList) (List) this.captured, scope);
            case 1:
                Uri uri = (Uri) p1;
                return PdfFilePickerKt.notifyFileSelected((l_2) this.captured, uri);
            default:
                LearningGameState activeState = (LearningGameState) p1;
                // The captured controller is passed as an explicit argument to this static method
                // along with the incoming state.
                return LearningGameController.applyRewardedLives((LearningGameController) this.captured, activeState);
        }
    }
}
