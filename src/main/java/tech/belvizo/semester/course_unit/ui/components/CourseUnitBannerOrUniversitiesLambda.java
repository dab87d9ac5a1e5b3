/*
 * Holds three captured values for one of two single-argument callbacks. Id 0 casts its argument to
 * u_2 and hands it, with the captured values, to CourseUnitBannerToolBarSectionKt.onScrollUpdate.
 * Any other id passes the raw argument and the captured values to
 * UniversitiesScreenKt.launchRevealOnChange. The first two fields change type with the id.
 */
package tech.belvizo.semester.course_unit.ui.components;

import P1.b_2;

import U9.J_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import q1.u_2;

import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;

public final class CourseUnitBannerOrUniversitiesLambda implements Function1 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final Object $scrollState;
    public final Object $scope;
    public final State $revealUniversitySuffix;

    /**
     * The parameter is a MutableState but is stored as State. Both branches cast it back to
     * MutableState before use.
     */
    public CourseUnitBannerOrUniversitiesLambda(Object obj, Object obj2, MutableState mutableState, int i) {
        this.lambdaId = i;
        this.$scrollState = obj;
        this.$scope = obj2;
        this.$revealUniversitySuffix = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return invoke((u_2) obj);
            default:
                // Here $scrollState must be a CoroutineScope and $scope must be a J_2. The
                // incoming argument is forwarded uncast.
                return UniversitiesScreenKt.launchRevealOnChange((CoroutineScope) this.$scrollState, (J_2) this.$scope, (MutableState) this.$revealUniversitySuffix, obj);
        }
    }

    public final Object invoke(u_2 onScrollUpdate) {
        // Under id 0, $scrollState must be a b_2 and $scope a Function1.
        return CourseUnitBannerToolBarSectionKt.onScrollUpdate((b_2) this.$scrollState, (Function1) this.$scope, (MutableState) this.$revealUniversitySuffix, onScrollUpdate);
    }
}
