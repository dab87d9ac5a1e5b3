/*
 * One-argument callback that keeps a J_2 scope, a c_2 handler and a c0.c_2 state, and on invoke
 * passes all three plus its argument cast to w_2 to handleSwipe.
 */
package tech.belvizo.semester.app.ui.components.swipecards;

import Yc.l_2;

import m1.w_2;

import n1.c_2;

import se.J_2;

public final class LazySwipeCardsSwipeListenerLambda implements l_2 {
    public final J_2 scope;
    public final c_2 handler;
    public final c0.c_2 state;

    public LazySwipeCardsSwipeListenerLambda(J_2 scope, c_2 handler, c0.c_2 state) {
        this.scope = scope;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        c0.c_2 cardState = this.state;
        // An argument that is not a w_2 throws ClassCastException before handleSwipe runs.
        return LazySwipeCardsKt$swipeListener$1$2$1$1$1.handleSwipe(this.scope, this.handler, cardState, (w_2) p1);
    }
}
