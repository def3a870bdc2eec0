/*
 * Carries one set of path statistics: a fromPeerCard flag, thirteen sPmStat counters and three
 * sPmStatRatio values. It holds no logic, and both constructors only set fields. Under the
 * no-argument constructor every object field starts null and fromPeerCard starts false, so readers
 * must expect nulls until each field is filled.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStats
	implements org.omg.CORBA.portable.IDLEntity
{
	public boolean fromPeerCard;
	public sellatix.cms.idl.Common.sPmStat es;
	public sellatix.cms.idl.Common.sPmStat ses;
	public sellatix.cms.idl.Common.sPmStat cv;
	public sellatix.cms.idl.Common.sPmStat uas;
	public sellatix.cms.idl.Common.sPmStat fc;
	public sellatix.cms.idl.Common.sPmStat pjpIn;
	public sellatix.cms.idl.Common.sPmStat pjpOut;
	public sellatix.cms.idl.Common.sPmStat pjnIn;
	public sellatix.cms.idl.Common.sPmStat pjnOut;
	public sellatix.cms.idl.Common.sPmStat pjDiff;
	public sellatix.cms.idl.Common.sPmStat pjInSec;
	public sellatix.cms.idl.Common.sPmStat pjOutSec;
	public sellatix.cms.idl.Common.sPmStat bbe;
	/**
	 * esr, sesr and bber use sPmStatRatio, a different type from the counters above.
	 */
	public sellatix.cms.idl.Common.sPmStatRatio esr;
	public sellatix.cms.idl.Common.sPmStatRatio sesr;
	public sellatix.cms.idl.Common.sPmStatRatio bber;

	public sPathStats ()
	{
	}

	public sPathStats (
		final boolean fromPeerCard,
		final sellatix.cms.idl.Common.sPmStat es,
		final sellatix.cms.idl.Common.sPmStat ses,
		final sellatix.cms.idl.Common.sPmStat cv,
		final sellatix.cms.idl.Common.sPmStat uas,
		final sellatix.cms.idl.Common.sPmStat fc,
		final sellatix.cms.idl.Common.sPmStat pjpIn,
		final sellatix.cms.idl.Common.sPmStat pjpOut,
		final sellatix.cms.idl.Common.sPmStat pjnIn,
		final sellatix.cms.idl.Common.sPmStat pjnOut,
		final sellatix.cms.idl.Common.sPmStat pjDiff,
		final sellatix.cms.idl.Common.sPmStat pjInSec,
		final sellatix.cms.idl.Common.sPmStat pjOutSec,
		final sellatix.cms.idl.Common.sPmStat bbe,
		final sellatix.cms.idl.Common.sPmStatRatio esr,
		final sellatix.cms.idl.Common.sPmStatRatio sesr,
		final sellatix.cms.idl.Common.sPmStatRatio bber)
	{
		// Each parameter is stored as given, without copying, so this object and the caller share
		// the same sPmStat and sPmStatRatio instances. A later change through either reference
		// shows in the other.
		this.fromPeerCard = fromPeerCard;
		this.es = es;
		this.ses = ses;
		this.cv = cv;
		this.uas = uas;
		this.fc = fc;
		this.pjpIn = pjpIn;
		this.pjpOut = pjpOut;
		this.pjnIn = pjnIn;
		this.pjnOut = pjnOut;
		this.pjDiff = pjDiff;
		this.pjInSec = pjInSec;
		this.pjOutSec = pjOutSec;
		this.bbe = bbe;
		this.esr = esr;
		this.sesr = sesr;
		this.bber = bber;
	}
}
