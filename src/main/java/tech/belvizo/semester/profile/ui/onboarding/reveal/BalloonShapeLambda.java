/*
 * Builds a balloon outline on demand by casting three call-time arguments to w0_2, f_2 and k. It
 * hands them to shapeOutline after the captured density, arrow and cornerRadius.
 */
package tech.belvizo.semester.profile.ui.onboarding.reveal;

import P1.b_2;
import P1.k;

import Yc.q_2;

import Z0.f_2;

import a1.w0_2;

public final class BalloonShapeLambda implements q_2 {
    public final b_2 density;
    public final Arrow arrow;
    public final float cornerRadius;

    /**
     * The constructor takes arrow, cornerRadius, density, but shapeOutline receives density first.
     */
    public BalloonShapeLambda(Arrow arrow, float cornerRadius, b_2 density) {
        this.density = density;
        this.arrow = arrow;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final w0_2 path = (w0_2) obj;
        final f_2 size = (f_2) obj2;
        final k layoutDirection = (k) obj3;
        return BalloonShapeKt.shapeOutline(this.density, this.arrow, this.cornerRadius, path, size, layoutDirection);
    }
}
