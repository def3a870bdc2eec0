/*
 * Extends the module model for TDM modules. It collects the module's TDM ports and their line
 * models, joins the ports' connection lists, and checks whether any port is used by an OH
 * termination or cross-connect in the chassis. It also answers feature questions from the
 * equipment type, the platform and the manufacturer name.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TdmModuleModel extends ModuleModel implements ITdmModuleModel {
	public TdmModuleModel(NodeModelDelegate delegate, Entity entity, int index, eEqType type, eClass theClass, int status) {
		super(delegate, entity, index, type, theClass, status);
		this.index = index;
	}

	protected InterfaceModel[] getLineModels(eEqType portEqType) {
		// Casts each port's interface model to TdmLineModel, so a port whose model is of another
		// class raises ClassCastException. The result keeps the port order.
		PortModel[] children = getPortModels(portEqType);
		TdmLineModel[] tdmChildren = new TdmLineModel[children.length];
		for (int i = 0; i < children.length; i++) {
			tdmChildren[i] = (TdmLineModel) children[i].getInterfaceModel();
		}
		return tdmChildren;
	}

	protected PortModel[] getPortModels(eEqType eqType) {
		TdmPortModel[] children = null;
		// toArray with a TdmPortModel[0] argument yields a TdmPortModel[], which is what makes the
		// cast valid. A collected child that is not a TdmPortModel raises ArrayStoreException.
		if (eqType != null) {
			// specified eqType
			Collection ports = getChildrenOfType(eqType);
			children = (TdmPortModel[]) ports.toArray(new TdmPortModel[0]);
		} else {
			// class type 7: port descendants
			Collection ports = getDescendantsOfClassType(7);
			children = (TdmPortModel[]) ports.toArray(new TdmPortModel[0]);
		}
		if (children == null) children = new TdmPortModel[0];
		return children;
	}

	public List getConnectionsList() {
		// Appends each port's connection list in port order; a module without ports yields an
		// empty list.
		LinkedList list = new LinkedList();
		PortModel portModels[] = getPortModels();
		for (int i = 0; i < portModels.length; i++) {
			list.addAll(portModels[i].getConnectionsList());
		}
		return list;
	}

	public boolean hasOhCircuits() {
		// Intersects the module's ports with the ports of every OH termination and cross-connect
		// model in the chassis; any shared port means true.
		Set pms = new HashSet();
		pms.addAll(Arrays.asList((TdmPortModel[]) getPortModels()));
		Set pms2 = new HashSet();
		OhConnectionModelsDelegate list = getChassis().getOhConnectionModels();
		List cms = new ArrayList(list.getOhTerms().getConnectionModels(getChassis()));
		cms.addAll(list.getOhXcons().getConnectionModels(getChassis()));
		for (Iterator iter = cms.iterator(); iter.hasNext();) {
			ConnectionModel cm = (ConnectionModel) iter.next();
			pms2.addAll(cm.getPortModels());
		}
		pms2.retainAll(pms);
		return !pms2.isEmpty();
	}

	public TdmLineModel[] getTdmLineModels() {
		TdmPortModel ports[] = (TdmPortModel[]) getDescendantsOfClassType(7).toArray(new TdmPortModel[0]);
		// The array is sized before the loop. If one lookup throws, the loop stops, the error is
		// logged, and the later entries stay null in the returned array.
		TdmLineModel lineModels[] = new TdmLineModel[ports.length];
		try {
			for (int i = 0; i < ports.length; i++) {
				lineModels[i] = ports[i].getTdmLineModel();
			}
		} catch (Exception e) {
			db.println("Error in getting interface lines" + e);
			db.printStackTrace(e);
		}
		return lineModels;
	}

	public String toString() {
		return "Tdm" + super.toString();
	}

	public boolean supportsRxEqualization() {
		int type = getEqType();
		return type == eEqType._EC1_LINE_CARD || type == eEqType._EC1N_LINE_CARD;
	}

	public boolean supportsAls() {
		boolean ret = false;
		switch (getEqType()) {
			case eEqType._OC192_LINE_CARD:
			case eEqType._OC3_8_LINE_CARD:
				ret = true;
				break;
			case eEqType._OC48_LINE_CARD:
				// An OC48 card qualifies only when the manufacturer name contains both "OC48" and
				// "ELR"; a null name gives false.
				String name = getMfgData().name;
				if (name != null && name.indexOf("OC48") != -1 &&
					name.indexOf("ELR") != -1) ret = true;
				break;
			default :
				ret = false;
		}
		return ret;
	}

	public boolean supportsLoopbackAis() {
		boolean ret = false;
		IPlatform plat = ((NodeModelDelegate) getNodeModel()).getPlatform();
		int type = getEqType();
		// Requires a matching platform and either one of the listed card types or an OC48 card
		// that passes isOC48AS.
		if ((plat.is454() || plat.is455()) &&
			(type == eEqType._EC1_LINE_CARD || type == eEqType._OC3_LINE_CARD || type == eEqType._OC3_8_LINE_CARD ||
			type == eEqType._OC12_4_LINE_CARD || type == eEqType._OC192_LINE_CARD ||
			isOC48AS()))
			ret = true;
		return ret;
	}

	private boolean isOC48AS() {
		boolean ret = false;
		switch (this.getEqType()) {
			case eEqType._OC48_LINE_CARD:
				String name = getMfgData().name;
				// Matches "AS" anywhere in the name, alongside "OC48".
				if (name != null && name.indexOf("OC48") != -1 && name.indexOf("AS") != -1) ret = true;
				break;
			default:
				ret = false;
		}
		return ret;
	}
}
