/*
 * Plain data carrier for nine performance-statistic values that sSectionStatsHelper marshals; six
 * are sPmStat and three are sPmStatRatio, and the helper reads and writes them in declaration
 * order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStats
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * All fields start null with the no-argument constructor; sSectionStatsHelper.read assigns
	 * each one from the stream before returning the struct.
	 */
	public sellatix.cms.idl.Common.sPmStat es = null;
	public sellatix.cms.idl.Common.sPmStat ses = null;
	public sellatix.cms.idl.Common.sPmStat sefs = null;
	public sellatix.cms.idl.Common.sPmStat cv = null;
	public sellatix.cms.idl.Common.sPmStat bbe = null;
	public sellatix.cms.idl.Common.sPmStat uas = null;
	public sellatix.cms.idl.Common.sPmStatRatio esr = null;
	public sellatix.cms.idl.Common.sPmStatRatio sesr = null;
	public sellatix.cms.idl.Common.sPmStatRatio bber = null;

	public sSectionStats( )
	{
	}

	public sSectionStats(sellatix.cms.idl.Common.sPmStat es, sellatix.cms.idl.Common.sPmStat ses, sellatix.cms.idl.Common.sPmStat sefs, sellatix.cms.idl.Common.sPmStat cv, sellatix.cms.idl.Common.sPmStat bbe, sellatix.cms.idl.Common.sPmStat uas, sellatix.cms.idl.Common.sPmStatRatio esr, sellatix.cms.idl.Common.sPmStatRatio sesr, sellatix.cms.idl.Common.sPmStatRatio bber) {
		this.es = es;
		this.ses = ses;
		this.sefs = sefs;
		this.cv = cv;
		this.bbe = bbe;
		this.uas = uas;
		this.esr = esr;
		this.sesr = sesr;
		this.bber = bber;
	}

}
