/*
 * Data carrier with thirteen sPmStat fields, matching the names and order of the first thirteen
 * fields of sLineStats but without bbe and the three ratio fields, so the two encodings differ in
 * length and cannot be swapped. All fields are null after the empty constructor.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Common.sPmStat;

import org.omg.CORBA.portable.IDLEntity;


public final class sLineStats600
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

	public sLineStats600() {
	}

	public sLineStats600(sPmStat _es, sPmStat _ses, sPmStat _cv, sPmStat _uas, sPmStat _fc, sPmStat _psc, sPmStat _psd, sPmStat _pscw, sPmStat _psdw, sPmStat _pscs, sPmStat _psds, sPmStat _pscr, sPmStat _psdr) {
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
	}

}
