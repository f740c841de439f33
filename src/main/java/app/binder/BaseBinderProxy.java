package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote interface. */
public class BaseBinderProxy {

  final IBinder remote;
  final String descriptor;

  public BaseBinderProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public Parcel obtainRequest() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Sends data (then recycled) and returns the reply for the caller to recycle. */
  public Parcel transactForReply(Parcel data, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
    }
    return reply;
  }
}
