/*
 * Plain data holder for fourteen public int thresholds, one per counter name. It has no logic, and
 * sLineThresholdsHelper marshals the fields in declaration order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sLineThresholds
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Fields stay public and mutable because sLineThresholdsHelper.read sets them one by one after
	 * calling the no-argument constructor.
	 */
	public int es;
	public int ses;
	public int cv;
	public int uas;
	public int fc;
	public int psc;
	public int psd;
	public int pscw;
	public int psdw;
	public int pscs;
	public int psds;
	public int pscr;
	public int psdr;
	public int bbe;

	public sLineThresholds ()
	{
	}

	public sLineThresholds (
		final int es,
		final int ses,
		final int cv,
		final int uas,
		final int fc,
		final int psc,
		final int psd,
		final int pscw,
		final int psdw,
		final int pscs,
		final int psds,
		final int pscr,
		final int psdr,
		final int bbe)
	{
		this.es = es;
		this.ses = ses;
		this.cv = cv;
		this.uas = uas;
		this.fc = fc;
		this.psc = psc;
		this.psd = psd;
		this.pscw = pscw;
		this.psdw = psdw;
		this.pscs = pscs;
		this.psds = psds;
		this.pscr = pscr;
		this.psdr = psdr;
		this.bbe = bbe;
	}
}
