/*
 * Plain struct that pairs a ProtectionGroup reference with an int module index;
 * sProtGroupListElemHelper sets its wire order and TypeCode.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.portable.IDLEntity;

public final class sProtGroupListElem implements IDLEntity {
	public ProtectionGroup	protGroup;
	public int				protModuleIdx;

	public sProtGroupListElem() {
	}

	public sProtGroupListElem(ProtectionGroup protGroup, int protModuleIdx) {
		this.protGroup = protGroup;
		this.protModuleIdx = protModuleIdx;
	}
}
