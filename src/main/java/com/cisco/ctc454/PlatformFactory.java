/*
 * Builds this platform's node model delegate for a given host and node id by constructing a
 * PlatformNodeModel.
 */
package com.cisco.ctc454;

import sellatix.cms.IPlatformFactory;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.KDebug;

import com.cisco.ctc454.model.PlatformNodeModel;

import java.net.UnknownHostException;

public class PlatformFactory implements IPlatformFactory {
    public NodeModelDelegate getPlatformNodeModel(INodeModel proxy, KDebug debug, String hostName, int nodeId)
            throws UnknownHostException, CTCUserException {
        NodeModelDelegate nmd = null;

        // Any exception from the constructor, including UnknownHostException, is caught and
        // printed through both KDebug and standard error, and the method then returns null, so
        // callers must check for null.
        try {
            nmd = new PlatformNodeModel(proxy, debug, hostName, nodeId);
        }
        catch (Exception ex) {
            KDebug.printStackTrace(ex);
            ex.printStackTrace();
        }

        return nmd;
    }
}
