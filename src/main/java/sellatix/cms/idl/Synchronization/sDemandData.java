/*
 * Data struct for a demand report whose six public fields sDemandDataHelper marshals in
 * declaration order.
 */
package sellatix.cms.idl.Synchronization;

import org.omg.CORBA.portable.IDLEntity;

//
/// Report of Demand request
// 
public final class sDemandData implements IDLEntity
{
	public eRef eRefList;
	public eTimingMode timingMode;
	public eTimingState timingState;
	/**
	 * Travels on the wire as an unsigned long, so wire values above 2147483647 appear here as
	 * negative ints.
	 */
	public int tsStableTime;
	public sReferenceInfo refList[];
	public eManSwitchType manType;

	public sDemandData ()
	{
	} // ctor

	public sDemandData (eRef eRefList, eTimingMode timingMode, eTimingState timingState, int tsStableTime, sReferenceInfo[] refList, eManSwitchType manType)
	{
		this.eRefList = eRefList;
		this.timingMode = timingMode;
		this.timingState = timingState;
		this.tsStableTime = tsStableTime;
		this.refList = refList;
		this.manType = manType;
	} // ctor

} // class sDemandData
