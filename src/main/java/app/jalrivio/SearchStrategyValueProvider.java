/*
 * Serves as a nine-way no-argument supplier: the type fixed at construction selects one branch per
 * invoke() call, returning an enum serializer for search strategies, the static
 * InstancePair.first, or the result of one of seven factory calls. InstancePair.second is handed
 * out by ExactOnSingleWordValueProvider.
 */
package app.jalrivio;

import functions.Function0;
import instances.InstancePair;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.chat.ui.components.ChatBottomSheetToolBarKt;
import tech.belvizo.semester.core.domain.usecases.GetNetworkStatusUseCaseKt;
import tech.belvizo.semester.course.ui.components.CourseOnBoardingKt;
import tech.belvizo.semester.games.ui.events.LearningGameFeedbackEventKt;
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayoutKt;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentDownloadDialogLottieKt;
import tech.belvizo.semester.profile.ui.EmailVerificationKt;

public final class SearchStrategyValueProvider implements Function0 {
    public SearchStrategyValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 7 each have a case; 8 and every other value, negatives included, return the
        // result of EmailVerificationKt.noOp().
        switch (this.type) {
            case 0:
                // Two names match two null annotation slots by position.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.SearchStrategy", SearchStrategy.values(), new String[]{"none", "stopIfEnoughMatches"}, new Annotation[][]{null, null});
            case 1:
                // This case reads a static field rather than calling a method, so it returns
                // whatever InstancePair.first holds at that moment.
                return InstancePair.first;
            case 2:
                return ChatBottomSheetToolBarKt.previewOnDelete();
            case 3:
                return GetNetworkStatusUseCaseKt.hasInternetByDefault();
            case 4:
                return CourseOnBoardingKt.noOpPreviewCallback();
            case 5:
                return LearningGameFeedbackEventKt.bottomSheetNoOpAction();
            case 6:
                return AdCountDownLayoutKt.noOpDefaultAction();
            case 7:
                return DocumentDownloadDialogLottieKt.noOpLayoutAction();
            default:
                return EmailVerificationKt.noOp();
        }
    }

	public final int type;
}
