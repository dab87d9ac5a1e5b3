/*
 * Casts its single argument to AiAction, passes it to ignoreAction and returns that call's result.
 */
package tech.belvizo.semester.profile.ui.onboarding.components;

import Yc.l_2;

import tech.belvizo.semester.ai_actions.domain.models.AiAction;

public final class FeatureShowcaseLambda implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return FeatureShowCaseUIKt$FeatureShowcaseUi$1$4.ignoreAction((AiAction) obj);
    }
}
