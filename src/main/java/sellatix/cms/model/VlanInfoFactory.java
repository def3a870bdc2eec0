/*
 * Converts VLAN descriptions both ways between the model's IVlanInfo and the IDL sVlanInfo struct,
 * copying id and name singly or for each array element.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Vlan.sVlanInfo;

public class VlanInfoFactory {

	public static sVlanInfo getVlanInfo(IVlanInfo vlanInfo) {
		return new sVlanInfo(vlanInfo.getVlanId(), vlanInfo.getVlanName());
	}

	public static sVlanInfo[] getVlanInfoArray(IVlanInfo[] vlanInfos) {
		// A null array maps to null, not to an empty array.
		if (vlanInfos == null) {
			return null;
		}
		sVlanInfo[] sVlanInfos = new sVlanInfo[vlanInfos.length];
		for (int i = 0; i < vlanInfos.length; i++) {
			sVlanInfos[i] = getVlanInfo(vlanInfos[i]);
		}
		return sVlanInfos;
	}

	public static IVlanInfo[] getIVlanInfoArray(sVlanInfo[] sVlanInfos) {
		if (sVlanInfos == null) {
			return null;
		}
		// The array's runtime type is VlanInfo[], so storing any other IVlanInfo type in it would
		// throw ArrayStoreException.
		IVlanInfo[] vlanInfos = new VlanInfo[sVlanInfos.length];
		for (int i = 0; i < sVlanInfos.length; i++) {
			vlanInfos[i] = getIVlanInfo(sVlanInfos[i]);
		}
		return vlanInfos;
	}

	public static IVlanInfo getIVlanInfo(sVlanInfo sVlanInfo) {
		return new VlanInfo(sVlanInfo.vlanId, sVlanInfo.vlanName);
	}
}
