/*
 * Node model delegate for this platform. It ties the node to the Platform singleton and hands the
 * shared model code this platform's entity model factory, slot policy and NE defaults model.
 */
package com.cisco.ctc327.model;

import sellatix.cms.IPlatform;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.util.KDebug;

import com.cisco.ctc327.Platform;
import com.cisco.ctc327.model.nedefaults.Ne327DefaultsModel;

import java.net.UnknownHostException;

public class PlatformNodeModel extends NodeModelDelegate {
	
	public PlatformNodeModel(INodeModel model,
							 KDebug debug,
							 String ipAddr,
							 int nodeId) throws UnknownHostException, CTCUserException {
		super(model, debug, ipAddr, nodeId);
		// pci is set only after the superclass constructor returns, so it holds the Platform
		// singleton from getPlatform.
		pci = getPlatform();			
	}


	public IPlatform getPlatform() {
		return Platform.instance();
	}
	
    public AbstractEntityModelFactory getEntityModelFactory()
    {
    	return EntityModelFactory.getInstance(this);
    }

	public AbstractSlotPolicy getSlotPolicy() {
		// A fresh SlotPolicy is built on every call, whereas the entity factory and defaults model
		// come from getInstance.
		return new SlotPolicy(this);
	}

	public NeDefaultsModel getNeDefaultsModel() {
		return Ne327DefaultsModel.getInstance(this);
	}
}
