/*
 * Casts its single argument to b0.t_2 and returns the transition spec built from it by
 * ComposableSingletons$PostSubscriptionEventUisKt$1. It holds no state.
 */
package tech.belvizo.semester.app.ui.events;

public final class PostSubscriptionUiLambda implements Yc.l_2 {
    @Override
    public final Object invoke(Object argument) {
        b0.t_2 AnimatedContent = (b0.t_2) argument;
        return ComposableSingletons$PostSubscriptionEventUisKt$1.transitionSpec(AnimatedContent);
    }
}
