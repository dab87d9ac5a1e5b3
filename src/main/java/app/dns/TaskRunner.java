/*
 * Runs one of several unrelated jobs, chosen by an integer kind fixed when the object is built,
 * and casts the stored target to the type that kind expects. Kinds 1 and 2 have their own
 * constructors. Kind 0 and every other kind can only come from the general constructor, so a wrong
 * pairing of kind and target fails with a ClassCastException in run.
 */
package app.dns;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import u7.D0_2;
import u7.D_2;
import u7.J2_2;
import u7.K_2;
import u7.N2_2;
import u7.P1_2;
import u7.X2_2;
import u7.g0_2;
import u7.g3_2;
import u7.j_2;
import u7.k0_2;
import u7.o0_2;
import u7.q2_2;
import u7.s0_2;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind other than 0, 1 and 2 falls to the default branch.
        switch (this.kind) {
            case 0:
                ((PendingWork) this.target).perform();
                return;
            case 1:
                ((g0_2) this.target).a.A();
                return;
            case 2:
                // Builds each component, calls o() on it and only then stores it on the service.
                // The order matters because later steps read service.d and service.k.
                N2_2 service = (N2_2) this.target;
                service.zzl().h();
                service.m = new o0_2(service);
                j_2 createdStorage = new j_2(service);
                createdStorage.o();
                service.d = createdStorage;
                u7.e_2 settings = service.L();
                s0_2 provider = service.b;
                com.google.android.gms.common.internal.p_2.j(provider);
                settings.f = provider;
                q2_2 stateStore = new q2_2(service);
                stateStore.o();
                service.k = stateStore;
                g3_2 processor = new g3_2(service);
                processor.o();
                service.h = processor;
                P1_2 auditor = new P1_2(service);
                auditor.o();
                service.j = auditor;
                J2_2 reporter = new J2_2(service);
                reporter.o();
                service.g = reporter;
                service.f = new g0_2(service);
                // The mismatch between t and u is only logged; startup continues.
                if (service.t != service.u) {
                    service.zzj().h.a(Integer.valueOf(service.t), "Not all upload components initialized", Integer.valueOf(service.u));
                }
                // The flag is set before the storage cleanup and the final A() call.
                service.o = true;
                service.zzl().h();
                j_2 storage = service.d;
                N2_2.s(storage);
                storage.w0();
                j_2 cleanupStorage = service.d;
                N2_2.s(cleanupStorage);
                cleanupStorage.h();
                cleanupStorage.n();
                // Cleanup runs only when W() holds and the stale threshold is non-zero.
                if (cleanupStorage.W()) {
                    K_2 staleThreshold = D_2.h0;
                    if (((Long) staleThreshold.a(null)).longValue() != 0) {
                        SQLiteDatabase db = cleanupStorage.r();
                        ((D0_2) cleanupStorage.b).p.getClass();
                        // Deletes trigger_uris rows whose timestamp is more than the threshold
                        // away from now, in either direction. With a one-day threshold, rows two
                        // days old or two days ahead are removed.
                        int delete = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleThreshold.a(null))});
                        if (delete > 0) {
                            cleanupStorage.zzj().p.d("Deleted stale trigger uris. rowsDeleted", Integer.valueOf(delete));
                        }
                    }
                }
                // A stored value of zero is replaced with the current time; any other value is
                // kept.
                if (service.k.j.a() == 0) {
                    k0_2 timeValue = service.k.j;
                    ((j7.e_2) service.zzb()).getClass();
                    timeValue.b(System.currentTimeMillis());
                }
                service.A();
                return;
            default:
                z6.z_2 callback = ((z6.p1) this.target).b.b;
                // With no callback registered nothing happens, and a RemoteException is logged
                // rather than rethrown.
                if (callback != null) {
                    try {
                        callback.zze(1);
                        return;
                    } catch (RemoteException e) {
                        D6.l_2.h("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * The boolean is not used; kind is always 1.
     */
    public TaskRunner(g0_2 target, boolean ignored) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * The params are not stored; kind is always 2.
     */
    public TaskRunner(N2_2 target, X2_2 params) {
        this.kind = 2;
        this.target = target;
    }
}
