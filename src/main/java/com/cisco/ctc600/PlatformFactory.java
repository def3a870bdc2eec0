/*
 * Builds this platform's node model for the framework and returns null, after printing the stack
 * trace, if construction fails.
 */
package com.cisco.ctc600;

import sellatix.cms.IPlatformFactory;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.KDebug;

import com.cisco.ctc600.model.PlatformNodeModel;

import java.net.UnknownHostException;

public class PlatformFactory implements IPlatformFactory
{
	public NodeModelDelegate getPlatformNodeModel(INodeModel nm, KDebug dbg, String hostName, int nodeId)
	throws UnknownHostException, CTCUserException
	{
		try {
			return new PlatformNodeModel(nm, dbg, hostName, nodeId);
		}
		catch(Exception ex) {
			KDebug.printStackTrace(ex);
			ex.printStackTrace();
		}
		// Reached only after any construction exception, so callers must handle null.
		return null;
	}

}
