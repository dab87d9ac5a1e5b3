/*
 * Serves as a four-way no-argument supplier: the final type set in the constructor picks, for each
 * invoke() call, a SortRemainingBy enum serializer or the result of one of three UI factories.
 */
package app.jalrivio;

import functions.Function0;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.ui.AppScaffoldKt;
import tech.belvizo.semester.app.ui.events.GetDailyFreeCoinsPopUpUiKt;
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayoutKt;

public final class SortRemainingByValueProvider implements Function0 {
    public SortRemainingByValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 2 are matched; 3 and every other value return the result of
        // AdCountDownLayoutKt.noOpAdCallback().
        switch (this.type) {
            case 0:
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.SortRemainingBy", SortRemainingBy.values(), new String[]{"count", "alpha", "hidden"}, new Annotation[][]{null, null, null});
            case 1:
                return AppScaffoldKt.noOpScaffoldAction();
            case 2:
                return GetDailyFreeCoinsPopUpUiKt.onGetRewardClicked();
            default:
                return AdCountDownLayoutKt.noOpAdCallback();
        }
    }

	public final int type;
}
