/*
 * Creates this platform's node model for the client. Any exception thrown while constructing it is
 * logged to KDebug and standard error, and null is returned, so the declared exceptions never
 * escape.
 */
package com.cisco.ctc455;

import sellatix.cms.IPlatformFactory;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.KDebug;

import com.cisco.ctc455.model.PlatformNodeModel;

import java.net.UnknownHostException;

public class PlatformFactory implements IPlatformFactory
{
    public NodeModelDelegate getPlatformNodeModel(INodeModel node, KDebug debug, String hostName, int nodeId) throws UnknownHostException, CTCUserException
    {
    	try
        {
        	return new PlatformNodeModel(node, debug, hostName, nodeId);
    	
        }
        catch (Exception e)
        {
        	KDebug.printStackTrace(e);
        	e.printStackTrace();
        }
        // Reached only after a caught failure.
        return null;
    }

}
