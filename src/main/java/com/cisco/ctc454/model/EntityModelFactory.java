/*
 * Maps the equipment type codes a node reports to this platform's entity model classes, keeping
 * one factory per node. getInstance finds or creates the factory for a NodeModelDelegate in a
 * named singleton collection, all under a class-wide lock. makeEntityModel sorts type codes into
 * cases that build manufacturing, module, filler, packet port or DWDM payload port models, and
 * passes every other code to the inherited factory method.
 */
package com.cisco.ctc454.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.Ds3IModuleModel;
import sellatix.cms.model.DwdmPayloadPortModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.FillerModuleModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosPortModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;

public class EntityModelFactory extends AbstractEntityModelFactory {
    /**
     * Created lazily on the first getInstance call and shared across nodes, with entries keyed by
     * the NodeModelDelegate.
     */
    private static ModelSingletonCollection entityModelFactorySingletons;
    public static EntityModelFactory getInstance(NodeModelDelegate nmd) {
        // The lazy creation and the check-then-add both run inside this lock, so two threads
        // asking for the same node cannot each register their own factory.
        synchronized(EntityModelFactory.class) {
            if (entityModelFactorySingletons==null) {
                entityModelFactorySingletons = ModelSingletonCollection.getMSCInstanceByName("EntityModelFactory");
            }
            EntityModelFactory model = (EntityModelFactory)entityModelFactorySingletons.get(nmd);
            if (model==null) {
                model = new EntityModelFactory(nmd);
                entityModelFactorySingletons.add(nmd, model);
            }
            return model;
        }
    }

    /**
     * Private so that instances come only from getInstance, which registers each one.
     */
    private EntityModelFactory(NodeModelDelegate nmd) {
        // The class object is used to obtain a child debug channel for this node.
        super(nmd, nmd.getChildDebug(EntityModelFactory.class));
        // index is set to zero before super.init0() runs, so the base initialization sees that
        // value.
        index = 0;
        super.init0();
    }

    /**
     * Creates the entity model for the given equipment type, falling back to the
     * base factory for types without a platform-specific model.
     */
    public EntityModel makeEntityModel(Entity entity, int slot, eEqType eqType, eClass eClass, int portno) {
        EntityModel em=null;
        // Dispatch is on the integer code from eqType.value(), so a null eqType throws
        // NullPointerException; for example a _FILLER_CARD code builds a FillerModuleModel.
        switch(eqType.value()) {
            case eEqType._BIC_SMB:
            case eEqType._BIC_BNC:
            case eEqType._BIC_UNIV:
            case eEqType._BIC_UNKNOWN:
                em = new MfgEntityModel(node, entity, slot, eqType, eClass, portno);
                break;
            case eEqType._DS3I_LINE_CARD:
            case eEqType._DS3IN_LINE_CARD:
                em = new Ds3IModuleModel(node, entity, slot, eqType, eClass, portno);
                break;
            // Gets the same MfgEntityModel as the BIC types above.
            case eEqType._ALM_EXP_PANEL:
                em = new MfgEntityModel(node, entity, slot, eqType, eClass, portno);
                break;
            case eEqType._FILLER_CARD:
                em = new FillerModuleModel(node, entity, slot, eqType, eClass, portno);
                break;
            case eEqType._L1P_POS_PORT:
            case eEqType._CE_1000_POS_PORT:
                em = new ML2PosPortModel(node, entity, slot, eqType, eClass, portno);
                break;
            case eEqType._L1P_ETHER_PORT:
            case eEqType._CE_1000_ETHER_PORT:
                em = new ML2EtherPortModel(node, entity, slot, eqType, eClass, portno);
                break;
            case eEqType._ESCON_PORT:
            case eEqType._DV6000_PORT:
            case eEqType._SDI_D1_VIDEO_PORT:
            case eEqType._HDTV_PORT:
            case eEqType._PASS_THRU_PORT:
            case eEqType._ETR_CLO_PORT:
            case eEqType._ISC3_PORT:
            case eEqType._ISC3_1G_PORT:
            case eEqType._ISC3_2G_PORT:
                em = new DwdmPayloadPortModel(node, entity, slot, eqType, eClass, portno);
                break;
            case eEqType._ML2_EXIGE_MAPPER_CARD:
            case eEqType._CE1000_4_CARD:
                em = new ML2ModuleModel(node, entity, slot, eqType, eClass, portno);
                break;
            // Any code listed in no case reaches the base factory with the same arguments.
            default:
                em=super.makeEntityModel(entity, slot, eqType, eClass, portno);
                break;
        }
        return em;
    }

}
