/*
 * Carries the first four threshold values of sSectionThresholds as ints, zero by default,
 * marshalled by sSectionThresholds600Helper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionThresholds600
	implements org.omg.CORBA.portable.IDLEntity
{
	public int es = 0;
	public int ses = 0;
	public int sefs = 0;
	public int cv = 0;

	public sSectionThresholds600( )
	{
	}

	public sSectionThresholds600(int es, int ses, int sefs, int cv) {
		this.es = es;
		this.ses = ses;
		this.sefs = sefs;
		this.cv = cv;
	}

}
