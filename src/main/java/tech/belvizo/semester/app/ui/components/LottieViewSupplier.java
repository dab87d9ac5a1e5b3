/*
 * Returns LottieViewKt.ignoreLoaded() on every invoke() and holds no stored state.
 */
package tech.belvizo.semester.app.ui.components;

public final class LottieViewSupplier implements Yc.a_2 {
    @Override
    public final Object invoke() {
        return LottieViewKt.ignoreLoaded();
    }
}
