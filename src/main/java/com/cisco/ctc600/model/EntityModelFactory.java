/*
 * Builds an entity model for each piece of equipment, choosing the model class from the equipment
 * type, with one factory per node delegate. Callers obtain the factory through getInstance, then
 * call makeEntityModel, which handles the listed types here and hands any other type to the
 * superclass.
 */
package com.cisco.ctc600.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.AsapEtherPortModel;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.AsapPosPortModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.SlotModel;

public class EntityModelFactory extends AbstractEntityModelFactory {
    /**
     * Shared by every node and created lazily on the first getInstance call; it maps each node
     * delegate to its own factory.
     */
    private static ModelSingletonCollection entityModelFactorySingletons = null;

    /** returns singleton instance of EntityModelFactory */
    public static synchronized EntityModelFactory getInstance(NodeModelDelegate nmd) {
        if (entityModelFactorySingletons == null)
            entityModelFactorySingletons = ModelSingletonCollection.getMSCInstanceByName("EntityModelFactory");
        EntityModelFactory efact = (EntityModelFactory) entityModelFactorySingletons.get(nmd);
        // Because getInstance is synchronized, the lookup and the add happen as one step, so two
        // threads asking for the same node cannot each create and register a factory.
        if (efact == null) {
            efact = new EntityModelFactory(nmd);
            entityModelFactorySingletons.add(nmd, efact);
        }
        return efact;
    }

    /**
     * Private, so factories come only from getInstance; init0 runs here, so each factory is
     * initialised once, when it is created.
     */
    private EntityModelFactory(NodeModelDelegate nmd) {
        super(nmd, nmd.getChildDebug(EntityModelFactory.class));
        index = 0;
        super.init0();
    }

    /**
     * Factory method for creating entity models.
     * @return EntityModel
     */
    public EntityModel makeEntityModel(
                       Entity eid,
                       int entityCategory,
                       eEqType eqType,
                       eClass eqClass,
                       int reserved) {
        EntityModel em=null;
        // The switch uses the type's int value, and stacked cases share one model class; for
        // example, both _CONTROLLER_SLOT and _CXC_SLOT produce a SlotModel.
        switch (eqType.value()) {
          case eEqType._AIP:
          case eEqType._CAP:
              em = new MfgEntityModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break;
          case eEqType._CONTROLLER_SLOT:
          case eEqType._CXC_SLOT:
              em = new SlotModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break;
          case eEqType._TSC_CARD:
          case eEqType._CXC_CARD:
              em = new ModuleModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break; 
              // ASAP entities
          case eEqType._ASAP_4_LINE_CARD:
              em = new AsapModuleModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break;
          case eEqType._PIM_SLOT:
              em = new PimSlotModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break;
          case eEqType._PIM_4_PPM:
          case eEqType._PIM_1_PPM:
              em = new PimModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break;
          case eEqType._L1P_POS_PORT:
              em = new AsapPosPortModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break;
          case eEqType._L1P_ETHER_PORT:
              em = new AsapEtherPortModel(node, eid, entityCategory, eqType, eqClass, reserved);
              break;
          // Any type not listed returns the superclass result directly, so the em variable is
          // never used for it.
          default:
              return super.makeEntityModel(eid, entityCategory, eqType, eqClass, reserved);
        }
        return em;
    }
}
