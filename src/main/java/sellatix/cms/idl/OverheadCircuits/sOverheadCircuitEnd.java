/*
 * Plain data record for one circuit end: a node id and a port, both public ints.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class sOverheadCircuitEnd
	implements org.omg.CORBA.portable.IDLEntity
{
	public sOverheadCircuitEnd()
	{
	}

	public sOverheadCircuitEnd(int nodeId,int port)
	{
		this.nodeId=nodeId;
		this.port=port;
	}

	public int nodeId;
	public int port;

}
