/*
 * Pairs a section trace string with a valid flag; both are marshalled by sSectionTraceHelper,
 * string first.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionTrace
	implements org.omg.CORBA.portable.IDLEntity
{
	public String sectionTrace = null;
	public boolean valid = false;

	public sSectionTrace( )
	{
	}

	public sSectionTrace( String sectionTrace , boolean valid )
	{
		this.sectionTrace = sectionTrace;
		this.valid = valid;
	}

}
