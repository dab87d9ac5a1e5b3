/*
 * Captures a balloon's arrow, delay, modifier, size, colors, content, index and count. On each
 * call it passes them in that order to recomposeBalloon, followed by the first argument cast to
 * j_2 and the second unboxed to an int.
 */
package tech.belvizo.semester.profile.ui.onboarding.reveal;

import H0.j_2;

import T0.b_2;

import Yc.p_2;
import Yc.q_2;

public final class BalloonLambda implements p_2 {
    public final Arrow arrow;
    public final long delay;
    public final androidx.compose.ui.e_2 modifier;
    public final float width;
    public final float height;
    public final b_2 colors;
    public final q_2 content;
    public final int index;
    public final int count;

    /**
     * Unlike the content variant, this one carries a long delay and a count, and has no
     * cornerRadius or tail.
     */
    public BalloonLambda(Arrow arrow, long delay, androidx.compose.ui.e_2 modifier, float width, float height, b_2 colors, q_2 content, int index, int count) {
        this.arrow = arrow;
        this.delay = delay;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.colors = colors;
        this.content = content;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final j_2 composer = (j_2) obj;
        // A null or non-Integer second argument fails here before recomposeBalloon runs.
        final int changed = ((Integer) obj2).intValue();
        return BalloonKt.recomposeBalloon(this.arrow, this.delay, this.modifier, this.width, this.height, this.colors, this.content, this.index, this.count, (j_2) composer, (int) changed);
    }
}
