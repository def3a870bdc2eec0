/*
 * Presents seven transmit-direction DS1 path counters as table rows, one column per interval. Rows
 * are numbered by the index constants, which must track the order of parmNames so that parmName
 * and getPmValue describe the same counter. refreshPmStats requests PATH_STATS_TX, and getPmValue
 * reads that row's field from statsVal[colId].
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

public class PmLayerDs1PathTx extends PmLayerDsnEn{

	protected int numParms = parmNames.length;
	public static String[] parmNames = {
		"DS1 Tx AISS-P",
		"DS1 Tx CV-P",
		"DS1 Tx ES-P",
		"DS1 Tx FC-P",
		"DS1 Tx SAS-P",
		"DS1 Tx SES-P",
		"DS1 Tx UAS-P"
	};

	public static final int AIS_P_INDEX = 0;
	public static final int CV_P_INDEX = 1;
	public static final int ES_P_INDEX = 2;
	public static final int FC_P_INDEX = 3;
	public static final int SAS_P_INDEX = 4;
	public static final int SES_P_INDEX = 5;
	public static final int UAS_P_INDEX = 6;

	/**
	 * @param model the pm model containing us
	 * @param iface the terminating interface
	 * @param pmMode from model
	 */
	public PmLayerDs1PathTx(PmTableModel model, Ds123LineModel iface, int pmMode) {
		// Unlike the receive layer, this constructor passes no nearEnd argument to the superclass.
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

		// Rows 0–6 map to ais, cv, es, fc, sas, ses and uas, and any other row leaves
		// PM_STATS_VALID. colId must be a valid index into statsVal.
		switch (row) {
		case AIS_P_INDEX:
			s = statsVal[colId].ais;
			break;
		case CV_P_INDEX:   
			s = statsVal[colId].cv;
			break;
		case ES_P_INDEX:
			s = statsVal[colId].es;
			break;
		case FC_P_INDEX:
			s = statsVal[colId].fc;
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

	/**
	 * Selecting PATH_STATS_TX is what sets these rows apart from the receive layer, which reads
	 * fields of the same names.
	 */
	public void refreshPmStats(int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		refreshPmStats(colId, eStatsType.PATH_STATS_TX);
	}

	public String parmName(int row) {
		return parmNames[row];
	} // parmName

	public int parmCount() {
		return parmNames.length;
	}

	private static final SDebug db = new SDebug("PmLayerDs1PathTx");
} // class PmLayerDs1PathTx
