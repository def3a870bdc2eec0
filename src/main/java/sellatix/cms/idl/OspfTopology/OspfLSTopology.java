package sellatix.cms.idl.OspfTopology;

// Collection of LSAs or Link State Advertisements
public final class OspfLSTopology
	implements org.omg.CORBA.portable.IDLEntity
{

	// Sequence of LSAs
	public sellatix.cms.idl.OspfTopology.OspfLSA[] lsaList;

	/**
	 * Leaves lsaList null; writing it in that state throws NullPointerException.
	 */
	public OspfLSTopology()
	{
    } // ctor

	public OspfLSTopology (sellatix.cms.idl.OspfTopology.OspfLSA[] _lsaList)
	{
		lsaList = _lsaList;
    } // ctor

} // class OspfLSTopology
