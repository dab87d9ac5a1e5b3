/*
 * Stores a changedBits value and a kind, and on invoke casts the composer and flags arguments and
 * hands them, with changedBits, to one of two entry points.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.monetization.ui.ShopLayoutKt;

public final class StoragePdfsEmptyOrShopLambda implements p_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final int changedBits;

    public StoragePdfsEmptyOrShopLambda(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        j_2 composer = (j_2) composerArg;
        int flags = (Integer) flagsArg;
        // Kind 0 reruns rerunStoragePdfsEmptyPage; every other kind calls
        // invokeEmptyShoppingBagBlock with the same arguments.
        switch (kind) {
            case 0:
                return StoragePdfsEmptyPageKt.rerunStoragePdfsEmptyPage(this.changedBits, composer, flags);
            default:
                return ShopLayoutKt.invokeEmptyShoppingBagBlock(this.changedBits, composer, flags);
        }
    }
}
