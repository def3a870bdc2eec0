/*
 * Presents nine transmit-direction DS1 path counters as table rows, one column per interval: six
 * plain counts followed by three ratios. It mirrors the receive layer row for row, and only the "
 * Tx " label and the PATH_STATS_TX request differ. The constructor fills parmNames from the
 * chained index constants, and getPmValue chooses a count or ratio field of statsVal[colId].
 * clearStats forwards the layer's end and interval type to the model.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerDs1iPathTx extends PmLayerDsnEn {

	protected int numParms;
	/**
	 * This array is filled in the constructor, not at class load, so it reads null before any
	 * instance exists. It is separate from the receive layer's array, so the two never overwrite
	 * each other's names.
	 */
	public static String[] parmNames;

	/**
	 * Because the constants are chained, inserting a row renumbers the ones after it, and
	 * NUM_OF_PARMS, here 9, follows. initParmNames and getPmValue must gain matching entries.
	 */
	public static final int EB_P_INDEX = 0;
	public static final int BBE_P_INDEX = EB_P_INDEX + 1;
	public static final int ES_P_INDEX = BBE_P_INDEX + 1;
	public static final int SES_P_INDEX = ES_P_INDEX + 1;
	public static final int UAS_P_INDEX = SES_P_INDEX + 1;
	public static final int AISS_P_INDEX = UAS_P_INDEX + 1;
	public static final int ESR_P_INDEX = AISS_P_INDEX + 1;
	public static final int SESR_P_INDEX = ESR_P_INDEX + 1;
	public static final int BBER_P_INDEX = SESR_P_INDEX + 1;

	public static final int NUM_OF_PARMS = BBER_P_INDEX + 1;
	public static final String lineType = "DS1";

	public PmLayerDs1iPathTx(PmTableModel model, Ds123LineModel iface, int pmMode) {
		this(model, iface, pmMode, true);
	}

	public PmLayerDs1iPathTx(PmTableModel model, Ds123LineModel iface, int pmMode, boolean nearEnd) {
		super(model, iface, pmMode, nearEnd, db);
		initParmNames();
		numParms = parmNames.length;
	}

	private void initParmNames() {
		// The array is sized by NUM_OF_PARMS, so every index constant has a slot; for example,
		// index 6 becomes "DS1 Tx ESR-P".
		parmNames = new String[NUM_OF_PARMS];

		String direction = " Tx ";
		
		parmNames[EB_P_INDEX] = lineType + direction + "EB-P";
		parmNames[BBE_P_INDEX] = lineType + direction + "BBE-P";
		parmNames[ES_P_INDEX] = lineType + direction + "ES-P";
		parmNames[SES_P_INDEX] = lineType + direction + "SES-P";

		parmNames[UAS_P_INDEX] = lineType + direction + "UAS-P";
		parmNames[AISS_P_INDEX] = lineType + direction + "AISS-P";
		parmNames[ESR_P_INDEX] = lineType + direction + "ESR-P";
		parmNames[SESR_P_INDEX] = lineType + direction + "SESR-P";

		parmNames[BBER_P_INDEX] = lineType + direction + "BBER-P";

	}

	/**
	 * @param row row index
	 * @param colId which interval
	 */
	public Object getPmValue(int row, int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		sPmStat s = PM_STATS_VALID;
		sPmStatRatio r = PM_STATS_RATIO_INVALID;
		boolean isRatio = false;

		if (db.on)
			db.println("entering getPmValue - row= "+row+", interval= "+ colId);

		// Rows 6–8 are ratios wrapped in PmRendererStatRatio. Rows 0–5, and any unmatched row,
		// give a PmRendererStat, with unmatched rows showing PM_STATS_VALID. colId must index an
		// existing statsVal entry.
		switch (row) {
		case EB_P_INDEX:
			s = statsVal[colId].cv;
			break;
		case BBE_P_INDEX:
			s = statsVal[colId].bbe;
			break;
		case ES_P_INDEX:
			s = statsVal[colId].es;
			break;
		case SES_P_INDEX:
			s = statsVal[colId].ses;	
			break;
		case UAS_P_INDEX:
			s = statsVal[colId].uas;	
			break;
		case AISS_P_INDEX:
			s = statsVal[colId].ais;	
			break;
		case ESR_P_INDEX:
			isRatio = true;
			r = statsVal[colId].esr;	
			break;
		case SESR_P_INDEX:
			isRatio = true;
			r = statsVal[colId].sesr;	
			break;
		case BBER_P_INDEX:
			isRatio = true;
			r = statsVal[colId].bber;	
			break;
		}
		
		if (isRatio)
			return new PmRendererStatRatio(r);

		return new PmRendererStat(s);
	} // getPmValue

	public String layerLabel() {
		return lineType;
	}

	public void refreshPmStats(int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		refreshPmStats(colId, eStatsType.PATH_STATS_TX);
	}

	public String parmName(int row) {
		return parmNames[row];
	} // parmName

	public int parmCount() {
		return parmNames.length;
	}

	public void clearStats() throws ConfigError, UnsupportedOperation,
		NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		// The model receives whatever nearEnd and intervalType this layer holds when the call is
		// made.
		model.clearStats(nearEnd, intervalType);
	}

	private static final SDebug db = new SDebug("PmLayerDs1iPathTx");
} // class PmLayerDs1iPathTx
