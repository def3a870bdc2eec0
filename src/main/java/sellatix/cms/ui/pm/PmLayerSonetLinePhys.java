/*
 * Supplies the cell values for a table of SONET line, section and physical performance counters on
 * one line, seen from the near or the far end chosen at construction. Twenty parameter columns map
 * through the index constants onto fields of three parallel per-register caches. getPmValue first
 * calls refreshPmStats, which on a cache miss seeds every slot with invalid placeholders and
 * passes them to the line model's getLineStats in one call. tossData empties the caches so the
 * next read fetches again, and the clear methods forward to the model with the current side and
 * interval type.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.SonetMedia.sLineStats600;
import sellatix.cms.idl.SonetMedia.sPhysicalStats600;
import sellatix.cms.idl.SonetMedia.sSectionStats600;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerSonetLinePhys extends PmLayer
{
	
	/**
	 * Parallel caches indexed by register, where slot i of each array belongs to the same
	 * interval; they are filled and emptied together, so a null in lineStatsVal marks the whole
	 * set as not fetched.
	 */
	protected sLineStats600[] lineStatsVal;
	protected sSectionStats600[] sectionStatsVal;
	protected sPhysicalStats600[] physicalStatsVal;
	protected TdmLineModel model;
	protected int numRegisters;
	/**
	 * Column headers in display order; each position must match the *_INDEX constant below, and
	 * parmCount returns this array's length.
	 */
	protected static final String[] parmNames =
	{ "CV-L", "ES-L", "SES-L", "UAS-L", "FC-L", "CV-S", "ES-S","SES-S", "SEFS-S",
        "PSC", "PSD", "PSC-W", "PSD-W", "PSC-S", "PSD-S", "PSC-R", "PSD-R",
		"LBC (%)", "OPT (%)", "OPR (%)" };
    protected static final int CV_L_INDEX = 0;
    protected static final int ES_L_INDEX = 1;
    protected static final int SES_L_INDEX = 2;
    protected static final int UAS_L_INDEX = 3;
    protected static final int FC_L_INDEX = 4;
    protected static final int CV_S_INDEX = 5;
    protected static final int ES_S_INDEX = 6;
    protected static final int SES_S_INDEX = 7;
    protected static final int SEFS_S_INDEX = 8;
	protected static final int PSC_INDEX = 9;
	protected static final int PSD_INDEX = 10;
	protected static final int PSCW_INDEX = 11;
    protected static final int PSDW_INDEX = 12;
	protected static final int PSCS_INDEX = 13;
    protected static final int PSDS_INDEX = 14;
	protected static final int PSCR_INDEX = 15;
    protected static final int PSDR_INDEX = 16;
    protected static final int LBC_INDEX = 17;
	protected static final int OPT_INDEX = 18;
	protected static final int OPR_INDEX = 19;

	/**
	 * Allocates all three caches with numRegisters empty slots, so the first read of any register
	 * triggers a fetch.
	 */
	public PmLayerSonetLinePhys(PmTableModel formatter, TdmLineModel model,
			int numRegisters, boolean nearEnd)
	{
		super(formatter, model, nearEnd);
		this.model = model;
		this.numRegisters = numRegisters;
		lineStatsVal = new sLineStats600[this.numRegisters];
		sectionStatsVal = new sSectionStats600[this.numRegisters];
		physicalStatsVal = new sPhysicalStats600[this.numRegisters];
	}

	/**
	 * Defaults to the near-end view.
	 */
	public PmLayerSonetLinePhys(PmTableModel formatter, TdmLineModel model,
			int numRegisters)
	{
		this(formatter, model, numRegisters, true);
	}

	public void clearStats() throws NoSuchInterface, WrongInterfaceType,
			InternalCommError
	{
		model.clearLineStats(nearEnd, intervalType);
	}

	/**
	 * Clears only the named parameter categories for the current side and interval type.
	 */
	public void clearStats(String[] categories) throws NoSuchInterface,
			WrongInterfaceType, InternalCommError
	{
		model.clearStatsPerParam(nearEnd, intervalType, categories);
	}
	
	/**
	 * Unlike clearStats, passes neither the near/far flag nor the interval type, so the scope is
	 * set by the model for the whole line.
	 */
	public void clearAllStatsForLine() throws NoSuchInterface, WrongInterfaceType,
			InternalCommError
	{
		model.clearAllStatsForLine();
	}
	
	public void clearAllStatsForCard() throws NoSuchInterface, WrongInterfaceType,
			InternalCommError
	{
		model.clearAllStatsForCard();
	}

	/**
	 * Wraps the chosen counter in a renderer and never returns null. Section, protection-switching
	 * and physical columns (CV-S through OPR) stay as the invalid placeholder on a far-end layer,
	 * as does any unknown parmIndex. For example, parmIndex 9 (PSC) on a far-end layer yields the
	 * invalid stat, while parmIndex 0 (CV-L) still reads the line cache.
	 */
	public Object getPmValue(int parmIndex, int registerIndex)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
        sPmStat stat = PM_STATS_INVALID;
		// Must run before the switch so that the cache slot for registerIndex is populated.
		refreshPmStats(registerIndex);
		switch (parmIndex)
		{
            case CV_L_INDEX:
                stat = lineStatsVal[registerIndex].cv;
                break;
            case ES_L_INDEX:
                stat = lineStatsVal[registerIndex].es;
                break;
            case SES_L_INDEX:
                stat = lineStatsVal[registerIndex].ses;
                break;
            case UAS_L_INDEX:
                stat = lineStatsVal[registerIndex].uas;
                break;
            case FC_L_INDEX:
                stat = lineStatsVal[registerIndex].fc;
                break;
            case CV_S_INDEX:
                if(nearEnd) stat = sectionStatsVal[registerIndex].cv;
                break;
            case ES_S_INDEX:
                if(nearEnd) stat = sectionStatsVal[registerIndex].es;
                break;
            case SES_S_INDEX:
                if(nearEnd) stat = sectionStatsVal[registerIndex].ses;
                break;
            case SEFS_S_INDEX:
                if(nearEnd) stat = sectionStatsVal[registerIndex].sefs;
                break;
            case PSC_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].psc;
				break;
			case PSD_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].psd;
				break;
			case PSCW_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].pscw;
				break;
			case PSDW_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].psdw;
				break;
			case PSCS_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].pscs;
				break;
			case PSDS_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].psds;
				break;
			case PSCR_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].pscr;
				break;
			case PSDR_INDEX:
				if (nearEnd) stat = lineStatsVal[registerIndex].psdr;
				break;
			case LBC_INDEX:
				if (nearEnd) stat = physicalStatsVal[registerIndex].lbc;
				break;
			case OPT_INDEX:
				if (nearEnd) stat = physicalStatsVal[registerIndex].opt;
				break;
			case OPR_INDEX:
				if (nearEnd) stat = physicalStatsVal[registerIndex].opr;
				break;
		}
		return new PmRendererStat(stat);
	}

	public String layerLabel()
	{
		return "Port";
	}

	/**
	 * Fetches all registers at once when registerIndex has no cached line stats. Only the line
	 * array is checked because the three arrays are filled together.
	 */
	public void refreshPmStats(int registerIndex) throws NoSuchInterface,
			WrongInterfaceType, InternalCommError
	{
		if (lineStatsVal[registerIndex] == null)
		{
			if (db.on()) db.println("calling getLineStats in PmLayerSonetLinePhys");
			// Other intervals prepare four fewer slots: with numRegisters 33, a 15-minute view
			// prepares 33 sets and any other interval 29, and slots from len upward stay null.
			int len = ((intervalType == eIntervalType.INTERVAL_15_MIN) ? numRegisters: numRegisters - 4);
			sLineStats600[] ls = new sLineStats600[len];
			sSectionStats600[] ss = new sSectionStats600[len];
			sPhysicalStats600[] ps = new sPhysicalStats600[len];
			// The cache and the arrays handed to getLineStats hold the same objects, so whatever
			// getLineStats sets on them is what getPmValue later reads. If getLineStats throws,
			// the placeholders remain cached and are not refetched until tossData.
			for (int i = 0; i < len; ++i)
			{
				lineStatsVal[i] = new sLineStats600(
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID
					);
				sectionStatsVal[i] = new sSectionStats600(
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID);
				physicalStatsVal[i] = new sPhysicalStats600(
						PM_STATS_INVALID,
						PM_STATS_INVALID,
						PM_STATS_INVALID);
				ls[i] = lineStatsVal[i];
				ss[i] = sectionStatsVal[i];
				ps[i] = physicalStatsVal[i];
			}
			// One call requests every register's stats; the register argument is the fixed value
			// -1, not registerIndex.
			model.getLineStats(nearEnd, intervalType, (short) -1, ls, ss, ps);
		}
	}

	public String parmName(int i)
	{
		return parmNames[i];
	}

	public int parmCount()
	{
		return parmNames.length;
	}

	/**
	 * Cast, so anything other than a TdmLineModel throws ClassCastException; cached stats are not
	 * cleared.
	 */
	public void setModel(InterfaceModel model)
	{
		this.model = (TdmLineModel) model;
	}

	/**
	 * Empties every slot of all three caches, so the next getPmValue for any register refetches.
	 */
	public void tossData()
	{
		for (int i = 0; i < numRegisters; ++i)
		{
			lineStatsVal[i] = null;
			sectionStatsVal[i] = null;
			physicalStatsVal[i] = null;
		}
	}

	private static final SDebug db = new SDebug("PmLayerSonetLinePhys");
}
