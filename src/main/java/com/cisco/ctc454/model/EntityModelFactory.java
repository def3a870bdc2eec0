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

/**
 * One factory exists per node delegate, kept in a named singleton collection shared across the
 * program.
 */
public class EntityModelFactory extends AbstractEntityModelFactory {
    private static ModelSingletonCollection entityModelFactorySingletons;
    /**
     * The whole lookup and insert runs under the class lock, so two threads asking for the same
     * delegate cannot each create and register a separate factory.
     */
    public static EntityModelFactory getInstance(NodeModelDelegate nmd) {
        synchronized(EntityModelFactory.class) {
            if (entityModelFactorySingletons==null) {
                // The collection is fetched lazily on first use and cached in the static field
                // afterwards.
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

    private EntityModelFactory(NodeModelDelegate nmd) {
        // The class object is used to obtain a child debug channel for this node.
        super(nmd, nmd.getChildDebug(EntityModelFactory.class));
        index = 0;
        // index must be set before init0 runs, because init0 is called on the base class after
        // construction.
        super.init0();
    }

    /**
     * Creates the entity model for the given equipment type, falling back to the
     * base factory for types without a platform-specific model.
     */
    public EntityModel makeEntityModel(Entity entity, int slot, eEqType eqType, eClass eClass, int portno) {
        EntityModel em=null;
        // Equipment type values listed here get platform-specific models; several values share a
        // model class, and any value not listed falls through to the base factory.
        switch(eqType.value()) {
            case 17:
            case 18:
            case 189:
            case 190:
                em = new MfgEntityModel(node, entity, slot, eqType, eClass, portno);
                break;
            case 66:
            case 67:
                em = new Ds3IModuleModel(node, entity, slot, eqType, eClass, portno);
                break;
            case 100:
                em = new MfgEntityModel(node, entity, slot, eqType, eClass, portno);
                break;
            case 125:
                em = new FillerModuleModel(node, entity, slot, eqType, eClass, portno);
                break;
            case 165:
            case 231:
                em = new ML2PosPortModel(node, entity, slot, eqType, eClass, portno);
                break;
            case 166:
            case 230:
                em = new ML2EtherPortModel(node, entity, slot, eqType, eClass, portno);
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
                em = new DwdmPayloadPortModel(node, entity, slot, eqType, eClass, portno);
                break;
            case 187:
            case 229:
                em = new ML2ModuleModel(node, entity, slot, eqType, eClass, portno);
                break;
            default:
                // The default branch keeps common equipment types handled by the shared factory,
                // so only types that need a different model are listed above.
                em=super.makeEntityModel(entity, slot, eqType, eClass, portno);
                break;
        }
        return em;
    }

}
