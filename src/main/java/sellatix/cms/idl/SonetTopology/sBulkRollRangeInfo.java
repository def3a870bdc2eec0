/*
 * Plain data record with an equipment index plus STS, VT group and VT numbers.
 * sBulkRollRangeInfoHelper encodes these fields in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBulkRollRangeInfo
implements org.omg.CORBA.portable.IDLEntity {

	public sBulkRollRangeInfo() {}
	public int rollEntIndex;
	public short rollSts;
	public short rollVtGroup;
	public short rollVtNum;
	public sBulkRollRangeInfo(int _rollEntIndex, short _rollSts, short _rollVtGroup, short _rollVtNum) {
		rollEntIndex = _rollEntIndex;
		rollSts = _rollSts;
		rollVtGroup = _rollVtGroup;
		rollVtNum = _rollVtNum;
	}
}
