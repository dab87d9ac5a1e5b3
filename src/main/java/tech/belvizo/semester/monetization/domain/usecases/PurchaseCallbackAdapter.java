/*
 * Routes several unrelated callbacks through one class: each method casts the single owner object
 * to the type its callback needs. An instance therefore works only for the interface matching the
 * owner it was built with, and calling any other method throws ClassCastException.
 */
package tech.belvizo.semester.monetization.domain.usecases;

import C.Y_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import f3.o_2;

import f4.F_2;
import f4.p_2;

import j3.E_2;

import java.util.List;
import java.util.concurrent.Callable;

import q3.z_2;

import v.y_2;

public final class PurchaseCallbackAdapter implements F_2.g_2, o_2.a_2, z_2.a_2, Continuation, U1.b_2.c_2 {
    public final Object owner;

    public PurchaseCallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public void a(p_2.d_2 result) {
        ((F_2) owner).g.s.N0();
    }

    /**
     * Not an interface override; it forwards the billing result and purchase list to
     * GooglePlayBillingUseCase.onPurchasesUpdated on the owner.
     */
    public void onPurchasesUpdated2(com.android.billingclient.api.a_2 billingResult, List list) {
        ((GooglePlayBillingUseCase) owner).onPurchasesUpdated(billingResult, list);
    }

    @Override
    public Object c(U1.b_2.a_2 completer) {
        y_2.g_2 screenFlashTask = (y_2.g_2) owner;
        // Both branches finish the completer with null, so the returned future resolves whether or
        // not the torch is enabled; only the log and the torch call differ.
        if (!screenFlashTask.e.b()) {
            completer.a(null);
        } else {
            Y_2.a("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
            screenFlashTask.a.n(true);
            completer.a(null);
        }
        return "EnableTorchInternal";
    }

    @Override
    public void invoke(Object obj) {
        ((c3.F_2.c_2) obj).F(((E_2) owner).e);
    }

    @Override
    public Object then(Task task) {
        // Owner must be a Callable here; it and the finished task go to CrashlyticsWorker.a.
        return CrashlyticsWorker.a((Callable) owner, task);
    }
}
