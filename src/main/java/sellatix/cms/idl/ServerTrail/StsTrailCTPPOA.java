/*
 * Server-side base for StsTrailCTP servants: _invoke maps an incoming operation name to a number
 * through m_opsHash, calls the matching method of the subclass and marshals its result into the
 * reply. None of the five operations reads arguments from the input stream.
 */
package sellatix.cms.idl.ServerTrail;

public abstract class StsTrailCTPPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, StsTrailCTPOperations
{
	/**
	 * Maps each operation name to its case number in _invoke; the numbers must match the switch
	 * cases.
	 */
	private static final java.util.Hashtable m_opsHash;
	static {
		m_opsHash = new java.util.Hashtable();
		m_opsHash.put ( "getTrailCTPData", new java.lang.Integer(0));
		m_opsHash.put ( "destroyStsTrailCTP", new java.lang.Integer(1));
		m_opsHash.put ( "getTrailCTPEnd", new java.lang.Integer(2));
		m_opsHash.put ( "getTrailCTPStart", new java.lang.Integer(3));
		m_opsHash.put ( "inUse", new java.lang.Integer(4));
	}
	/**
	 * Repository ids reported by _all_interfaces, most derived first, so the object also answers
	 * as a TrailCTP.
	 */
	private String[] ids = {"IDL:ServerTrail/StsTrailCTP:1.0", "IDL:ServerTrail/TrailCTP:1.0"};
	public StsTrailCTP _this() {
		return StsTrailCTPHelper.narrow(_this_object());
	}
	public StsTrailCTP _this(org.omg.CORBA.ORB orb) {
		return StsTrailCTPHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) m_opsHash.get ( opName );
		// Unknown operation names are rejected before any reply is created.
		if ( __method == null )
			throw new org.omg.CORBA.BAD_OPERATION(opName +" not found");
		switch ( __method.intValue() ) {
			case 0:
			out = rh.createReply();
			sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPDataHelper.write (out,getTrailCTPData());
			break;
			case 1:
			// destroyStsTrailCTP returns nothing, so the reply carries no body.
			out = rh.createReply();
			destroyStsTrailCTP();
			break;
			case 2:
			out = rh.createReply();
			sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (out,getTrailCTPEnd());
			break;
			case 3:
			out = rh.createReply();
			sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (out,getTrailCTPStart());
			break;
			case 4:
			out = rh.createReply();
			out.write_boolean(inUse());
			break;
		}
		return out;
	}
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return ids;
	}
}
