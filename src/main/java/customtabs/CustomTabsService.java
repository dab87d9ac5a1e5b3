/*
 * Client-side binder interface for the service that sessions talk to.
 * `CustomTabsServiceStub.Proxy` turns each call into a synchronous transaction on `remote`. It
 * writes the interface token, usually the session binder, then the arguments, sends a fixed
 * transaction code, rethrows any remote exception and reads a single int result. `ParcelWriter`
 * produces the same flag-then-object layout that the callback side's `ParcelReader` expects.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

import session.SessionImpl;

public interface CustomTabsService extends IInterface {
    /**
     * Built the same way as the callback descriptor, and must match the name the remote side
     * enforces.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    // Writes a presence flag followed by the parcelable, or only a zero flag for null.
    final class ParcelWriter {
        /**
         * Objects are written with flags 0, so the presence flag always comes first and readers
         * can skip nulls.
         */
        public static void writeNullable(Parcel parcel, Parcelable parcelable) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
        public static final int NO_TRANSACTION = 0;

        public static final class Proxy implements CustomTabsService {
            /**
             * Must be set before any call: every method transacts on it, and a null value throws
             * NullPointerException.
             */
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // customtabs.CustomTabsService
            public final boolean mayLaunchUrl(SessionImpl session, Uri uri, Bundle bundle, ArrayList parcelables) throws RemoteException {
                // Both parcels come from the pool and are recycled in `finally`, so they are
                // released even when `transact` or `readException` throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(session);
                    ParcelWriter.writeNullable(data, uri);
                    ParcelWriter.writeNullable(data, bundle);
                    data.writeInt(parcelables.size());
                    for (int i = 0; i < parcelables.size(); i++) {
                        ParcelWriter.writeNullable(data, (Parcelable) parcelables.get(i));
                    }
                    // Flags 0 make this a blocking call that waits for the reply.
                    this.remote.transact(4, data, reply, 0);
                    // A remote exception is rethrown here before the result is read; a nonzero int
                    // means true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // customtabs.CustomTabsService
            public final boolean newSession(SessionImpl session) throws RemoteException {
                // Sends only the token and the session binder, as code 3.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(session);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // customtabs.CustomTabsService
            public final int postMessage(SessionImpl session, String message, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(session);
                    data.writeString(message);
                    ParcelWriter.writeNullable(data, bundle);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // customtabs.CustomTabsService
            public final boolean updateVisuals(SessionImpl session, Uri uri, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(session);
                    ParcelWriter.writeNullable(data, uri);
                    ParcelWriter.writeNullable(data, bundle);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // customtabs.CustomTabsService
            public final boolean warmup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeLong(0L);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // customtabs.CustomTabsService
            public final boolean setOrigin(SessionImpl session, Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(session);
                    ParcelWriter.writeNullable(data, uri);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // customtabs.CustomTabsService
            public final boolean validateRelationship(SessionImpl session, int relation, Uri uri, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(session);
                    data.writeInt(relation);
                    ParcelWriter.writeNullable(data, uri);
                    ParcelWriter.writeNullable(data, bundle);
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Proxy sends mayLaunchUrl as code 4, newSession as 3, warmup as 2, setOrigin as 7,
     * postMessage as 8, validateRelationship as 9 and updateVisuals as 11.
     */
    boolean mayLaunchUrl(SessionImpl session, Uri uri, Bundle bundle, ArrayList parcelables) throws RemoteException;

    boolean newSession(SessionImpl session) throws RemoteException;

    int postMessage(SessionImpl session, String message, Bundle bundle) throws RemoteException;

    boolean setOrigin(SessionImpl session, Uri uri) throws RemoteException;

    boolean updateVisuals(SessionImpl session, Uri uri, Bundle bundle) throws RemoteException;

    boolean validateRelationship(SessionImpl session, int relation, Uri uri, Bundle bundle) throws RemoteException;

    boolean warmup() throws RemoteException;
}
