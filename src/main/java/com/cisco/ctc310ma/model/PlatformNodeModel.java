/*
 * Node model for this platform that plugs platform-specific parts into the shared node delegate:
 * the platform singleton, the cached per-node entity factory, a slot policy and an NE defaults
 * model.
 */
package com.cisco.ctc310ma.model;

import sellatix.cms.IPlatform;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.util.KDebug;

import com.cisco.ctc310ma.Platform;
import com.cisco.ctc310ma.model.nedefaults.Ne310MaDefaultsModel;

import java.net.UnknownHostException;

public class PlatformNodeModel extends NodeModelDelegate
{

    public PlatformNodeModel( INodeModel parent, KDebug dbLogger, String strHost, int nodeId)
            throws UnknownHostException, CTCUserException
    {
           super( parent,dbLogger, strHost, nodeId);
           // Runs after the superclass constructor, so pci is not yet set from getPlatform while
           // that constructor runs.
           pci = getPlatform();
    }

    public IPlatform getPlatform()
    {
        return Platform.instance();
    }
    public AbstractEntityModelFactory getEntityModelFactory()
    {
        return EntityModelFactory.getInstance(this);
    }
    public AbstractSlotPolicy getSlotPolicy()
    {
        // Creates a new SlotPolicy on every call, unlike the entity factory, which is cached per
        // node.
        return new SlotPolicy(this);
    }

    /**
     * Get the NE Defaults model.
     * 
     * @return {@link NeDefaultsModel}.
     */
    @Override
    public NeDefaultsModel getNeDefaultsModel()
    {
    	return Ne310MaDefaultsModel.getInstance(this);
    }

}
