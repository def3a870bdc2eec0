/*
 * Presents five DS1 path performance counters as table rows, one interval column at a time.
 * parmName and getPmValue share a row numbering set by the index constants, and those constants
 * must follow the order of parmNames. refreshPmStats asks the inherited two-argument refresh for
 * PATH_STATS. getPmValue then reads the matching field of statsVal[colId] and wraps it in a
 * PmRendererStat.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerDs1Path extends PmLayerDsnEn {

	/**
	 * Static parmNames is set when the class loads, before any instance field is set, so this
	 * evaluates to 5 unless the public array has been replaced.
	 */
	protected int numParms = parmNames.length;
	public static String[] parmNames = {
		"DS1 AISS-P",
		"DS1 ES-P",
		"DS1 SAS-P",
		"DS1 SES-P",
		"DS1 UAS-P"
	};

	public static final int AIS_P_INDEX = 0;
	public static final int ES_P_INDEX = 1;
	public static final int SAS_P_INDEX = 2;
	public static final int SES_P_INDEX = 3;
	public static final int UAS_P_INDEX = 4;

	/**
	 * @param model the pm model containing us
	 * @param iface the terminating interface
	 * @param pmMode from model
	 */
	public PmLayerDs1Path(PmTableModel model, Ds123LineModel iface, int pmMode) {
		super(model, iface, pmMode, db);
	}

	/**
	 * @param row row index
	 * @param colId which interval
	 */
	public Object getPmValue(int row, int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		sPmStat s = PM_STATS_VALID;

		if (db.on)
			db.println("entering getPmValue - row= "+row+", interval= "+ colId);

		// colId indexes statsVal directly, so it must name an existing interval slot. A row
		// outside 0–4 matches no case, and the cell then shows the initial PM_STATS_VALID.
		switch (row) {

		case AIS_P_INDEX:
			s = statsVal[colId].ais;
			break;
		case ES_P_INDEX:
			s = statsVal[colId].es;
			break;
		case SAS_P_INDEX:
			s = statsVal[colId].sas;
			break;
		case SES_P_INDEX:
			s = statsVal[colId].ses;
			break;
		case UAS_P_INDEX:
			s = statsVal[colId].uas;	
			break;
		}
		
		return new PmRendererStat(s);
	} // getPmValue

	public String layerLabel() {
		return "DS1";
	}

	public void refreshPmStats(int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		refreshPmStats(colId, eStatsType.PATH_STATS);
	}

	public String parmName(int row) {
		return parmNames[row];
	} // parmName

	public int parmCount() {
		return parmNames.length;
	}

	private static final SDebug db = new SDebug("PmLayerDs1Path");
} // class PmLayerDs1Path
