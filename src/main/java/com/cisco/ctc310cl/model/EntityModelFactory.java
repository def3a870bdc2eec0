/*
 * Builds per-node entity models for this platform's equipment. getInstance keeps one factory per
 * NodeModelDelegate in a shared, named singleton collection. makeEntityModel maps the equipment
 * type of a slot, card or port to the model class that fits it. Types the switch does not list go
 * to the parent factory, so only the platform-specific ones are overridden here.
 */
package com.cisco.ctc310cl.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.BbeSlot;
import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.FillerModuleModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosPortModel;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.WbeSlot;
import sellatix.util.SDebug;

public class EntityModelFactory extends AbstractEntityModelFactory {

   /**
    * Created lazily on the first getInstance call and shared by all nodes; it is keyed by node, so
    * each node gets its own factory.
    */
   private static ModelSingletonCollection entityModelFactorySingletons = null;

   /**
    * Synchronized on the class so that two threads asking for the same node cannot each create and
    * register a factory.
    */
   public static synchronized EntityModelFactory getInstance(NodeModelDelegate node) {

      if (entityModelFactorySingletons == null)
         entityModelFactorySingletons = ModelSingletonCollection.getMSCInstanceByName("EntityModelFactory");

      // A node not seen before returns null here and gets a new factory; registering it makes
      // later calls for that node return the same instance.
      EntityModelFactory factory = (EntityModelFactory)entityModelFactorySingletons.get(node);
      if (factory == null) {
         factory = new EntityModelFactory(node);
         entityModelFactorySingletons.add(node, factory);
      }

      return factory;
   }


   /**
    * Private, so factories come only from getInstance; the debug channel wraps the node's own
    * channel with this class's tag.
    */
   private EntityModelFactory(NodeModelDelegate node) {
      super(node, new SDebug(node.getDebug(), "EntityModelFactory"));
   }


   /**
    * Creates the entity model for the given equipment type; types without a model
    * of their own fall back to the parent's makeEntityModel.
    */
   public EntityModel makeEntityModel(Entity idl, int slotNo, eEqType slotEqType, eClass interfaceType, int portNo) {
      EntityModel newModel = null;
      // Every case builds a new model from the same six arguments; both _ML2_MAPPER_LINE_CARD and
      // _ML2_L2L3_LINE_CARD, for example, become an ML2ModuleModel.
      switch (slotEqType.value()) {

         case eEqType._CTX_SLOT :
            newModel = new SlotModel(node, idl, slotNo, slotEqType, interfaceType, portNo);
            break;

         case eEqType._CTX_CARD :
            newModel = new CtxClModuleModel(node, idl, slotNo, slotEqType, interfaceType, portNo);
            break;

         case eEqType._FILLER_CARD :
            newModel = new FillerModuleModel(node, idl, slotNo, slotEqType, interfaceType, portNo);
            break;

         case eEqType._BBE_SLOT :
            newModel = new BbeSlot(node, idl, slotNo, slotEqType, interfaceType, portNo);
            break;

         case eEqType._BBE_LINE_CARD :
				newModel = new BbeModuleModel(node, idl, slotNo, slotEqType, interfaceType, portNo);
				break;

         case eEqType._WBE_SLOT :
            newModel = new WbeSlot(node, idl, slotNo, slotEqType, interfaceType, portNo);
            break;

         case eEqType._ML2_MAPPER_LINE_CARD :
         case eEqType._ML2_L2L3_LINE_CARD :
            newModel = new ML2ModuleModel(node, idl, slotNo, slotEqType, interfaceType, portNo);
            break;

         case eEqType._L1P_ETHER_PORT :
				newModel = new ML2EtherPortModel(node, idl, slotNo, slotEqType, interfaceType, portNo);
				break;

			case eEqType._L1P_POS_PORT :
				newModel = new ML2PosPortModel(node, idl, slotNo, slotEqType, interfaceType, portNo);
				break;

         default :
            newModel = super.makeEntityModel(idl, slotNo, slotEqType, interfaceType, portNo);
            break;
      }

      return newModel;
   }
}
