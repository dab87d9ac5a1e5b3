package tech.belvizo.semester.dashboard.sections;

import androidx.activity.result.ActivityResult;

import androidx.compose.runtime.MutableState;

import input.SearchValue;

import kotlin.jvm.functions.Function1;

import tech.belvizo.semester.app.ui.components.CustomSearchBarKt;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

/**
 * Serves as a one-argument callback for three handlers. Each handler gets state, another captured
 * value, and the callback argument cast per branch. The argument is an ActivityResult for kind 0,
 * a String for kind 1, and a SearchValue otherwise.
 */
public final class SectionCallbackLambda implements Function1 {
    // Selects which of the merged callback lambdas this instance runs.
    public final int kind;
    public final MutableState state;
    public final Object second;

    /**
     * Stores two MutableState values, which is what kinds 0 and 1 read. Kind 2 casts second to
     * Function1, which the other constructor supplies.
     */
    public SectionCallbackLambda(MutableState state, MutableState otherState, int kind) {
        this.kind = kind;
        this.state = state;
        this.second = otherState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return StorageAccessDashBoardSectionKt.b(this.state, (MutableState) this.second, (ActivityResult) value);
            case 1:
                return EditProfileScreenKt.z(this.state, (MutableState) this.second, (String) value);
            default:
                // The search branch passes the callback before state.
                return CustomSearchBarKt.b((Function1) this.second, this.state, (SearchValue) value);
        }
    }

    public SectionCallbackLambda(Function1 callback, MutableState state) {
        this.kind = 2;
        this.second = callback;
        this.state = state;
    }
}
