/*
 * Builds the entity model object for a piece of equipment on a node, keeping one factory per node.
 * getInstance looks up the factory for a node in a named singleton collection, or creates and
 * registers one. makeEntityModel then switches on the numeric equipment type and constructs a
 * matching model class. Every code it does not list is handed to the base factory. Each model gets
 * the same node, inherited entity, slot, type, class and card-type arguments.
 */
package com.cisco.ctc310ma.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.BICModel;
import sellatix.cms.model.BbeModuleModel;
import sellatix.cms.model.BbeSlot;
import sellatix.cms.model.CtxMaModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.FillerModuleModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosPortModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.WbeModuleModel;
import sellatix.cms.model.WbeSlot;
import sellatix.util.SDebug;

public class EntityModelFactory extends AbstractEntityModelFactory
{
    /**
     * Fetched lazily by name on the first getInstance call and reused afterwards; it maps each
     * node to its factory.
     */
    private static ModelSingletonCollection entityModelFactorySingletons;
    /**
     * Synchronized on the class, so two threads asking for the same node cannot both find no entry
     * and each register a factory. Example: the first call for node A creates and stores a
     * factory, and a second call for A returns that same object.
     */
    public static synchronized EntityModelFactory getInstance(NodeModelDelegate node)
    {
        if (entityModelFactorySingletons == null)
        {
            entityModelFactorySingletons = ModelSingletonCollection.getMSCInstanceByName("EntityModelFactory");
        }

        EntityModelFactory result = (EntityModelFactory) entityModelFactorySingletons.get(node);

        if (result == null)
        {
            result = new EntityModelFactory(node);
            entityModelFactorySingletons.add(node,result);
        }

        return result;
    }
    /**
     * Private, so factories are made only through getInstance, which keeps the mapping at one
     * factory per node.
     */
    private EntityModelFactory (NodeModelDelegate node) {
        // Debug output is tagged EntityModelFactory under the node's own debug logger.
        super(node,new SDebug(node.getDebug(),"EntityModelFactory"));
    }
    /**
     * Picks the model class from eqt.value() alone and passes slot, regClass and cardType through
     * unchanged. node is the field inherited from the base factory.
     */
    public EntityModel makeEntityModel(Entity Inherited, int slot, eEqType eqt, eClass regClass, int cardType) {
        EntityModel retVal;
        // Equipment type codes handled by this platform; all others go to the base factory
        switch ( eqt.value() ) {
            case 125 : {
                retVal = new FillerModuleModel(node, Inherited, slot, eqt, regClass, cardType);
                break;
            }
            case 158 : {
                retVal = new SlotModel(node,Inherited,slot,eqt,regClass,cardType);
                break;
            }
            case 159: {
                retVal = new BbeSlot(node, Inherited, slot, eqt, regClass, cardType);
                break;
            }
            case 161: {
                retVal = new WbeSlot(node, Inherited, slot, eqt, regClass, cardType);
                break;
           }

            // Both codes build the same model class, and codes 233 and 234 below also share one.
            case 163 :
            case 164 :{
                retVal = new ML2ModuleModel (node, Inherited, slot, eqt, regClass, cardType);
                break;
            }
            case 165 : {
                retVal  = new ML2PosPortModel (node, Inherited, slot, eqt, regClass, cardType);
                break;
            }
            case 166 : {
                retVal  = new ML2EtherPortModel (node, Inherited, slot, eqt, regClass, cardType);
                break;
            }

            case 232: {
                retVal = new CtxMaModuleModel(node, Inherited, slot, eqt, regClass, cardType);
                break;
            }

            case 233:
            case 234: {
                retVal = new WbeModuleModel (node, Inherited, slot, eqt, regClass, cardType);
                break;
            }

            case 235: {
                retVal = new BbeModuleModel (node, Inherited, slot, eqt, regClass, cardType);
                break;
            }
            case 236: {
                retVal = new MfgEntityModel(node, Inherited, slot, eqt, regClass, cardType);
                break;
            }

            case 237: {
                retVal = new BICModel(node, Inherited, slot, eqt, regClass, cardType);
                break;
            }

            // Any code not listed here, such as 160, which lies between the BbeSlot and WbeSlot
            // cases, is resolved by the base factory's makeEntityModel.
            default : retVal = super.makeEntityModel(Inherited,slot,eqt,regClass,cardType);
        }
        return retVal;
    }
}
