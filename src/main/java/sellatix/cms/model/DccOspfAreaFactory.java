/*
 * Converts OSPF area entries between the IDL struct sDccOspfArea and the model interface
 * IDccOspfArea. Each direction copies the DCC index and passes the area ID through IpAddrFactory.
 * Null inputs yield null, and the array helpers keep length and order, with null elements staying
 * null.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sDccOspfArea;

public class DccOspfAreaFactory {

	public static IDccOspfArea getIDccOspfArea(sDccOspfArea area) {
		if (area==null ) return null; 
		return new DccOspfArea( area.dccIndex, IpAddrFactory.getIIpAddr( area.areaId ));
	}

	public static sDccOspfArea getDccOspfArea(IDccOspfArea dccOspf) {
		if (dccOspf==null)
			return null;
		return new sDccOspfArea(dccOspf.getDccIndex(), IpAddrFactory.getIpAddr(dccOspf.getAreaId()));
	}

	public static IDccOspfArea[] getIDccOspfAreaArray(sDccOspfArea[] areas) {
		IDccOspfArea [] iareas=null;
		if (areas!=null) {
			iareas=new IDccOspfArea[areas.length];
			for (int i=0;i<areas.length;i++) {
				iareas[i]=getIDccOspfArea(areas[i]);
			}
		}
		return iareas;
	}

	public static sDccOspfArea [] getDccOspfAreaArray(IDccOspfArea[] areas) {
		sDccOspfArea[] dareas=null;
		if (areas!=null) {
			dareas=new sDccOspfArea[areas.length];
			for (int i=0;i<areas.length;i++) {
				dareas[i]=getDccOspfArea(areas[i]);
			}
		}
		return dareas;
	}

}
