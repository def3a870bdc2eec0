/*
 * Data carrier holding fourteen sPmStat fields followed by three sPmStatRatio fields, all public
 * and all null after the empty constructor. sLineStatsHelper marshals them in declaration order,
 * so reordering or inserting a field here must be matched in that helper's read, write and type
 * code.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;

import org.omg.CORBA.portable.IDLEntity;


public final class sLineStats
	implements IDLEntity
{
	public sPmStat es = null;
	public sPmStat ses = null;
	public sPmStat cv = null;
	public sPmStat uas = null;
	public sPmStat fc = null;
	public sPmStat psc = null;
	public sPmStat psd = null;
	public sPmStat pscw = null;
	public sPmStat psdw = null;
	public sPmStat pscs = null;
	public sPmStat psds = null;
	public sPmStat pscr = null;
	public sPmStat psdr = null;
	public sPmStat bbe = null;
	/**
	 * The three ratio fields come last on the wire, after every sPmStat field.
	 */
	public sPmStatRatio esr = null;
	public sPmStatRatio sesr = null;
	public sPmStatRatio bber = null;

	public sLineStats() {
	}

	public sLineStats(sPmStat _es, sPmStat _ses, sPmStat _cv, sPmStat _uas, sPmStat _fc, sPmStat _psc, sPmStat _psd, sPmStat _pscw, sPmStat _psdw, sPmStat _pscs, sPmStat _psds, sPmStat _pscr, sPmStat _psdr, sPmStat _bbe, sPmStatRatio _esr, sPmStatRatio _sesr, sPmStatRatio _bber) {
		es = _es;
		ses = _ses;
		cv = _cv;
		uas = _uas;
		fc = _fc;
		psc = _psc;
		psd = _psd;
		pscw = _pscw;
		psdw = _psdw;
		pscs = _pscs;
		psds = _psds;
		pscr = _pscr;
		psdr = _psdr;
		bbe = _bbe;
		esr = _esr;
		sesr = _sesr;
		bber = _bber;
	}

}
