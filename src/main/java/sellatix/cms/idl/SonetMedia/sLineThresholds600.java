/*
 * Holds the same thirteen int thresholds as sLineThresholds, without bbe. The two types are not
 * interchangeable on the wire: this one writes thirteen 32-bit values, the other fourteen.
 */
package sellatix.cms.idl.SonetMedia;

public final class sLineThresholds600
	implements org.omg.CORBA.portable.IDLEntity
{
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

	/**
	 * The no-argument constructor leaves every field zero. sLineThresholds600Helper.read calls it
	 * first and then assigns each field.
	 */
	public sLineThresholds600 ()
	{
	}

	public sLineThresholds600 (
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
		final int psdr)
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
	}
}
