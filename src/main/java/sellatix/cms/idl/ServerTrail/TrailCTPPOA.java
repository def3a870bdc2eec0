/*
 * Server-side skeleton for TrailCTP. The ORB calls _invoke with an operation name, which is looked
 * up in a static table and dispatched to the subclass's getTrailCTPData, and the result is written
 * into the reply.
 */
package sellatix.cms.idl.ServerTrail;

import sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPDataHelper;

import java.util.Hashtable;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class TrailCTPPOA extends Servant implements InvokeHandler, TrailCTPOperations {

    /**
     * The repository id reported by _all_interfaces; it matches TrailCTPHelper.id().
     */
    private String[] ids = {"IDL:ServerTrail/TrailCTP:1.0"};

    public TrailCTP _this() {
        return TrailCTPHelper.narrow(_this_object());
    }

    public TrailCTP _this(ORB orb) {
        return TrailCTPHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String operation, InputStream input, ResponseHandler handler) throws SystemException {
        OutputStream out = null;
        java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(operation);
        // Names missing from the table raise BAD_OPERATION before any reply is created.
        if (null == opsIndex) throw new org.omg.CORBA.BAD_OPERATION(operation + " not found");
        switch (opsIndex.intValue()) {
            case 0://"getTrailCTPData":
            {
                out = handler.createReply();
                // The operation takes no arguments, so input is never read.
                sTrailCTPDataHelper.write(out, this.getTrailCTPData());
                break;
            }
        }
        return out;
    }

    private static final Hashtable m_opsHash = new Hashtable();
    static {
        m_opsHash.put("getTrailCTPData", new java.lang.Integer(0));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }
}
