/*
 * Node model for this platform that plugs the platform-specific pieces into NodeModelDelegate: the
 * Platform instance, the per-node entity model factory, the slot policy and the NE defaults model.
 */
package com.cisco.ctc310cl.model;

import sellatix.cms.IPlatform;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.util.KDebug;

import com.cisco.ctc310cl.Platform;
import com.cisco.ctc310cl.model.nedefaults.Ne310ClDefaultsModel;

import java.net.UnknownHostException;

public class PlatformNodeModel extends NodeModelDelegate
{
   public PlatformNodeModel(INodeModel proxy, KDebug debug, String hostOrAddr, int nodeId) throws
      UnknownHostException, CTCUserException
   {
      super(proxy, debug, hostOrAddr, nodeId);
      // Set after super returns, so pci is not yet assigned while the parent constructor runs.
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
      // Unlike the factory and the defaults model, a new SlotPolicy is built on every call.
      return new SlotPolicy(this);
   }

   public NeDefaultsModel getNeDefaultsModel()
   {
      return Ne310ClDefaultsModel.getInstance(this);
   }
}
