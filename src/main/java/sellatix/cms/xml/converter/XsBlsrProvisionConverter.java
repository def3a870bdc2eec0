/*
 * Converts BLSR provisioning between the IDL sBlsrProvision, which names ports by entity index,
 * and XsBlsrProvision, which holds the port entity models. From the IDL side each index is looked
 * up in the node's entity table; going back, each model supplies its index. Ring id, name, flags,
 * node id and both reversion behaviors pass through unchanged.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class XsBlsrProvisionConverter extends BaseConverter
{
	/**
	 * Protect ports are optional and become index 0 when null; east and west ports are
	 * dereferenced directly and must be set.
	 */
	public static sBlsrProvision convert(XsBlsrProvision blsr, INodeModel node)
	{
		int eastProtectPort=0;
		int westProtectPort=0;
		if (blsr.eastProtectPort != null)
		{
			eastProtectPort = blsr.eastProtectPort.getEntityIndex();
		}
		if (blsr.westProtectPort != null)
		{
			westProtectPort = blsr.westProtectPort.getEntityIndex();
		}
		// Argument order follows the sBlsrProvision constructor: the four port indexes, then ring
		// id, name, the two flags, node id and the ring and span reversion behaviors.
		return new sBlsrProvision(
			blsr.eastPort.getEntityIndex(),
			blsr.westPort.getEntityIndex(),
			eastProtectPort,
			westProtectPort,
			blsr.globalRingId,
			blsr.ringName,
			blsr.ringMapAutoGen,
			blsr.extendedRing,
			blsr.nodeId,
			blsr.ringReversion,
			blsr.spanReversion);
	}

	public static XsBlsrProvision convert(sBlsrProvision blsr, INodeModel node)
	{
		return new XsBlsrProvision(blsr, node);
	}

	/**
	 * Mutable holder mirroring sBlsrProvision with ports as entity models instead of indexes.
	 */
	public static class XsBlsrProvision
	{
		/**
		 * Leaves every port and both reversion behaviors null.
		 */
		public XsBlsrProvision()
		{
		}

		/**
		 * Each of the four ports is looked up separately, so a missing index leaves only that port
		 * null while the others still resolve.
		 */
		public XsBlsrProvision(sBlsrProvision blsr, INodeModel node)
		{
			IEntityTableModel table = node.getEntityTable();
			int entityIndex = blsr.eastPort;
			try
			{
				this.eastPort = table.getEntityModelByIndex(entityIndex);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.eastPort = null;
			}

			entityIndex = blsr.westPort;
			try
			{
				this.westPort = table.getEntityModelByIndex(entityIndex);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.westPort = null;
			}

			entityIndex = blsr.eastProtectPort;
			try
			{
				this.eastProtectPort = table.getEntityModelByIndex(entityIndex);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.eastProtectPort = null;
			}

			entityIndex = blsr.westProtectPort;
			try
			{
				this.westProtectPort = table.getEntityModelByIndex(entityIndex);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.westProtectPort = null;
			}

			this.globalRingId = blsr.globalRingId;
			this.ringName = blsr.ringName;
			this.ringMapAutoGen = blsr.ringMapAutoGen;
			this.extendedRing = blsr.extendedRing;
			this.nodeId = blsr.nodeId;

            this.ringReversion = blsr.ringReversion;
            this.spanReversion = blsr.spanReversion;
		}

		public IEntityModel eastPort;
		public IEntityModel westPort;
		public IEntityModel eastProtectPort;
		public IEntityModel westProtectPort;

		public int globalRingId;
		public String ringName;
		public boolean ringMapAutoGen;
		public boolean extendedRing;
		public short nodeId;
		
		/**
		 * Only the converting constructor sets these; the no-argument constructor leaves them
		 * null.
		 */
		public sRevertiveBehavior ringReversion = null;
		public sRevertiveBehavior spanReversion = null;
	}
}
