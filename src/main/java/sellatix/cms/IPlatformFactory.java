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
     * @param proxy the node model
     * @param dbg debug output
     * @param hostName the host of the node
     * @param nodeId the id of the node
     * @return the platform node model for the host
     */
    NodeModelDelegate getPlatformNodeModel(INodeModel proxy, final KDebug dbg, String hostName, int nodeId) throws UnknownHostException, CTCUserException;
}
