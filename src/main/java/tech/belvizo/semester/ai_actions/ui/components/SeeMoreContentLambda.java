/*
 * Replays a SeeMoreActionsUiKt.updateSeeMoreActionsUi call with the stored action and integers,
 * taking the Composer and an Integer from invoke(); the Integer is unboxed, so it must not be
 * null.
 */
package tech.belvizo.semester.ai_actions.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeeMoreContentLambda implements Function2 {
    public final Function0 action;
    public final int changed;
    public final int defaultFlags;

    /**
     * The constructor takes changed, defaultFlags, then the action, but invoke() passes the action
     * first.
     */
    public SeeMoreContentLambda(int changed, int defaultFlags, Function0 function0) {
        this.action = function0;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        return SeeMoreActionsUiKt.updateSeeMoreActionsUi(this.action, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) flagsObj).intValue());
    }
}
