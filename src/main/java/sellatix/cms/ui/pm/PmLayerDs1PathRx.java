/*
 * Presents eleven receive-direction DS1 path counters as table rows, one column per interval.
 * parmName and getPmValue share a row number through the index constants, whose values must follow
 * the order of parmNames. refreshPmStats requests PATH_STATS through the inherited refresh, and
 * getPmValue reads the chosen field from statsVal[colId]. Unlike the five-row path layer, it can
 * be built for either the near or the far end.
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

public class PmLayerDs1PathRx extends PmLayerDsnEn {

	protected int numParms = parmNames.length;
	public static String[] parmNames = {
		"DS1 Rx AISS-P",
		"DS1 Rx CV-P",
		"DS1 Rx ES-P",
		"DS1 Rx FC-P",
		"DS1 Rx SAS-P",
		"DS1 Rx SES-P",
		"DS1 Rx UAS-P",
		"DS1 Rx CSS-P",
		"DS1 Rx ESA-P",
		"DS1 Rx ESB-P",
		"DS1 Rx SEFS-P",
	};

	public static final int AIS_P_INDEX = 0;
	public static final int CV_P_INDEX = 1;
	public static final int ES_P_INDEX = 2;
	public static final int FC_P_INDEX = 3;
	public static final int SAS_P_INDEX = 4;
	public static final int SES_P_INDEX = 5;
	public static final int UAS_P_INDEX = 6;
	public static final int CSS_P_INDEX = 7;
	public static final int ESA_P_INDEX = 8;
	public static final int ESB_P_INDEX = 9;
	public static final int SEFS_P_INDEX = 10;

	public PmLayerDs1PathRx(PmTableModel model, Ds123LineModel iface, int pmMode, boolean nearEnd) {
		super(model, iface, pmMode, nearEnd, db);
	}
	/**
	 * Defaults to the near end by passing true to the four-argument constructor.
	 */
	public PmLayerDs1PathRx(PmTableModel model, Ds123LineModel iface, int pmMode) {
		this(model, iface, pmMode, true);
	}

	/**
	 * @param row row index
	 * @param colId which interval
	 */
	public Object getPmValue(int row, int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		sPmStat s = PM_STATS_VALID;

		if (db.on)
			db.println("entering getPmValue - row= "+row+", interval= "+ colId);

		// Rows 0–6 read the same statsVal fields as the transmit layer's rows, and rows 7–10 add
		// css, esa, esb and sefs. A row past 10 keeps the initial PM_STATS_VALID, and colId must
		// index an existing statsVal entry.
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

		case CSS_P_INDEX:
			s = statsVal[colId].css;
			break;
		case ESA_P_INDEX:
			s = statsVal[colId].esa;
			break;
		case ESB_P_INDEX:
			s = statsVal[colId].esb;
			break;
		case SEFS_P_INDEX:
			s = statsVal[colId].sefs;
			break;
		}
		
		return new PmRendererStat(s);
	} // getPmValue

	public String layerLabel() {
		return "DS1";
	}

	/**
	 * Receive-side rows come from PATH_STATS, while the transmit layer requests PATH_STATS_TX for
	 * the same field names.
	 */
	public void refreshPmStats(int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		refreshPmStats(colId, eStatsType.PATH_STATS);
	}

	public String parmName(int row) {
		return parmNames[row];
	} // parmName

	public int parmCount() {
		return parmNames.length;
	}

	private static final SDebug db = new SDebug("PmLayerDs1PathRx");
} // class PmLayerDs1PathRx
