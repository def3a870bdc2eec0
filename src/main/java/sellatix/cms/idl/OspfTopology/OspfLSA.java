package sellatix.cms.idl.OspfTopology;

// A Link State Advertisement
public final class OspfLSA
	implements org.omg.CORBA.portable.IDLEntity
{

	// Node ID
	public int nodeId;

	// Node Ip address
	public sellatix.cms.idl.Common.sIpAddr nodeIp;

	// This node advertisements
	public sellatix.cms.idl.OspfTopology.OspfAdv[] advList;

	/**
	 * Leaves advList null; it must be set before OspfLSAHelper.write, which reads its length.
	 */
	public OspfLSA()
	{
    } // ctor

	public OspfLSA (int _nodeId, sellatix.cms.idl.Common.sIpAddr _nodeIp, sellatix.cms.idl.OspfTopology.OspfAdv[] _advList)
	{
		nodeId = _nodeId;
		nodeIp = _nodeIp;
		advList = _advList;
    } // ctor

} // class OspfLSA
