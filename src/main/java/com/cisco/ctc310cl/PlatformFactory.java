/*
 * Builds the platform node model for a node, so that any failure while constructing it is logged
 * and the caller gets null instead of an exception.
 */
package com.cisco.ctc310cl;

import sellatix.cms.IPlatformFactory;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.KDebug;

import com.cisco.ctc310cl.model.PlatformNodeModel;

import java.net.UnknownHostException;

public class PlatformFactory implements IPlatformFactory
{
    public NodeModelDelegate getPlatformNodeModel(
            INodeModel parent,
            KDebug debug,
            String ipAddress,
            int nodeId) throws UnknownHostException, CTCUserException
    {
        try
        {
            return new PlatformNodeModel(parent, debug, ipAddress, nodeId);
        }
        catch (Exception e)
        {
            // Any exception, checked or unchecked, ends up here. It is printed to the debug output
            // and to standard error, and the method then falls through to return null.
            KDebug.printStackTrace(e);
            e.printStackTrace();
        }
        return null;
    }
}
