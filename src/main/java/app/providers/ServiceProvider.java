/*
 * Returns a value picked by an integer fixed at construction. Each call to invoke switches on
 * selector: selectors 0 and 2 through 6 each call a static provideValue on a different class,
 * selector 1 builds its value through b_2.a, and every other value, negatives included, falls
 * through to the default.
 */
package app.providers;

import K4.b_2;

import K5.r0_2;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl;
import tech.belvizo.semester.app.ui.components.IconText;
import tech.belvizo.semester.core.data.models.UserKt;
import tech.belvizo.semester.core.domain.usecases.StreamUserUseCase;
import tech.belvizo.semester.course.ui.components.CourseOnBoardingKt;
import tech.belvizo.semester.llm.data.repositories.LanguageModelsRepositoryImpl;
import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;

/**
 * No-argument provider whose returned value is chosen by {@code selector}.
 */
public final class ServiceProvider implements Yc.a_2 {

    /** Identifies which value this instance provides. */
    public final int selector;

    /**
     * @param selector the operation selector constant
     */
    public ServiceProvider(int selector) {
        // Never reassigned, so an instance returns from the same branch on every call.
        this.selector = selector;
    }

    /** Dispatches based on the selector. */
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return UserKt.provideValue();
            // Passes a qualified type name, every r0_2 constant, and two one-element arrays: the
            // name "default" and a null annotation array.
            case 1: return b_2.a("com.algolia.client.model.search.SearchTypeDefault", r0_2.values(),
                    new String[]{"default"}, new Annotation[][]{null});
            case 2: return AppRepositoryFirestoreImpl.provideValue();
            case 3: return IconText.provideValue();
            case 4: return StreamUserUseCase.provideValue();
            case 5: return CourseOnBoardingKt.provideValue();
            case 6: return LanguageModelsRepositoryImpl.provideValue();
            default: return PresentationFeedbackEventKt.provideValue();
        }
    }
}
