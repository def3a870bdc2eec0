/*
 * Data carrier for four sPmStat values, the same first four fields as sSectionStats without the
 * remaining counters or ratios; sSectionStats600Helper marshals them in this order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStats600
	implements org.omg.CORBA.portable.IDLEntity
{
	public sellatix.cms.idl.Common.sPmStat es = null;
	public sellatix.cms.idl.Common.sPmStat ses = null;
	public sellatix.cms.idl.Common.sPmStat sefs = null;
	public sellatix.cms.idl.Common.sPmStat cv = null;

	public sSectionStats600( )
	{
	}

	public sSectionStats600(sellatix.cms.idl.Common.sPmStat es, sellatix.cms.idl.Common.sPmStat ses, sellatix.cms.idl.Common.sPmStat sefs, sellatix.cms.idl.Common.sPmStat cv) {
		this.es = es;
		this.ses = ses;
		this.sefs = sefs;
		this.cv = cv;
	}

}
