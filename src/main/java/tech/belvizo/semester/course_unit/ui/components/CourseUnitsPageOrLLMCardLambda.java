/*
 * Shares one Function2 class between two Compose bodies, and each constructor fixes lambdaId. The
 * first constructor sets id 0 and carries a CourseUnitViewModel and a Yc.r_2 for
 * CourseUnitsPageOnBoardingKt.showCourseUnitsScreenOnBoarding. The second sets id 1 and carries a
 * LanguageModel and a Function0 for LLMCardUiKt.restartLLMCardUi. In both, $content holds the
 * Modifier, and the two ints are passed through with the Composer and incoming int.
 */
package tech.belvizo.semester.course_unit.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.llm.data.LanguageModel;
import tech.belvizo.semester.llm.ui.components.LLMCardUiKt;

public final class CourseUnitsPageOrLLMCardLambda implements Function2 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Always the Modifier from either constructor.
     */
    public final Modifier $content;
    /**
     * Holds the CourseUnitViewModel under id 0 and the LanguageModel under id 1.
     */
    public final Object $modifier;
    /**
     * Typed as kotlin.Function so it can hold either the Yc.r_2 or the Function0, and each branch
     * casts it.
     */
    public final Function $callback;
    public final int $$changed;
    public final int $$default;

    /**
     * Only this constructor sets id 0.
     */
    public CourseUnitsPageOrLLMCardLambda(Modifier modifier, CourseUnitViewModel courseUnitViewModel, Yc.r_2 function, int i, int i2) {
        this.lambdaId = 0;
        this.$content = modifier;
        this.$modifier = courseUnitViewModel;
        this.$callback = function;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            default:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.lambdaId) {
            case 0:
                return CourseUnitsPageOnBoardingKt.showCourseUnitsScreenOnBoarding(this.$content, (CourseUnitViewModel) this.$modifier, (Yc.r_2) this.$callback, this.$$changed, this.$$default, composer, i);
            default:
                // The LLM card takes the model first and the Modifier second, the reverse of the
                // onboarding call above.
                return LLMCardUiKt.restartLLMCardUi((LanguageModel) this.$modifier, this.$content, (Function0) this.$callback, this.$$changed, this.$$default, composer, i);
        }
    }

    /**
     * Only this constructor sets id 1. It fills the same fields with different types, so adding a
     * constructor must keep the id and field types consistent with the casts.
     */
    public CourseUnitsPageOrLLMCardLambda(LanguageModel languageModel, Modifier modifier, Function0 function0, int i, int i2) {
        this.lambdaId = 1;
        this.$modifier = languageModel;
        this.$content = modifier;
        this.$callback = function0;
        this.$$changed = i;
        this.$$default = i2;
    }
}
