package sellatix.cms.ui;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.model.IPmStat;

import java.text.NumberFormat;

public final class PmRendererOpticStat extends PmRendererStat {
	// Per type: offset added to the count, then divisor of the result.
	private static final double convFactor[][] = {
		{ -400,   10,},
		{ 0  ,   10,},
		{ -25600, 256},
		{ 0 ,   10,},
	}; 

	private int type;

	// Stat types, used as index into convFactor.
	public final static int LASER_POWER = 0;
	public final static int LASER_BIAS  = 1;
	public final static int LASER_TEMP  = 2;
	public final static int XCVR_VOLT   = 3;

	/**
	 * Construct default with type as laser power.
	 */
	public PmRendererOpticStat() {
		this(LASER_POWER,-1,false);
	}

	/**
	 * Construct with the given type, count and validity.
	 */
	public PmRendererOpticStat(int type, long cnt, boolean valid) {
		super(cnt,valid);
		this.type = type;
	}

	/**
	 * Construct with the given type from a PM stat.
	 */
	public PmRendererOpticStat(int type, sPmStat stat) {
		this(type,stat.cnt,stat.valid);
	}

	/**
	 * Convert base value to that for text as rounded tenths.
	 */
	public String toString() {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(1);
		// Rounded to at most one decimal place. A type outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return nf.format(( ( (double)cnt + convFactor[type][0]) / convFactor[type][1]));
	}

	/**
	 * Return a new PmStat that is identical to this except that the
	 * count value is as given.
	 * @param newLvalue Value for new count element.
	 * @return A new optic stat of the same type and validity.
	 */
	public IPmStat createPmStat(int newLvalue) {
		// The type and validity are kept and only the count is replaced.
		return new PmRendererOpticStat(type,newLvalue,valid);
	}

}
