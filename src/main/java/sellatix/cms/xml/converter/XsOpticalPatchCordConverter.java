/*
 * Converts optical patch cords between the IDL sOpticalPatchCord, which refers to its optical link
 * and its two end entities by index, and XsOpticalPatchCord, which holds the resolved models. The
 * reverse direction looks the link up through the node's patch-cord model and the ends through its
 * entity table; the forward direction reads the indexes back from those models. Connection type,
 * creation type, band, wavelength, direction and creation time are copied unchanged.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Optics.eBand;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.OpticsTopology.eConnectionType;
import sellatix.cms.idl.OpticsTopology.eCreationType;
import sellatix.cms.idl.OpticsTopology.sOpticalPatchCord;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchPatchCord;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OptLinkModel;
import sellatix.cms.model.OpticalPatchCordModel;
import sellatix.cms.xml.BaseConverter;

public class XsOpticalPatchCordConverter extends BaseConverter
{
	/**
	 * optLink, from and to are all dereferenced, so each must be non-null.
	 */
	public static sOpticalPatchCord convert(XsOpticalPatchCord optPatch, INodeModel node)
	{
		return new sOpticalPatchCord(
				optPatch.optLink.getIndex(),
				optPatch.creationTime,
				optPatch.from.getEntityIndex(),
				optPatch.to.getEntityIndex(),
				optPatch.type,
				optPatch.creationType,
				optPatch.bandId,
				optPatch.lambda,
				optPatch.direction);
	}

	public static XsOpticalPatchCord convert(sOpticalPatchCord optPatch, INodeModel node)
	{
		return new XsOpticalPatchCord(optPatch, node);
	}

	/**
	 * Mutable holder mirroring sOpticalPatchCord with the link and both ends held as models.
	 */
	public static class XsOpticalPatchCord
	{
		public XsOpticalPatchCord()
		{
		}

		public XsOpticalPatchCord(sOpticalPatchCord optPatch, INodeModel node)
		{
			IEntityTableModel table = node.getEntityTable();
			// The node is cast to NodeModelDelegate to reach the patch-cord model, so any other
			// INodeModel implementation fails here with a ClassCastException.
			OpticalPatchCordModel optPatchModel = ((NodeModelDelegate)node).getOpticalPatchCordModel();
			
			try
			{
				// The link is left null both when the node does not support the feature and when
				// no patch cord has this index.
				this.optLink = optPatchModel.getOptLinkModelByIndex(optPatch.index);
			}
			catch (FeatureUnsupported fe)
			{
				this.optLink = null;						
			}
			catch (NoSuchPatchCord npc)
			{
				this.optLink = null;						
			}

			// from and to are resolved separately; a missing one becomes null without affecting
			// the other.
			try
			{
				this.from = table.getEntityModelByIndex(optPatch.from);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.from = null;
			}

			try
			{
				this.to = table.getEntityModelByIndex(optPatch.to);
			}
			catch (AbstractCmsNoSuchEntityException ne)
			{
				this.to = null;
			}
			this.type = optPatch.type;
			this.creationType = optPatch.creationType;
			this.bandId = optPatch.bandId;
			this.lambda = optPatch.lambda;
			this.direction = optPatch.direction;
			this.creationTime = optPatch.creationTime;
		}

		public OptLinkModel optLink;
		public IEntityModel from;
		public IEntityModel to;
		public eConnectionType type;
		public eCreationType creationType;
		public eBand bandId;
		public eWavelength lambda;
		public eRingDirection direction;
		public long creationTime;
	}
}
