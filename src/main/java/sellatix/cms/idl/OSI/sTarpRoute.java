/*
 * Data record pairing a tid string and an nsap byte array with a dynamic flag, encoded by
 * sTarpRouteHelper.
 */
package sellatix.cms.idl.OSI;

final public class sTarpRoute
	implements org.omg.CORBA.portable.IDLEntity
{
	public String tid;
	public byte[] nsap;
	public boolean dynamic;

	public sTarpRoute ()
	{
	}

	public sTarpRoute (String tid, byte[] nsap, boolean dynamic)
	{
		this.tid = tid;
		this.nsap = nsap;
		this.dynamic = dynamic;
	}

}
