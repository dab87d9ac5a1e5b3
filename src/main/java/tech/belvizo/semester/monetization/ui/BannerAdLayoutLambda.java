/*
 * Two-argument composable callback that keeps a banner's modifier, ad unit id, width and height,
 * and on every invoke re-runs BannerAdLayoutKt.recomposeBannerAdLayoutWithLambda with those values
 * plus the composer and integer it receives.
 */
package tech.belvizo.semester.monetization.ui;

import H0.j_2;

import Yc.p_2;

public final class BannerAdLayoutLambda implements p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String adUnitId;
    public final int widthDp;
    public final int heightDp;

    public BannerAdLayoutLambda(int widthDp, int heightDp, androidx.compose.ui.e_2 modifier, String adUnitId) {
        this.modifier = modifier;
        this.adUnitId = adUnitId;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        // Unboxing throws NullPointerException if p2 is null.
        int intValue = (Integer) p2;

        return BannerAdLayoutKt.recomposeBannerAdLayoutWithLambda(modifier, adUnitId, widthDp, heightDp, composer, intValue);
    }
}
