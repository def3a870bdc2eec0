/*
 * Carries six int threshold values, all zero by default, which sSectionThresholdsHelper encodes as
 * consecutive CORBA longs in declaration order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionThresholds
	implements org.omg.CORBA.portable.IDLEntity
{
	public int es = 0;
	public int ses = 0;
	public int sefs = 0;
	public int cv = 0;
	public int bbe = 0;
	public int uas = 0;

	public sSectionThresholds( )
	{
	}

	public sSectionThresholds(int es, int ses, int sefs, int cv, int bbe, int uas) {
		this.es = es;
		this.ses = ses;
		this.sefs = sefs;
		this.cv = cv;
		this.bbe = bbe;
		this.uas = uas;
	}

}
