/*
 * Dispatches one captured object to three unrelated single-argument handlers, selected by
 * lambdaId. Id 0 treats it as Ads and merges it into a CourseUnitScreenState through
 * CourseUnitViewModel.withAds. Id 1 treats it as a List for ToolsSectionKt.toolsRowItems. Any
 * other id treats it as a MutableState updated by ReachOutFormKt.onConsentChanged with an unboxed
 * Boolean.
 */
package tech.belvizo.semester.course_unit.ui;

import androidx.compose.runtime.MutableState;

import j0.B_2;

import kotlin.jvm.functions.Function1;

import java.util.List;

import tech.belvizo.semester.dashboard.sections.ToolsSectionKt;
import tech.belvizo.semester.feedback.ui.ReachOutFormKt;
import tech.belvizo.semester.monetization.domain.models.Ads;

public final class CourseUnitAdsOrToolsOrFeedbackLambda implements Function1 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Holds Ads, a List or a MutableState depending on lambdaId. Its declared type is Object, so
     * each typed invoke casts it.
     */
    public final Object $ads;

    public CourseUnitAdsOrToolsOrFeedbackLambda(Object obj, int i) {
        this.lambdaId = i;
        this.$ads = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return invoke((CourseUnitScreenState) obj);
            case 1:
                return invoke((B_2) obj);
            default:
                // A null argument for this branch throws NullPointerException on unboxing, before
                // the handler runs.
                return invoke(((Boolean) obj).booleanValue());
        }
    }

    public final Object invoke(CourseUnitScreenState it) {
        return CourseUnitViewModel.withAds((Ads) this.$ads, it);
    }

    public final Object invoke(B_2 showToolsRow) {
        return ToolsSectionKt.toolsRowItems((List) this.$ads, showToolsRow);
    }

    public final Object invoke(boolean z) {
        return ReachOutFormKt.onConsentChanged((MutableState) this.$ads, z);
    }
}
