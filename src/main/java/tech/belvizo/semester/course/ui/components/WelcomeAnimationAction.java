/*
 * Feeds the stored scale object and the n0_2 argument to graphicsLayerScale$lambda$1 and returns
 * its result.
 */
package tech.belvizo.semester.course.ui.components;

import H0.p1;

import a1.n0_2;

public final class WelcomeAnimationAction implements Yc.l_2 {
    /**
     * Declared as p1 but only ever assigned a c0.O_2.a_2, which invoke casts back before use.
     */
    public final p1 $scale$delegate;

    public WelcomeAnimationAction(c0.O_2.a_2 scale) {
        this.$scale$delegate = scale;
    }

    @Override
    public final Object invoke(Object arg) {
        n0_2 graphicsLayerScope = (n0_2) arg;
        return WelcomeToCourseAnimationKt.graphicsLayerScale$lambda$1((c0.O_2.a_2) this.$scale$delegate, graphicsLayerScope);
    }
}
