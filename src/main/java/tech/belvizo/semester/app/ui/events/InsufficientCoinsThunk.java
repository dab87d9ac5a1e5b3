/*
 * Captures nothing and returns
 * InsufficientCoinsEventUiKt$InsufficientCoinsEventUi$2.onSubscribeClicked() each time it is
 * invoked.
 */
package tech.belvizo.semester.app.ui.events;

public final class InsufficientCoinsThunk implements Yc.a_2 {
    @Override
    public final Object invoke() {
        return InsufficientCoinsEventUiKt$InsufficientCoinsEventUi$2.onSubscribeClicked();
    }
}
