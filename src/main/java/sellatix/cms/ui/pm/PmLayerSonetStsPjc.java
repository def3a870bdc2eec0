/*
 * Supplies cell values for a table of STS path performance counters, including
 * pointer-justification counts, for the near or far end. Nine columns map through the index
 * constants onto fields of a per-register path-stats cache. getPmValue calls refreshPmStats, which
 * on a miss seeds placeholder objects and asks the high-order model for all registers in one call.
 * tossData drops the cache to force a refetch.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.SonetMedia.sPathStats600;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerSonetStsPjc extends PmLayer
{

	/**
	 * Cache indexed by register; a null slot means that register has not been fetched since
	 * construction or the last tossData.
	 */
	protected sPathStats600[] pathStatsVal;
	protected TdmHoModel model;
	protected int numRegisters;
	/**
	 * Column headers whose positions must match the *_INDEX constants below; parmCount returns
	 * this array's length.
	 */
	protected static String[] parmNames = { 
		"STS CV-P", "STS ES-P", "STS FC-P", "STS SES-P", "STS UAS-P", 
        "PPJC-Pdet", "NPJC-Pdet", "PPJC-Pgen", "NPJC-Pgen" };
	protected static final int CV_P_INDEX = 0;
	protected static final int ES_P_INDEX = 1;
	protected static final int FC_P_INDEX = 2;
	protected static final int SES_P_INDEX = 3;
	protected static final int UAS_P_INDEX = 4;
    protected static final int PJP_IN_INDEX = 5;
    protected static final int PJN_IN_INDEX = 6;
    protected static final int PJP_OUT_INDEX = 7;
    protected static final int PJN_OUT_INDEX = 8;

	/**
	 * Allocates numRegisters empty cache slots, so the first read of any register triggers a
	 * fetch.
	 */
	public PmLayerSonetStsPjc(PmTableModel formatter, TdmHoModel model,
			int numRegisters, boolean nearEnd)
	{
		super(formatter, model, nearEnd);
		this.model = model;
		this.numRegisters = numRegisters;
		pathStatsVal = new sPathStats600[this.numRegisters];
	}

	public PmLayerSonetStsPjc(PmTableModel formatter, TdmHoModel model,
			int numRegisters)
	{
		this(formatter, model, numRegisters, true);
	}

	public void clearStats() throws NoSuchInterface, WrongInterfaceType,
			InternalCommError
	{
		model.clearPathStats(nearEnd, intervalType);
	}

	public void clearStats(String[] categories) throws NoSuchInterface,
			WrongInterfaceType, InternalCommError
	{
		model.clearStatsPerParam(nearEnd, intervalType, categories);
	}

	/**
	 * Unlike the line layer, every column is read on either side. An unknown parmIndex leaves the
	 * invalid placeholder, and the result is always a renderer, never null.
	 */
	public Object getPmValue(int parmIndex, int registerIndex)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
        sPmStat stat = PM_STATS_INVALID;
        refreshPmStats(registerIndex);
		switch (parmIndex)
		{
            case CV_P_INDEX:
                stat = pathStatsVal[registerIndex].cv;
                break;
            case ES_P_INDEX:
                stat = pathStatsVal[registerIndex].es;
                break;
            case FC_P_INDEX:
                stat = pathStatsVal[registerIndex].fc;
                break;
            case SES_P_INDEX:
                stat = pathStatsVal[registerIndex].ses;
                break;
            case UAS_P_INDEX:
                stat = pathStatsVal[registerIndex].uas;
                break;
            case PJP_IN_INDEX:
                stat = pathStatsVal[registerIndex].pjpIn;
                break;
            case PJN_IN_INDEX:
                stat = pathStatsVal[registerIndex].pjnIn;
                break;
            case PJP_OUT_INDEX:
                stat = pathStatsVal[registerIndex].pjpOut;
                break;
            case PJN_OUT_INDEX:
                stat = pathStatsVal[registerIndex].pjnOut;
                break;
        }
		return new PmRendererStat(stat);
	}

	public String layerLabel()
	{
		return "STS";
	}

	/**
	 * Fetches all registers when registerIndex has no cached entry; registerIndex is used only for
	 * that check.
	 */
	public void refreshPmStats(int registerIndex) throws NoSuchInterface,
			WrongInterfaceType, InternalCommError
	{	
		if (pathStatsVal[registerIndex] == null)
		{
			if (db.on()) db.println("calling getPathStats in PmLayerSonetStsPjc");
			// Outside 15-minute intervals only numRegisters - 4 slots get placeholders, for
			// example 29 of 33. The array passed to the model is still numRegisters long, so its
			// last four entries stay null in that case.
			int len = ((intervalType == eIntervalType.INTERVAL_15_MIN) ? numRegisters: numRegisters - 4);
			sPathStats600[] ps = new sPathStats600[numRegisters];
			for (int i = 0; i < len; ++i)
			{
				pathStatsVal[i] = new sPathStats600(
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
				// The same object goes into the cache and the array passed to getPathStats, so
				// whatever the model sets on it is what getPmValue reads.
				ps[i] = pathStatsVal[i];
			}
			model.getPathStats(nearEnd, intervalType, (short) -1, ps);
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
	 * Cast, so anything other than a TdmHoModel throws ClassCastException; the cache is kept.
	 */
	public void setModel(InterfaceModel model)
	{
		this.model = (TdmHoModel) model;
	}

	/**
	 * Empties every slot so each register is fetched again on its next read.
	 */
	public void tossData()
	{
		for (int i = 0; i < numRegisters; ++i)
			pathStatsVal[i] = null;
	}

	private static final SDebug db = new SDebug("PmLayerSonetStsPjc");
}
