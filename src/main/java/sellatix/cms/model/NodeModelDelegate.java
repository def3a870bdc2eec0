package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.net.UnknownHostException;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

public abstract class NodeModelDelegate extends AbstractNodeModel
{
    protected IPlatform pci;

    public NodeModelDelegate(INodeModel proxy, KDebug debug, String hostName, int nodeId)
        throws UnknownHostException, CTCUserException {
        super(new SDebug(debug, "NMD:" + hostName), hostName, nodeId);
    }

    public abstract IPlatform getPlatform();

    public static UNKNOWN doUnknown(SDebug db, String method, UserException ex) {
        return new UNKNOWN("Caught unexpected exception in " + method + " : " + ex);
    }
}
