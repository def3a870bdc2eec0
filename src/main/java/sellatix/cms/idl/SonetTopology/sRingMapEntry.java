/*
 * Pairs a 16-bit node id with an sIpAddr; the empty constructor leaves nodeId 0 and ipAddr null
 * for sRingMapEntryHelper.read to fill.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sIpAddr;

/** 
 * * sRingMapEntry
 * */
final public class sRingMapEntry implements org.omg.CORBA.portable.IDLEntity
{
	
	public  sRingMapEntry ()
	{
	}

	public  sRingMapEntry (
	short nodeId,
	sIpAddr ipAddr
	)
	{
		this.nodeId = nodeId;
		this.ipAddr = ipAddr;
	}

	public short nodeId;
	public sIpAddr ipAddr;
}
