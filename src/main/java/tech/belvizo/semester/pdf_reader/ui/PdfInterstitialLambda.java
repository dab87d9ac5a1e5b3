/*
 * Stateless function passing a PdfViewUiState to
 * PdfScreenViewModel$loadInterstitialAd$1.withInterstitial; with no captured fields, all instances
 * behave the same.
 */
package tech.belvizo.semester.pdf_reader.ui;

import Yc.l_2;

public final class PdfInterstitialLambda implements l_2 {

    public PdfInterstitialLambda() {
    }

    @Override
    public final Object invoke(Object p0) {
        return PdfScreenViewModel$loadInterstitialAd$1.withInterstitial(
                (PdfViewUiState) p0 );
    }
}
