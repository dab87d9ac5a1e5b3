/*
 * Stores a changedBits value and a kind, and invoke casts the composer and flags arguments and
 * passes them with changedBits to one of two entry points.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.monetization.ui.components.DiscountBadgeUiKt;

public final class LocalDocumentItemShimmerLambda implements p_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final int changedBits;

    public LocalDocumentItemShimmerLambda(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        j_2 composer = (j_2) composerArg;
        int flags = (Integer) flagsArg;
        // Kind 0 reruns rerunLocalDocumentItemShimmer; any other kind calls badgeUiPreviewContent
        // with the same arguments.
        switch (kind) {
            case 0:
                return LocalDocumentItemShimmerKt.rerunLocalDocumentItemShimmer(this.changedBits, composer, flags);
            default:
                return DiscountBadgeUiKt.badgeUiPreviewContent(this.changedBits, composer, flags);
        }
    }
}
