/*
 * Converts a Y-cable provision between its index-based form and an editable form holding entity
 * models. The constructor resolves both entity indices through the node's entity table, and the
 * reverse conversion reads the indices back from those models.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.SonetTopology.sYCableProvision;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class XsYCableProvisionConverter extends BaseConverter {
	public static XsYCableProvision convert(sYCableProvision memberValue, INodeModel node) {
		return new XsYCableProvision(memberValue, node);
	}

	/**
	 * Both main and protect must be set, since each one's entity index is read directly.
	 */
	public static sYCableProvision convert(XsYCableProvision setValue, INodeModel node) {
		return new sYCableProvision(setValue.main.getEntityIndex(), setValue.protect.getEntityIndex(),
			setValue.reversion, setValue.bidirectional);
	}

	public static class XsYCableProvision {
		public IEntityModel main, protect;
		public sRevertiveBehavior reversion;
		public boolean bidirectional;

		public XsYCableProvision() {
		}

		public XsYCableProvision(sYCableProvision memberValue, INodeModel node) {
			IEntityTableModel table = node.getEntityTable();

			// An index with no entity in the table leaves the field null rather than failing the
			// whole conversion.
			int arrayIndex = memberValue.main;
			try {
				main = table.getEntityModelByIndex(arrayIndex);
			} catch (AbstractCmsNoSuchEntityException e) {
				main = null;
			}

			arrayIndex = memberValue.protect;
			try {
				protect = table.getEntityModelByIndex(arrayIndex);
			} catch (AbstractCmsNoSuchEntityException e) {
				protect = null;
			}

			reversion = memberValue.reversion;
			bidirectional = memberValue.bidirectional;
		}
	}
}
