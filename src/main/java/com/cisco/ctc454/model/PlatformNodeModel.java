/*
 * Node model delegate for this platform that supplies the platform object, the per-node entity
 * model factory, a slot policy and the NE defaults model.
 */
package com.cisco.ctc454.model;

import sellatix.cms.IPlatform;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.util.KDebug;

import com.cisco.ctc454.Platform;
import com.cisco.ctc454.model.nedefaults.Ne454DefaultsModel;

import java.net.UnknownHostException;

public class PlatformNodeModel extends NodeModelDelegate {
    public PlatformNodeModel(INodeModel proxy, KDebug debug, String hostname, int nodeId) throws UnknownHostException, CTCUserException {
        super(proxy, debug, hostname, nodeId);
        // pci is set from getPlatform only after the base constructor has returned.
        pci = getPlatform();
    }
    public IPlatform getPlatform() {
        return Platform.instance();
    }
    public AbstractEntityModelFactory getEntityModelFactory() {
        // Repeated calls for this node return the same cached factory.
        return EntityModelFactory.getInstance(this);
    }
    public AbstractSlotPolicy getSlotPolicy() {
        // A new SlotPolicy is built on every call, unlike the factory above.
        return new SlotPolicy(this);
    }
    public NeDefaultsModel getNeDefaultsModel() {
        return Ne454DefaultsModel.getInstance(this);
    }

}
