/*
 * Port model for ML2 Ethernet ports that derives port number, loopback, service state and
 * manufacturing data from the parent's equipment type and from the attached line model. init must
 * run before getPort or getMfgData, because it caches the parent's equipment type that both
 * methods branch on. Line-level state is read through getLineModel, which casts the interface
 * model to ML2EtherLineModel.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.util.SDebug;

public class ML2EtherPortModel extends MfgPortModel {

	private int eqType;

	public ML2EtherPortModel(NodeModelDelegate delegate, Entity ref, int index,
			eEqType defaultEqt, eClass defaultEc, int defaultPort) {
		super(delegate, ref, index, defaultEqt, defaultEc, defaultPort);
		this.index = index;
	}

	public void init() {
		super.init();
		// Cached once here; getPort and getMfgData read this copy instead of asking the parent
		// again.
		eqType = getParent().getEqType();
	}

	public ML2EtherLineModel getLineModel() {
		return (ML2EtherLineModel) getInterfaceModel();
	}

	public String toString() {
		return "ML2Map" + super.toString();
	}

	public boolean isInLoopback() {
		// getLoopbackAsInt returns 0 when the admin info cannot be read, so a failed read reports
		// the port as not in loopback.
		return getLineModel().getLoopbackAsInt() != 0;
	}

	public boolean supportsMonitorCircuits() {
		return false;
	}

	// 100 when the link is up, 101 otherwise
	public int getServiceStateType() throws NoSuchInterface {
		try {
			// Only WrongInterfaceType is turned into 101; NoSuchInterface is not caught and
			// reaches the caller.
			return getLineModel().getLinkStatus() ? 100 : 101;
		} catch (WrongInterfaceType e) {
			return 101;
		}
	}

	public boolean supportsSplitRouting() {
		return true;
	}

	public boolean isInMapperMode() {
		try {
			return ((ML2ModuleModel)getModuleModel()).isInMapperMode();
		} catch(Exception e) {
			SDebug.printStackTrace(e);
			// Any failure, including a module model that is not an ML2ModuleModel, is treated as
			// mapper mode.
			return true;
		}
	}

	// Converts the position in the parent to a port number, depending on the parent's equipment type
	public int getPort() {
		// For example, position 15 on an ML2 mapper line card gives port 1, and position 5 on a
		// CE1000_4 card also gives 1. Other equipment types return the position unchanged.
		int ret = this.getPositionInParent();
		if (this.eqType == eEqType._ML2_MAPPER_LINE_CARD || this.eqType == eEqType._ML2_EXIGE_MAPPER_CARD) {
			ret -= 14;
		} else if (this.eqType == eEqType._ML2_L2L3_LINE_CARD) {
			ret -= 15;
		} else if (this.eqType == eEqType._CE1000_4_CARD) {
			ret -= 4;
		}
		return ret;
	}

	public sMfgData_2_01 getMfgData() {
		// Only CE1000_4 cards report manufacturing data; every other equipment type gets null.
		if (this.eqType == eEqType._CE1000_4_CARD) {
			return super.getMfgData();
		}
		return null;
	}
}
