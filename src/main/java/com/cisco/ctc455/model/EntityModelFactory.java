/*
 * Builds the entity model for one piece of equipment on a node, choosing the model class from the
 * numeric equipment-type value and handing any unlisted value to the inherited factory. Each node
 * gets one factory: getInstance looks it up by node in a named shared singleton collection, then
 * creates and registers it on first request. The class lock makes concurrent callers for the same
 * node receive the same instance.
 */
package com.cisco.ctc455.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.DwdmPayloadPortModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosPortModel;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;

public class EntityModelFactory extends AbstractEntityModelFactory {
   /**
    * Fetched lazily on the first getInstance call and then shared by every node.
    */
   private static ModelSingletonCollection entityModelFactorySingletons;
   private EntityModelFactory(NodeModelDelegate node) {
      super(node,node.getChildDebug(EntityModelFactory.class));
      // Each new factory starts the inherited index at zero.
      index=0;
   }

   public synchronized static EntityModelFactory getInstance(NodeModelDelegate node) {
      if(entityModelFactorySingletons==null)
         entityModelFactorySingletons=ModelSingletonCollection.getMSCInstanceByName("EntityModelFactory");
      EntityModelFactory emf=(EntityModelFactory)entityModelFactorySingletons.get(node);
      // The assignment inside the add call both registers the new factory and keeps it for return,
      // so later calls for this node find it in the collection.
      if(emf==null) entityModelFactorySingletons.add(node,emf=new EntityModelFactory(node));
      return emf;
   }

   public EntityModel makeEntityModel(Entity entity,int slot, eEqType eqt,eClass cls, int height) {
      EntityModel em = null;
      // Each listed code maps to a fixed model class, so 230 builds an ML2EtherPortModel, while an
      // unlisted value such as 100 falls through to the default branch.
      switch(eqt.value()) {
         case 166:
         case 230:
            em=new ML2EtherPortModel(node,entity,slot,eqt,cls,height);
            break;
         case 165:
         case 231:
            em=new ML2PosPortModel(node,entity,slot,eqt,cls,height);
            break;
         case 187:
         case 229:
            em=new ML2ModuleModel(node,entity,slot,eqt,cls,height);
            break;
         case 169:
         case 170:
         case 171:
         case 172:
         case 173:
         case 174:
         case 194:
         case 246:
         case 247:
            em=new DwdmPayloadPortModel(node,entity,slot,eqt,cls,height);
            break;
         case 74:
         case 75:
         case 76:
            em=new ModuleModel(node,entity,slot,eqt,cls,height);
            break;
         case 81:
         case 82:
         case 110:
         case 111:
         case 112:
         case 198:
            em=new ModuleModel(node,entity,slot,eqt,cls,height);
            break;
         case 78:
         case 79:
         case 80:
            em=new SlotModel(node,entity,slot,eqt,cls,height);
            break;
         default:
         {
            // Unlisted codes keep the base factory's behaviour.
            em=super.makeEntityModel(entity,slot,eqt,cls,height);
         }
      }

      return em;
   }

}
