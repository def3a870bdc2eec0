package sellatix.cms;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.KDebug;

import java.net.UnknownHostException;

/**
 * Return a platform node model for a given host.
 */
public interface IPlatformFactory
{
    /**
     * Return a platform node model for the given host
     * @param inodemodel the node model
     * @param dbg debug output
     * @param neIp the host of the node
     * @param tcp_port the port of the node
     * @return the platform node model for the host
     */
    NodeModelDelegate getPlatformNodeModel(INodeModel inodemodel, final KDebug dbg, String neIp, int tcp_port) throws UnknownHostException, CTCUserException;
}
