/*
 * Captures every setting of one balloon and replays them on each call. The ten stored values go,
 * in declaration order, to recomposeBalloonContent, followed by the first argument cast to j_2 and
 * the second unboxed to an int. Each invocation therefore rebuilds the same balloon content from
 * the same inputs.
 */
package tech.belvizo.semester.profile.ui.onboarding.reveal;

import H0.j_2;

import T0.b_2;

import Yc.p_2;
import Yc.q_2;

import a1.O_2;

public final class BalloonContentLambda implements p_2 {
    public final Arrow arrow;
    public final O_2 layout;
    public final androidx.compose.ui.e_2 modifier;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final b_2 colors;
    public final q_2 content;
    public final int index;
    public final int tail;

    /**
     * Each value is stored unchanged. The fields are final, so later calls cannot alter what the
     * balloon is redrawn with.
     */
    public BalloonContentLambda(Arrow arrow, O_2 layout, androidx.compose.ui.e_2 modifier, float width, float height, float cornerRadius, b_2 colors, q_2 content, int index, int tail) {
        this.arrow = arrow;
        this.layout = layout;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.colors = colors;
        this.content = content;
        this.index = index;
        this.tail = tail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final j_2 composer = (j_2) obj;
        // The second argument must be a non-null Integer, or unboxing throws before
        // recomposeBalloonContent is reached.
        final int dirty = ((Integer) obj2).intValue();
        return BalloonKt.recomposeBalloonContent(this.arrow, this.layout, this.modifier, this.width, this.height, this.cornerRadius, this.colors, this.content, this.index, this.tail, (j_2) composer, (int) dirty);
    }
}
