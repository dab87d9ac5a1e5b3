/*
 * Serves as a six-way no-argument supplier: invoke() switches on the type fixed at construction
 * and returns either an enum serializer for the remove-words options or the result of one of five
 * factory calls from UI, route and onboarding code.
 */
package app.jalrivio;

import functions.Function0;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.ai_actions.ui.components.TutorLoadingUiKt;
import tech.belvizo.semester.app.ui.navigation.Route;
import tech.belvizo.semester.games.ui.events.LearningGameFeedbackEventKt;
import tech.belvizo.semester.presentation.ui.components.events.PresentationSwipeToScrollInteractionsOnBoardingStepKt;
import tech.belvizo.semester.profile.ui.onboarding.OnBoardingPageKt;

public final class RemoveWordsValueProvider implements Function0 {
    public RemoveWordsValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 4 match a case; 5 and any other value return
        // OnBoardingPageKt.createPageIndexState().
        switch (this.type) {
            case 0:
                // Four names pair by position with four null annotation slots.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.RemoveWordsIfNoResults", RemoveWordsIfNoResults.values(), new String[]{"none", "lastWords", "firstWords", "allOptional"}, new Annotation[][]{null, null, null, null});
            case 1:
                return TutorLoadingUiKt.noOp();
            case 2:
                return Route.createSerializer();
            case 3:
                return LearningGameFeedbackEventKt.previewNoOpAction();
            case 4:
                return PresentationSwipeToScrollInteractionsOnBoardingStepKt.noOpInteractionsSwipeDismiss();
            default:
                return OnBoardingPageKt.createPageIndexState();
        }
    }

	public final int type;
}
