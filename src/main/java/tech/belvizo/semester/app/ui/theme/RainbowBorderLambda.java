/*
 * Holds every value a rainbow border draw needs. When invoked with a draw scope, it passes all of
 * them to ModifierExtentionsKt$rainbowBorder$1.drawRainbowBorder.
 */
package tech.belvizo.semester.app.ui.theme;

import H0.p1;

import P1.k;

import Yc.l_2;

import a1.G0_2;

import c0.O_2;

import java.util.List;

public final class RainbowBorderLambda implements l_2 {
    public final float width;
    public final G0_2 shape;
    public final k layoutDirection;
    public final P1.b_2 density;
    public final p1 animationState;
    public final List colors;

    /**
     * The state is accepted as O_2.a_2 but stored under the wider p1 field type, so the cast back
     * in invoke succeeds for any instance built here.
     */
    public RainbowBorderLambda(float width, G0_2 shape, k layoutDirection, P1.b_2 density, O_2.a_2 animationState, List colors) {
        this.width = width;
        this.shape = shape;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.animationState = animationState;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object u) {
        // The argument must be a c1.b_2; any other type throws ClassCastException.
        c1.b_2 drawScope = (c1.b_2) u;
        O_2.a_2 state = (O_2.a_2) this.animationState;
        return ModifierExtentionsKt$rainbowBorder$1.drawRainbowBorder(this.width, this.shape, this.layoutDirection, this.density, state, this.colors, drawScope);
    }
}
