/*
 * Holds three untyped captured values, a flag integer and a variant, and on invoke with a composer
 * and changed value forwards them to one of three functions. The meaning and required type of
 * first, second and third depend entirely on the variant.
 */
package tech.belvizo.semester.auth.components;

import H0.Composer;

import Yc.Function1;
import Yc.Function2;

import java.util.List;

import tech.belvizo.semester.llm.data.LanguageModel;
import tech.belvizo.semester.llm.ui.components.LlmDropDownUiKt;
import tech.belvizo.semester.presentation.ui.PresentationScreenKt;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class MultiTargetComposableLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    // selects which composable the captured values are forwarded to
    public final int kind;

    /**
     * The variant comes last in the constructor but is stored first. Swapping it with the flag
     * integer would compile, since both are int.
     */
    public MultiTargetComposableLambda(Object first, Object second, Object third, int $changed, int variant) {
        this.kind = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = $changed;
    }

    @Override
    // Yc.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer and changed casts are repeated in each branch, so a bad argument fails the
        // same way whichever branch runs.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                // Variant 0 expects two Strings and a Function1, in that order.
                return FieldsKt.phoneNumberFieldRecompose((String) first, (String) second, (Function1) third, changedFlags, composer, $changed);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                // Variant 1 expects a LanguageModel, a raw List and a Function1.
                return LlmDropDownUiKt.restartLlmDropDownUi((LanguageModel) first, (List) second, (Function1) third, changedFlags, composer, $changed);
            }
            // Any other variant casts the values to i_2, l_2 and PresentationViewModel, so
            // mismatched captures fail here at invoke time.
            default: {
                Composer composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                return PresentationScreenKt.presentationSettingsStrip((i0.i_2) first, (i4.l_2) second, (PresentationViewModel) third, changedFlags, composer, $changed);
            }
        }
    }
}
