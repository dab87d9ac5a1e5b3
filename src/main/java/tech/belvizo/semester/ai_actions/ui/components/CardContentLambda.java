/*
 * Stores the arguments of one of two composable calls so they can be replayed later with a
 * Composer and a change mask. The first constructor fixes variant 0 for the action card, and the
 * second fixes variant 1 for the flip card with its front and back content. invoke() unboxes the
 * Integer argument and passes every stored value to the matching function.
 */
package tech.belvizo.semester.ai_actions.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import tech.belvizo.semester.ai_actions.domain.models.AiAction;
import tech.belvizo.semester.app.ui.components.FlipCardKt;

public final class CardContentLambda implements Function2 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds an AiAction in variant 0 and the front Function2 in variant 1.
     */
    public final Object content;
    public final boolean flipped;
    /**
     * Typed as Function so that one field can hold both the Function0 callback of variant 0 and
     * the back Function2 of variant 1.
     */
    public final Function otherContent;
    public final int changed;
    public final int defaultFlags;

    public CardContentLambda(Modifier modifier, AiAction action, boolean flipped, Function0 onSeeMore, int changed, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = action;
        this.flipped = flipped;
        this.otherContent = onSeeMore;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object ob, Object ob2) {
        int i = this.changed;
        switch (this.variant) {
            case 0:
                return AiActionCardKt.updateAiActionCard(this.modifier, (AiAction) this.content, this.flipped, (Function0) this.otherContent, i, this.defaultFlags, (Composer) ob, ((Integer) ob2).intValue());
            default:
                // The argument order differs from variant 0: flipped comes first, then the
                // modifier.
                return FlipCardKt.flipCardRecompose(this.flipped, this.modifier, (Function2) this.content, (Function2) this.otherContent, i, this.defaultFlags, (Composer) ob, ((Integer) ob2).intValue());
        }
    }

    /**
     * The leading boolean parameter is what makes overload resolution pick this constructor over
     * the Modifier-first one.
     */
    public CardContentLambda(boolean flipped, Modifier modifier, Function2 frontContent, Function2 backContent, int changed, int defaultFlags) {
        this.variant = 1;
        this.flipped = flipped;
        this.modifier = modifier;
        this.content = frontContent;
        this.otherContent = backContent;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
