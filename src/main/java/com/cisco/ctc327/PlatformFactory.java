/*
 * Wraps construction of PlatformNodeModel so that a failure is logged and reported as a null
 * result instead of a thrown exception.
 */
package com.cisco.ctc327;

import sellatix.cms.IPlatformFactory;
import sellatix.util.KDebug;

import com.cisco.ctc327.model.PlatformNodeModel;

/**
 * Builds the platform node model that connects to the node with the given host name and id.
 */
public class PlatformFactory implements IPlatformFactory {
    public PlatformFactory() {
    }

    public sellatix.cms.model.NodeModelDelegate getPlatformNodeModel(sellatix.cms.model.INodeModel nodeModel,
                              sellatix.util.KDebug debugStream,
                              String host,
                              int nodeId)
        throws java.net.UnknownHostException, sellatix.cms.model.CTCUserException {
        try {
            return new PlatformNodeModel(nodeModel, debugStream, host, nodeId);
        }
        catch (Exception exception) {
            // The trace goes to both KDebug and standard error; UnknownHostException extends
            // Exception, so it is caught here too and callers must check for null.
            KDebug.printStackTrace(exception);
            exception.printStackTrace();
            return null;
        }
    }
}
