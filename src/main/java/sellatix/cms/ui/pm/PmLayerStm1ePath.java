/*
 * Supplies cell values for an SDH path table of fifteen columns: error counters,
 * pointer-justification counts and three ratio parameters. Column names are built once from the
 * SDH terminology, while the layer label comes from the terminology of the current model.
 * getPmValue calls refreshPmStats, which fetches one register at a time from the high-order model
 * and caches it; tossData clears that cache. Counters or ratios whose cnt is -1 come back as null,
 * and ratios use a separate renderer type.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.idl.SonetMedia.sPathStats;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.Model;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.AnnotatedException;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class PmLayerStm1ePath extends PmLayer
{

	public static final int CV_P_INDEX = 0;
	public static final int ES_P_INDEX = 1;
	public static final int SDH_SES_P_INDEX = 2;
	public static final int SDH_UAS_P_INDEX = 3;
	public static final int SDH_BBE_P_INDEX = 4;
	public static final int SDH_PPJC_PDET_P_INDEX = 5;
	public static final int SDH_NPJC_PDET_P_INDEX = 6;
	public static final int SDH_PPJC_PGEN_P_INDEX = 7;
	public static final int SDH_NPJC_PGEN_P_INDEX = 8;
	public static final int SDH_PJC_DIFF_P_INDEX = 9;
	public static final int SDH_PJCS_PDET_P_INDEX = 10;
	public static final int SDH_PJCS_PGEN_P_INDEX = 11;
	public static final int SDH_ESR_P_INDEX = 12;
	public static final int SDH_SESR_P_INDEX = 13;
	public static final int SDH_BBER_P_INDEX = 14;

	private static final int PARAM_COUNT = 15;
	/**
	 * Sized to PARAM_COUNT. The static block below fills every slot, one per *_INDEX constant, but
	 * not in index order, so a new column needs both a constant and an assignment there.
	 */
	private static final String[] parmNames = new String[PARAM_COUNT];
	static
	{	
		TDMTerminology tmp = SDHTDMTerminology.instance();
		parmNames[ES_P_INDEX]       = tmp.createPmColumnName(3, 2);
		parmNames[SDH_SES_P_INDEX]  = tmp.createPmColumnName(3, 3);
		parmNames[SDH_UAS_P_INDEX]  = tmp.createPmColumnName(3, 9);
		parmNames[SDH_BBE_P_INDEX]  = tmp.createPmColumnName(3, 5);
		parmNames[CV_P_INDEX]       = tmp.createPmColumnName(3, 1);
		parmNames[SDH_ESR_P_INDEX]  = tmp.createPmColumnName(3, 6);
		parmNames[SDH_SESR_P_INDEX] = tmp.createPmColumnName(3, 7);
		parmNames[SDH_BBER_P_INDEX] = tmp.createPmColumnName(3, 8);
		parmNames[SDH_PPJC_PDET_P_INDEX] = tmp.createPmColumnName(3, 10);
		parmNames[SDH_NPJC_PDET_P_INDEX] = tmp.createPmColumnName(3, 11);
		parmNames[SDH_PPJC_PGEN_P_INDEX] = tmp.createPmColumnName(3, 12);
		parmNames[SDH_NPJC_PGEN_P_INDEX] = tmp.createPmColumnName(3, 13);
		parmNames[SDH_PJC_DIFF_P_INDEX] = tmp.createPmColumnName(3, 28);
		parmNames[SDH_PJCS_PDET_P_INDEX] = tmp.createPmColumnName(3, 29);
		parmNames[SDH_PJCS_PGEN_P_INDEX] = tmp.createPmColumnName(3, 30);
	}
	
	/**
	 * Per-register cache; a slot that is null or holds _defaultPathStats counts as not fetched.
	 */
	protected sPathStats[] pathStatsVal;
	protected TdmHoModel model = null;
	protected TdmHoModel stsModel = null;
	protected int numParms;

	protected int numRegisters;

	/**
	 * Shared placeholder with every counter and ratio invalid. refreshPmStats compares by identity
	 * against this exact object, so a slot holding it is fetched again on the next read.
	 */
	private static final sPathStats _defaultPathStats = new sPathStats(
			false,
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
			PM_STATS_INVALID,
			PM_STATS_RATIO_INVALID,
			PM_STATS_RATIO_INVALID,
			PM_STATS_RATIO_INVALID
			);

	/**
	 * Stores only the model and the register count; formatter is not kept, and the inherited state
	 * comes from the superclass's no-argument constructor.
	 */
	public PmLayerStm1ePath(PmTableModel formatter, TdmHoModel model,
			int numRegisters)
	{		
		this.model = model;
		this.numRegisters = numRegisters;
		numParms = parmNames.length;
		pathStatsVal = new sPathStats[this.numRegisters];
		// explicitly take a more lazy approach
		for (int i = 0; i < numRegisters; ++i)
			pathStatsVal[i] = null;
	}

	/**
	 * Clears through model.clearStats with the current side and interval type. Any exception is
	 * printed to the debug channel and not rethrown, so the caller never sees a failure.
	 */
	public void clearStats()
	{		
		try
		{
			model.clearStats(nearEnd, intervalType);
		}
		catch (NoSuchInterface nsi)
		{
			db.printStackTrace(nsi);
		}
		catch (InternalCommError ice)
		{
			db.printStackTrace(ice);
		}
		catch (Exception e)
		{
			db.printStackTrace(e);
		}
	}

	/**
	 * Uses the general term at index 0 from the current model's terminology, and keeps VC4 if that
	 * lookup throws AnnotatedException.
	 */
	public String layerLabel()
	{
		String ret = "VC4";
		try
		{
			ret = (Model.getTDMTerminology(model)).getGeneralTerms(0);
		}
		catch (AnnotatedException ex)
		{
			// let default be used.
		}
		return ret;
	}

	/**
	 * Empties every slot so each register is fetched again on its next read.
	 */
	public void tossData()
	{
		for (int i = 0; i < numRegisters; ++i)
			pathStatsVal[i] = null;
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
	 * ratio acts as a flag: the three ratio columns set it and fill cellRatio, and every other
	 * column fills cell. Either result is null when its cnt is -1. For example, ESR with cnt -1
	 * yields null, and any other ESR yields a PmRendererStatRatio. An unknown parmIndex falls
	 * through with the invalid counter placeholder.
	 */
	public Object getPmValue(int parmIndex, int registerIndex)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{

		int ratio = 0;
		sPmStat cell = PM_STATS_INVALID;
		sPmStatRatio cellRatio = PM_STATS_RATIO_INVALID;
		
		refreshPmStats(registerIndex);
		switch (parmIndex)
		{
		case CV_P_INDEX:
			cell = pathStatsVal[registerIndex].cv;
			break;
		case ES_P_INDEX:
			cell = pathStatsVal[registerIndex].es;			
			break;
		case SDH_SES_P_INDEX:
			cell = pathStatsVal[registerIndex].ses;			
			break;
		case SDH_UAS_P_INDEX:
			cell = pathStatsVal[registerIndex].uas;
			break;
		case SDH_BBE_P_INDEX:
			cell = pathStatsVal[registerIndex].bbe;
			break;
		case SDH_PPJC_PDET_P_INDEX:
			cell = pathStatsVal[registerIndex].pjpIn;
			break;
		case SDH_NPJC_PDET_P_INDEX:
			cell = pathStatsVal[registerIndex].pjnIn;
			break;
		case SDH_PPJC_PGEN_P_INDEX:
			cell = pathStatsVal[registerIndex].pjpOut;
			break;
		case SDH_NPJC_PGEN_P_INDEX:
			cell = pathStatsVal[registerIndex].pjnOut;
			break;
		case SDH_PJC_DIFF_P_INDEX:
			cell = pathStatsVal[registerIndex].pjDiff;
			break;
		case SDH_PJCS_PDET_P_INDEX:
			cell = pathStatsVal[registerIndex].pjInSec;
			break;
		case SDH_PJCS_PGEN_P_INDEX:
			cell = pathStatsVal[registerIndex].pjOutSec;
			break;
		case SDH_ESR_P_INDEX:
			ratio = 1;
			cellRatio = pathStatsVal[registerIndex].esr;
			break;
		case SDH_SESR_P_INDEX:
			ratio = 1;
			cellRatio = pathStatsVal[registerIndex].sesr;
			break;
		case SDH_BBER_P_INDEX:
			ratio = 1;
			cellRatio = pathStatsVal[registerIndex].bber;
			break;
		}
		if (ratio != 0)
		{
			if (cellRatio.cnt == -1) 
			{			
				return null;
			}	
			return new PmRendererStatRatio(cellRatio);
		}
		if (cell.cnt == -1) 
		{		
			return null;
		}	
		return new PmRendererStat(cell);
	}

	/**
	 * Cast, so anything other than a TdmHoModel throws ClassCastException; cached stats from the
	 * earlier model are kept.
	 */
	public void setModel(InterfaceModel model)
	{
		this.model = (TdmHoModel) model;
	}

	/**
	 * Fetches only the requested register through model.getStats, narrowing registerIndex to
	 * short.
	 */
	public void refreshPmStats(int registerIndex) throws NoSuchInterface,
			WrongInterfaceType, InternalCommError
	{
		if (pathStatsVal[registerIndex] == null || pathStatsVal[registerIndex] == _defaultPathStats) 
		{			
			// Storing the placeholder first means that if getStats throws, the slot holds
			// _defaultPathStats, which the check above still treats as unfetched.
			pathStatsVal[registerIndex] = _defaultPathStats;
			pathStatsVal[registerIndex] = model.getStats(nearEnd,  intervalType, (short) registerIndex);
		}
	}

	private static final SDebug db = new SDebug("PmLayerStm1ePath");
    
}
