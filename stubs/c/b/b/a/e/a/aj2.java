// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

import android.os.RemoteException;

/** The SDK's remote settings service: accepts each call and does nothing. */
public class aj2 {
    public void Y1(ta settings) throws RemoteException {
    }

    public void F0() throws RemoteException {
    }

    public void j7(String appId, c.b.b.a.c.b_2 listener) throws RemoteException {
    }

    public void Q6(cl2 configuration) throws RemoteException {
    }
}
