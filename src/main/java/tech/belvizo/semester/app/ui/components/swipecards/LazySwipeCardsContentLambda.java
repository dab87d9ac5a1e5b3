/*
 * Holds every argument of one swipe cards layout call and replays it when invoked. invoke unboxes
 * its second argument as an Integer, casts its first to j_2, and passes them after the seventeen
 * stored values and three flag ints to recomposeLazySwipeCards, in the same order as the
 * constructor.
 */
package tech.belvizo.semester.app.ui.components.swipecards;

import H0.j_2;

import Yc.p_2;

import a1.G0_2;

import androidx.compose.ui.e_2;

import c0.l_2;

import d0.s_2;

import app.ops.k0_2;

public final class LazySwipeCardsContentLambda implements p_2 {
    /**
     * changedFlags, changedFlags1 and defaultFlags are stored untouched and passed on after
     * onSwipe, in that order.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final e_2 modifier;
    public final e_2 cardModifier;
    public final G0_2 shape;
    /**
     * The three colors are held as longs and the six sizes as floats; their order must match the
     * recomposeLazySwipeCards signature, so reordering either list silently swaps values of the
     * same type.
     */
    public final long firstColor;
    public final long secondColor;
    public final float firstSize;
    public final float secondSize;
    public final s_2 brush;
    public final long thirdColor;
    public final float thirdSize;
    public final float fourthSize;
    public final int count;
    public final k0_2 padding;
    public final float fifthSize;
    public final float sixthSize;
    public final l_2 callback;
    /**
     * Named with its full package to keep it apart from the c0 l_2 type used for callback.
     */
    public final Yc.l_2 onSwipe;

    /**
     * Parameter order here mirrors the invoke call below, so changing one requires changing the
     * other.
     */
    public LazySwipeCardsContentLambda(e_2 modifier, e_2 cardModifier, G0_2 shape, long firstColor, long secondColor, float firstSize, float secondSize, s_2 brush, long thirdColor, float thirdSize, float fourthSize, int count, k0_2 padding, float fifthSize, float sixthSize, l_2 callback, Yc.l_2 onSwipe, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.cardModifier = cardModifier;
        this.shape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.brush = brush;
        this.thirdColor = thirdColor;
        this.thirdSize = thirdSize;
        this.fourthSize = fourthSize;
        this.count = count;
        this.padding = padding;
        this.fifthSize = fifthSize;
        this.sixthSize = sixthSize;
        this.callback = callback;
        this.onSwipe = onSwipe;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Integer second argument throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) p2).intValue();
        return LazySwipeCardsKt.recomposeLazySwipeCards(this.modifier, this.cardModifier, this.shape, this.firstColor, this.secondColor, this.firstSize, this.secondSize, this.brush, this.thirdColor, this.thirdSize, this.fourthSize, this.count, this.padding, this.fifthSize, this.sixthSize, this.callback, this.onSwipe, this.changedFlags, this.changedFlags1, this.defaultFlags, (j_2) p1, intValue);
    }
}
