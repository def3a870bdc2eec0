/*
 * Converts equipment protection groups between the IDL sProtectionConfig, which refers to modules
 * by IModule reference, and XsProtectionConfig, which holds ModuleModel objects from the node's
 * entity table. Reading resolves each reference's entity index in the table; writing asks each
 * model for its IModule reference. Name, protection type and reversion pass through unchanged.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.Equipment.sProtectionConfig;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.xml.BaseConverter;

public class XsProtectionConfigConverter extends BaseConverter
{
	/**
	 * protectModule and every main module entry must be non-null, and each main entry must be a
	 * ModuleModel because of the cast.
	 */
	public static sProtectionConfig convert(XsProtectionConfig config, INodeModel node)
	{
		IModule protectModule = config.protectModule.getIModuleRef();
		// The result keeps the holder's order and number of main modules.
		IModule[] mainModules = new IModule[config.mainModulesArray.length];
		for (int i=0; i<config.mainModulesArray.length; i++)
		{
			mainModules[i] = ((ModuleModel)config.mainModulesArray[i]).getIModuleRef();
		}

		return new sProtectionConfig(
			config.name,
			config.protectType,
			config.reversion,
			protectModule,
			mainModules);
	}

	public static XsProtectionConfig convert(sProtectionConfig config, INodeModel node)
	{
		return new XsProtectionConfig(config, node);
	}

	public static class XsProtectionConfig
	{
		public XsProtectionConfig()
		{
		}

		public XsProtectionConfig(sProtectionConfig config, INodeModel node)
		{
			IEntityTableModel table = node.getEntityTable();
			this.name = config.name;
			this.protectType = config.protectType;
			this.reversion = config.reversion;	
			// The index comes from the module's entityInfo; the looked-up entity is cast to
			// ModuleModel, so a non-module entity at that index would throw a ClassCastException.
			int entityIndex =  config.protectModule.entityInfo().index;
			try
			{
				this.protectModule = (ModuleModel) table.getEntityModelByIndex(entityIndex);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.protectModule = null;
			}

			// Each main module is resolved on its own; a missing one leaves a null slot at its
			// position, so the array length matches config.mainModules.
			this.mainModulesArray = new ModuleModel[ config.mainModules.length];
			for (int i = 0;  i < config.mainModules.length ; i++)
			{
				entityIndex = config.mainModules[i].entityInfo().index;
				try
				{
					this.mainModulesArray[i] = (ModuleModel) table.getEntityModelByIndex(entityIndex);
				}
				catch (AbstractCmsNoSuchEntityException ne)
				{
					this.mainModulesArray[i] = null;
				}
			}				

		}

		public String name;
		public eProtectionType protectType;
		public sRevertiveBehavior reversion;
		public ModuleModel protectModule;
		/**
		 * Declared as Model[] but filled with ModuleModel instances by the converting constructor.
		 */
		public Model[] mainModulesArray;
	}
}
