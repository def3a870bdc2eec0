/*
 * Builds this platform's entity models for a node. One factory is kept per node model in a
 * singleton collection looked up by name. makeEntityModel turns an equipment type value into the
 * matching model class, and passes every other value back to the base factory.
 */
package com.cisco.ctc327.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.MicModuleModel;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.XtcModuleModel;

public class EntityModelFactory extends AbstractEntityModelFactory
{
	/**
	 * Fetched on the first getInstance call only. Because getInstance is synchronized, that lookup
	 * and the per-node add cannot interleave.
	 */
	private static ModelSingletonCollection entityModelFactorySingletons = null;

	public static synchronized EntityModelFactory getInstance(NodeModelDelegate nodeModel) {
		if(entityModelFactorySingletons==null)
			entityModelFactorySingletons = ModelSingletonCollection.getMSCInstanceByName("EntityModelFactory");
		// A factory already registered for this node model is returned as is, so later calls
		// create nothing.
		EntityModelFactory entityModelFactory = (EntityModelFactory)entityModelFactorySingletons.get(nodeModel);
		if(entityModelFactory==null) {
			entityModelFactory = new EntityModelFactory(nodeModel);
			entityModelFactorySingletons.add(nodeModel, entityModelFactory);
		}
		return entityModelFactory;
	}

    /** Called by getInstance as necessary */
    private EntityModelFactory(NodeModelDelegate nodeModel)
	{
    	// The class object is used to obtain the child debug channel.
    	super(nodeModel,nodeModel.getChildDebug(EntityModelFactory.class));
    }
    
	public EntityModel makeEntityModel(Entity entity, int primaryIp, 
			eEqType eqptType,eClass eqptClass, int secondaryIp)
    {
    	EntityModel entityModel = null;
		// Type values 48 and 49 both yield a MicModuleModel, and 50 and 51 both yield a SlotModel.
		// For example, 47 builds an XtcModuleModel, while 52 falls to the default branch.
		switch(eqptType.value()){
			case 47:
				entityModel = new XtcModuleModel(node, entity, primaryIp, eqptType, eqptClass, secondaryIp);
				break;
			case 48:
			case 49:
				entityModel = new MicModuleModel(node, entity, primaryIp, eqptType, eqptClass, secondaryIp);
				break;
			case 50:
			case 51:
				entityModel = new SlotModel(node, entity, primaryIp, eqptType, eqptClass, secondaryIp);
				break;
			default:
				entityModel = super.makeEntityModel(entity, primaryIp, eqptType, eqptClass, secondaryIp);
		}
    	return entityModel;
    }
}
