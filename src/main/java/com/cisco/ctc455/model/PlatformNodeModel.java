/*
 * Node model for this platform that supplies its own platform, entity model factory, slot policy
 * and defaults model to the inherited node delegate.
 */
package com.cisco.ctc455.model;

import sellatix.cms.IPlatform;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.util.KDebug;

import com.cisco.ctc455.Platform;
import com.cisco.ctc455.model.nedefaults.Ne455DefaultsModel;

import java.net.UnknownHostException;

public class PlatformNodeModel extends NodeModelDelegate {

   public PlatformNodeModel(INodeModel parent,KDebug debug,String name, int nodeId) throws
   UnknownHostException,CTCUserException {
      super(parent,debug,name,nodeId);
      // Stores the platform in the inherited pci field once the superclass constructor has run.
      pci=getPlatform();
   }

   public IPlatform getPlatform() {
      return Platform.instance();
   }

   public AbstractEntityModelFactory getEntityModelFactory() {
      return EntityModelFactory.getInstance(this);
   }

   public AbstractSlotPolicy getSlotPolicy() {
      // Returns a new SlotPolicy on each call, unlike the factory and defaults getters, which go
      // through getInstance.
      return new SlotPolicy(this);
   }

   public NeDefaultsModel getNeDefaultsModel() {
      return Ne455DefaultsModel.getInstance(this);
   }
}
