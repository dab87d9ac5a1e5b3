/*
 * Captures nothing and returns ComposableSingletons$PostSubscriptionEventUisKt$1$2.completeEvent()
 * each time it is invoked.
 */
package tech.belvizo.semester.app.ui.events;

public final class PostSubscriptionUiThunk implements Yc.a_2 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$PostSubscriptionEventUisKt$1$2.completeEvent();
    }
}
