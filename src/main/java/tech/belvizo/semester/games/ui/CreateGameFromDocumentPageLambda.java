/*
 * Stores four texts, a number, the navController, a LearningGameViewModel and two flag integers,
 * then on each invoke replays them into
 * CreateGameFromDocumentPageKt.createGameFromDocumentPageEntry together with the Composer and
 * integer it receives.
 */
package tech.belvizo.semester.games.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import i4.l_2;

public final class CreateGameFromDocumentPageLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final int number;
    public final String thirdText;
    public final String fourthText;
    public final l_2 navController;
    public final LearningGameViewModel viewModel;
    /**
     * changed and defaults stay fixed across calls, while the second invoke argument can differ
     * each time; all three reach the entry function as given.
     */
    public final int changed;
    public final int defaults;

    public CreateGameFromDocumentPageLambda(String firstText, String secondText, int number, String thirdText, String fourthText, l_2 navController, LearningGameViewModel viewModel, int changed, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        // The second argument must be an Integer, since it is unboxed before the call and a null
        // or other type throws.
        int intValue = ((Integer) rawFlags).intValue();
        Composer composer = (Composer) rawComposer;
        return CreateGameFromDocumentPageKt.createGameFromDocumentPageEntry(firstText, secondText, number, thirdText, fourthText, navController, viewModel, changed, defaults, composer, intValue);
    }
}
