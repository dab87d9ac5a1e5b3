/*
 * Binder interface through which a service calls back into a session. `Stub.onTransact` checks the
 * interface token and unpacks each transaction's arguments in a fixed order. For codes 2 to 12 it
 * casts itself to `SessionImpl`. Most codes post a runnable onto that session's handler, and only
 * when the session has a callback. Code 7 instead calls the callback synchronously and writes a
 * `Bundle` back.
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

import session.ClearStateUpdate;
import session.ExtraCallbackRunnable;
import session.NavigationEventRunnable;
import session.PostMessageRunnable;
import session.RelationshipRunnable;
import session.ResizeRunnable;
import session.SessionCallback;
import session.SessionImpl;
import session.WarmupRunnable;

import relay.ChannelReadyRunnable;
import tasks.MinimizeRunnable;
import work.InteractionSourceSupplier;

public interface CustomTabsCallback extends IInterface {
    /**
     * The dollar signs become dots when the class initialises, so the dotted name is what gets
     * checked against incoming tokens.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    // Reads a presence flag and, when it is set, the parcelable that follows it.
    final class ParcelReader {
        /**
         * A zero flag returns null without reading further. Otherwise the creator consumes the
         * object, so reads must follow the sender's write order exactly.
         */
        public static Object readNullable(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
    }

    /**
     * Every handled code casts `this` to `SessionImpl`, so a subclass of any other type throws
     * ClassCastException on codes 2 to 12.
     */
    abstract class Stub extends Binder implements CustomTabsCallback {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = CustomTabsCallback.DESCRIPTOR;
            // This is the Binder user call range, from `FIRST_CALL_TRANSACTION` to
            // `LAST_CALL_TRANSACTION`. The interface query code below lies outside it, so no token
            // is enforced for that query.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // Interface queries are answered with the descriptor.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            // Only code 7 fills this, with the callback's result.
            Bundle bundle = null;
            switch (code) {
                case 2:
                    // Arguments are read even when the callback is null, then dropped. This code
                    // writes nothing to the reply.
                    int navigationEvent = data.readInt();
                    Bundle navigationExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl navigationSession = (SessionImpl) this;
                    if (navigationSession.callback != null) {
                        navigationSession.handler.post(new NavigationEventRunnable(navigationSession, navigationEvent, navigationExtras));
                        break;
                    }
                    break;
                case 3:
                    String callbackName = data.readString();
                    Bundle callbackArgs = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl callbackSession = (SessionImpl) this;
                    if (callbackSession.callback != null) {
                        callbackSession.handler.post(new ExtraCallbackRunnable(callbackSession, callbackName, callbackArgs));
                        break;
                    }
                    break;
                case 4:
                    // Unlike codes 2 and 3, codes 4 and 5 write the no-exception header even when
                    // there is no callback.
                    Bundle channelExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl channelSession = (SessionImpl) this;
                    if (channelSession.callback != null) {
                        channelSession.handler.post(new ChannelReadyRunnable(1, channelSession, channelExtras));
                    }
                    reply.writeNoException();
                    break;
                case 5:
                    String message = data.readString();
                    Bundle messageExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl messageSession = (SessionImpl) this;
                    if (messageSession.callback != null) {
                        messageSession.handler.post(new PostMessageRunnable(messageSession, message, messageExtras));
                    }
                    reply.writeNoException();
                    break;
                case 6:
                    int relation = data.readInt();
                    // The boolean travels as an int between the nullable `Uri` and the nullable
                    // `Bundle`, so their order must match the sender.
                    Uri origin = (Uri) ParcelReader.readNullable(data, Uri.CREATOR);
                    boolean relationResult = data.readInt() != 0;
                    Bundle relationExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl relationSession = (SessionImpl) this;
                    if (relationSession.callback != null) {
                        relationSession.handler.post(new RelationshipRunnable(relationSession, relation, origin, relationResult, relationExtras));
                        break;
                    }
                    break;
                case 7:
                    String extraName = data.readString();
                    Bundle extraArgs = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    // Runs on the calling binder thread instead of the handler, because its result
                    // is needed for the reply.
                    SessionCallback sessionCallback = ((SessionImpl) this).callback;
                    if (sessionCallback != null) {
                        bundle = sessionCallback.extraCallbackWithResult(extraName, extraArgs);
                    }
                    reply.writeNoException();
                    // Writes a presence flag, then the bundle with `PARCELABLE_WRITE_RETURN_VALUE`
                    // (1). A missing callback or a null result both come back as flag 0.
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                        break;
                    } else {
                        reply.writeInt(0);
                        break;
                    }
                case 8:
                    int resizeWidth = data.readInt();
                    int resizeHeight = data.readInt();
                    Bundle resizeExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl resizeSession = (SessionImpl) this;
                    if (resizeSession.callback != null) {
                        resizeSession.handler.post(new ResizeRunnable(resizeSession, resizeWidth, resizeHeight, resizeExtras));
                        break;
                    }
                    break;
                case 9:
                    Bundle interactionExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl interactionSession = (SessionImpl) this;
                    if (interactionSession.callback != null) {
                        interactionSession.handler.post(new InteractionSourceSupplier(2, interactionSession, interactionExtras));
                        break;
                    }
                    break;
                case 10:
                    // The five ints are forwarded positionally in read order.
                    int firstValue = data.readInt();
                    int secondValue = data.readInt();
                    int thirdValue = data.readInt();
                    int fourthValue = data.readInt();
                    int fifthValue = data.readInt();
                    Bundle stateExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl stateSession = (SessionImpl) this;
                    if (stateSession.callback != null) {
                        stateSession.handler.post(new ClearStateUpdate(stateSession, firstValue, secondValue, thirdValue, fourthValue, fifthValue, stateExtras));
                        break;
                    }
                    break;
                case 11:
                    Bundle warmupExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl warmupSession = (SessionImpl) this;
                    if (warmupSession.callback != null) {
                        warmupSession.handler.post(new WarmupRunnable(warmupSession, warmupExtras));
                        break;
                    }
                    break;
                case 12:
                    Bundle minimizeExtras = (Bundle) ParcelReader.readNullable(data, Bundle.CREATOR);
                    SessionImpl minimizeSession = (SessionImpl) this;
                    if (minimizeSession.callback != null) {
                        minimizeSession.handler.post(new MinimizeRunnable(3, minimizeSession, minimizeExtras, false));
                        break;
                    }
                    break;
                default:
                    // Unknown codes fall through to `Binder`, whose return value is passed back
                    // unchanged.
                    return super.onTransact(code, data, reply, flags);
            }
            // Every handled code reports success, whether or not a callback was present.
            return true;
        }
    }
}
