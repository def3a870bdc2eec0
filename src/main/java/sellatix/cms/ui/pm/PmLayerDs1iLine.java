/*
 * Presents four DS1 line counters as table rows, one column per interval. The values are read from
 * statsVal after the inherited refresh is asked for LINE_STATS, and the layer reports far-end data
 * as available.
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

public class PmLayerDs1iLine extends PmLayerDsnEn {

	protected int numParms = parmNames.length;
	/**
	 * This field must stay declared before parmNames. Static fields are set in textual order, and
	 * this one is not a constant, so moving it below would build names that start with "null".
	 */
	private static String lineType = "DS1";
	public static String[] parmNames = {
		lineType+" CV-L",
		lineType+" ES-L",
		lineType+" SES-L",
		lineType+" LOSS-L"
	};

	public static final int CV_L_INDEX = 0;
	public static final int ES_L_INDEX = 1;
	public static final int SES_L_INDEX = 2;
	public static final int LOSS_L_INDEX = 3;

	public PmLayerDs1iLine(PmTableModel model, Ds123LineModel iface, int pmMode) {
		super(model, iface, pmMode, db);
	}

	/**
	 * @param row row index
	 * @param colId which interval
	 */
	public Object getPmValue(int row, int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		sPmStat s = PM_STATS_INVALID;

		if (db.on)
			db.println("entering getPmValue - row= "+row+", interval= "+ colId);

		// An unmatched row shows PM_STATS_INVALID here, while the path layers start from
		// PM_STATS_VALID. colId must index an existing statsVal entry.
		switch (row) {
		case CV_L_INDEX:
			s = statsVal[colId].cv;
			break;
		case ES_L_INDEX:
			s = statsVal[colId].es;
			break;
		case SES_L_INDEX:
			s = statsVal[colId].ses;
			break;
		case LOSS_L_INDEX:
			s = statsVal[colId].loss;	
			break;
		}
		
		return new PmRendererStat(s);
	} // getPmValue

	public String layerLabel() {
		return lineType;
	}

	public void refreshPmStats(int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		refreshPmStats(colId, eStatsType.LINE_STATS);
	}

	public String parmName(int row) {
		return parmNames[row];
	} // parmName

	public int parmCount() {
		return parmNames.length;
	}

	/**
	 * Answering true also makes the combined DS1 layer's hasFarEnd true, since that layer ORs its
	 * children.
	 */
	public boolean hasFarEnd() {
		return true;
	}

	private static final SDebug db = new SDebug("PmLayerDs1iLine");
} // class PmLayerDs1iLine
