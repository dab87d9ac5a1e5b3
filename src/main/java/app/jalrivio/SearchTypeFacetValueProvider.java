/*
 * Serves as a five-way no-argument supplier keyed by the constructor's type: invoke() returns a
 * SearchTypeFacet enum serializer or the result of one of four UI factory calls, covering popup,
 * ad countdown, PDF onboarding and download dialog code.
 */
package app.jalrivio;

import functions.Function0;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.ui.events.GetDailyFreeCoinsPopUpUiKt;
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayoutKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenOnBoardingKt;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentDownloadDialogLottieKt;

public final class SearchTypeFacetValueProvider implements Function0 {
    public SearchTypeFacetValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 3 match a case; 4 and any other value reach
        // DocumentDownloadDialogLottieKt.noOpPointerAction().
        switch (this.type) {
            case 0:
                // The one name "facet" pairs with the one null annotation slot.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.SearchTypeFacet", SearchTypeFacet.values(), new String[]{"facet"}, new Annotation[][]{null});
            case 1:
                return GetDailyFreeCoinsPopUpUiKt.onCloseEvent();
            case 2:
                return AdCountDownLayoutKt.onGoPremium();
            case 3:
                return PdfScreenOnBoardingKt.unitValue();
            default:
                return DocumentDownloadDialogLottieKt.noOpPointerAction();
        }
    }

	public final int type;
}
