/*
 * Stateless one-argument function casting its input to PdfViewUiState and returning the result of
 * PdfScreenViewModel$loadInterstitialAd$1.withInterstitialDismissed for it.
 */
package tech.belvizo.semester.pdf_reader.ui;

import Yc.l_2;

public final class PdfInterstitialDismissLambda implements l_2 {

    public PdfInterstitialDismissLambda() {
    }

    @Override
    public final Object invoke(Object p0) {
        return PdfScreenViewModel$loadInterstitialAd$1.withInterstitialDismissed(
                (PdfViewUiState) p0 );
    }
}
