/*
 * Serves as a five-way no-argument supplier keyed by the constructor's type: invoke() returns a
 * Mode enum serializer, the InstanceHolder.INSTANCE field, or the result of one of three
 * factories, the last being DownloadFileUseCase.createHttpClient().
 */
package app.jalrivio;

import functions.Function0;
import instances.InstanceHolder;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.ui.events.AppScreenEventsKt;
import tech.belvizo.semester.app.ui.navigation.OnDevicePdfsRoute;
import tech.belvizo.semester.core.domain.usecases.DownloadFileUseCase;

public final class ModeValueProvider implements Function0 {
    public ModeValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Type 4 and any unmatched value, for example -1, fall to the HTTP client branch.
        switch (this.type) {
            case 0:
                // Two names line up with two null annotation slots.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.Mode", Mode.values(), new String[]{"neuralSearch", "keywordSearch"}, new Annotation[][]{null, null});
            case 1:
                return InstanceHolder.INSTANCE;
            case 2:
                return AppScreenEventsKt.noOpCallback();
            case 3:
                return OnDevicePdfsRoute.createSerializer6();
            default:
                return DownloadFileUseCase.createHttpClient();
        }
    }

	public final int type;
}
