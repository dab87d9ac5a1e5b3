/*
 * Serves as a seven-way no-argument supplier: the type fixed at construction picks, on each
 * invoke() call, between an enum serializer for match levels, the SingletonHolder.INSTANCE field,
 * and five factory calls from UI and route code.
 */
package app.jalrivio;

import functions.Function0;
import instances.SingletonHolder;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.ai_actions.ui.components.SeeMoreActionsUiKt;
import tech.belvizo.semester.app.ui.events.AppScreenEventsKt;
import tech.belvizo.semester.app.ui.navigation.NotificationsPageRoute;
import tech.belvizo.semester.presentation.ui.components.events.PresentationSwipeToScrollDocumentOnBoardingStepKt;
import tech.belvizo.semester.universities.ui.components.UniversityItemLayoutKt;

public final class MatchLevelValueProvider implements Function0 {
    public MatchLevelValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 5 match their own case; 6, or any negative or larger value, returns
        // UniversityItemLayoutKt.unitLambda().
        switch (this.type) {
            case 0:
                // The names none, partial and full sit in the same positions as their three null
                // annotation slots.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.MatchLevel", MatchLevel.values(), new String[]{"none", "partial", "full"}, new Annotation[][]{null, null, null});
            case 1:
                return SingletonHolder.INSTANCE;
            case 2:
                return SeeMoreActionsUiKt.emptyCallback();
            case 3:
                return AppScreenEventsKt.noOpAction();
            case 4:
                return NotificationsPageRoute.createSerializer5();
            case 5:
                return PresentationSwipeToScrollDocumentOnBoardingStepKt.noOpDocumentSwipeDismiss();
            default:
                return UniversityItemLayoutKt.unitLambda();
        }
    }

	public final int type;
}
