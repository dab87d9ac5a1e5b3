/*
 * Stores one captured value and a variant. invoke() casts the value to the type the selected
 * static function expects and returns that function's result: a MutableState for the tutor-details
 * call, a List, a ModelEvaluation, or an EditProfileViewModel.
 */
package tech.belvizo.semester.ai_actions.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import tech.belvizo.semester.app.ui.components.RoundedTabBarKt;
import tech.belvizo.semester.chat.ui.components.LLMDetailsLayoutKt;
import tech.belvizo.semester.llm.data.ModelEvaluation;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.profile.ui.EditProfileViewModel;

public final class ScreenLambda implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final Object captured;

    /**
     * The value comes first and the variant second, the reverse of the PickerLambda constructor.
     */
    public ScreenLambda(Object param, int id) {
        this.variant = id;
        this.captured = param;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 2 are explicit; any other value casts the captured object to
        // EditProfileViewModel, so an unmatched variant paired with another type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return TutorsScreenKt.collapseTutorDetails((MutableState) this.captured);
            case 1:
                return RoundedTabBarKt.countTabs((List) this.captured);
            case 2:
                return LLMDetailsLayoutKt.scoreToFloat((ModelEvaluation) this.captured);
            default:
                return EditProfileScreenKt.endYearSelection((EditProfileViewModel) this.captured);
        }
    }
}
