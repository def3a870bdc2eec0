/*
 * Converts 1+1 protection provisioning between the IDL sOnePlusOneProvision, which names the main
 * and protect entities by index, and XsOnePlusOneProvision, which holds their entity models. The
 * reverse direction resolves the indexes through the node's entity table; the forward direction
 * reads each model's index back. Reversion, the bidirectional flag, the type and the three guard
 * timers pass through unchanged.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.SonetTopology.sOnePlusOneProvision;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class XsOnePlusOneProvisionConverter extends BaseConverter
{
	/**
	 * Both main and protect are dereferenced here, so they must be non-null.
	 */
	public static sOnePlusOneProvision convert(XsOnePlusOneProvision provision, INodeModel node)
	{
		// Argument order follows the sOnePlusOneProvision constructor: main index, protect index,
		// reversion, bidirectional flag, type, then the verify, recovery and detection timers.
		return new sOnePlusOneProvision(
			provision.main.getEntityIndex(),
			provision.protect.getEntityIndex(),
			provision.reversion,
			provision.bidirectional,
			provision.onePlusOneType,
			provision.vgTimer,
			provision.rgTimer,
			provision.dgTimer);
	}

	public static XsOnePlusOneProvision convert(sOnePlusOneProvision provision, INodeModel node)
	{
		return new XsOnePlusOneProvision(provision, node);
	}

	/**
	 * Mutable holder mirroring sOnePlusOneProvision with entity models in place of indexes.
	 */
	public static class XsOnePlusOneProvision
	{
		public XsOnePlusOneProvision()
		{
		}

		/**
		 * An index that has no entity leaves main or protect null. onePlusOneType is copied
		 * from the provision.
		 */
		public XsOnePlusOneProvision(sOnePlusOneProvision provision, INodeModel node)
		{
			// The two lookups are independent; a failure on main does not stop protect from
			// resolving.
			IEntityTableModel table = node.getEntityTable();
			int entityIndex = provision.main;
			try
			{
				this.main = table.getEntityModelByIndex(entityIndex);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.main = null;
			}

			entityIndex = provision.protect;
			try
			{
				this.protect = table.getEntityModelByIndex(entityIndex);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.protect = null;
			}
			this.reversion = provision.reversion;
			this.bidirectional = provision.bidirectional;
			this.onePlusOneType = provision.onePlusOneType;
			this.vgTimer = provision.vgTimer;
			this.rgTimer = provision.rgTimer;
			this.dgTimer = provision.dgTimer;
		}

		public IEntityModel main;
		public IEntityModel protect;
		public sRevertiveBehavior reversion;
		public boolean bidirectional;
		public eOnePlusOneType onePlusOneType;
		public eVerifyGuardTimer vgTimer;
		public eRecoveryGuardTimer rgTimer;
		public eDetectionGuardTimer dgTimer;
	}
}
