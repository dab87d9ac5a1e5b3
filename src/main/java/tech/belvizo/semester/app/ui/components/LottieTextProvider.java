/*
 * Returns LottieText.defaultAction() on every invoke() and holds no state.
 */
package tech.belvizo.semester.app.ui.components;

public final class LottieTextProvider implements Yc.a_2 {
    @Override
    public final Object invoke() {
        return LottieText.defaultAction();
    }
}
