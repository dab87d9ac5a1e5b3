/*
 * Serves as a six-way no-argument supplier keyed by the type given at construction; invoke()
 * either calls a factory or, for type 1, returns the static InstancePair.second, whose counterpart
 * InstancePair.first is handed out by SearchStrategyValueProvider.
 */
package app.jalrivio;

import functions.Function0;
import instances.InstancePair;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.ui.events.AppScreenEventsKt;
import tech.belvizo.semester.app.ui.navigation.DashBoardPageRoute;
import tech.belvizo.semester.core.data.repositories.UserRepositoryImp;
import tech.belvizo.semester.pdf_reader.ui.components.MakeSemesterDefaultReaderKt;

public final class ExactOnSingleWordValueProvider implements Function0 {
    public ExactOnSingleWordValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // The switch reads only the final type, so one instance always takes the same branch; 5
        // and any unlisted value reach the default.
        switch (this.type) {
            case 0:
                // Three names line up by position with three null annotation slots.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.ExactOnSingleWordQuery", ExactOnSingleWordQuery.values(), new String[]{"attribute", "none", "word"}, new Annotation[][]{null, null, null});
            case 1:
                return InstancePair.second;
            case 2:
                return AppScreenEventsKt.noOpHandler();
            case 3:
                return DashBoardPageRoute.createSerializer3();
            case 4:
                return UserRepositoryImp.createFirebaseAuth();
            default:
                return MakeSemesterDefaultReaderKt.missedOpportunityPreviewNoOp();
        }
    }

	public final int type;
}
