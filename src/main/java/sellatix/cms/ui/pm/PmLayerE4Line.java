package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;

/**
 * Capture the E4 line performance monitoring registers and display them in a
 * JTable.
 */
public class PmLayerE4Line extends AbstractPmLayerTdmLine {

	/**
	 * Position in this array is the parameter index, so each name must sit at the same slot as its
	 * E4_*_L_INDEX constant below, and getPmValue switches on that same index.
	 */
	public static String PARM_NAMES[] = {
		"E4 L-ES",
		"E4 L-ESR",
		"E4 L-SES",
		"E4 L-SESR",
		"E4 L-BBE",
		"E4 L-BBER",
		"E4 L-UAS",
		"E4 L-CV",
	};

	// Constants for the paramter index.  Should be in the same order
	// as the PARM_NAMES[] array.
	public static final int E4_ES_L_INDEX      = 0;
	/**
	 * The ratio rows (ESR, SESR, BBER) sit at odd indexes, right after the count they are derived
	 * from; getPmValue returns a ratio renderer only for those three.
	 */
	public static final int E4_ESR_L_INDEX     = 1;
	public static final int E4_SES_L_INDEX     = 2;
	public static final int E4_SESR_L_INDEX    = 3;
	public static final int E4_BBE_L_INDEX     = 4;
	public static final int E4_BBER_L_INDEX    = 5;
	public static final int E4_UAS_L_INDEX     = 6;
	public static final int E4_CV_L_INDEX      = 7;

	/**
	 * Constructor.
	 *
	 * @param mod  the model that will contain the table
	 * @param lineModel  the TDM line model to access
	 * @param intervalType one of the PmNumber.READ_* constants
	 * @param nearEnd  <code>true</code> if this is a near end layer.
	 *    <code>false</code> if far end
	 */
	public PmLayerE4Line(PmTableModel mod, TdmLineModel lineModel,
			     int intervalType, boolean nearEnd) {
		// The names are assigned after the superclass constructor runs, so anything the superclass
		// does with parmNames during construction sees its own value, not this table.
		super(mod, lineModel, intervalType, nearEnd);
		
		parmNames = PARM_NAMES;
	}

	/**
	 * Constructor.  Assumes near end = <code>true</code>.
	 *
	 * @param mod  the model that will contain the table
	 * @param lineModel  the TDM line model
	 * @param intervalType one of the PmNumber.READ_* constants
	 */
	public PmLayerE4Line(PmTableModel mod, TdmLineModel lineModel,
			     int intervalType) {
		// Near end is the only case that yields values; with false, getPmValue returns null for
		// every column.
		this(mod, lineModel, intervalType, true);
	}

	/**
	 * Get the name that is associated to the PM data.  This name
	 * is displayed in the header of the tree tabel.  To override, just
	 * return your layer's name here.
	 *
	 * @return the name of the layer
	 */
	public String layerLabel() {
		return "E4";
	}

	/**
	 * Override to return specific PM values.  Useful if a PM value needs
	 * to be calculated.  Implement the necessary switch statements
	 * to handle the various columns in the PM display.
	 * <p>
	 * This method will be called by PmLayer.getValueAt(), which
	 * is the PmTableModel's interface to the layer's data.  The
	 * data is actually pulled from the ResultHolder.
	 *
	 * @param col    the column within the <code>PmTableModel</code> the
	 *               value will be shown in.  <i>not</i> the index into
	 *               the parm names array.
	 * @param interval the interval register the value is from
	 *
	 * @return the value for the paramaeter that needs to be displayed
	 * in the value cell.
	 */
	public Object getPmValue(int col, int interval)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		// These are used to communicate up to the end of this method.
		sPmStat      xStat = PM_STATS_INVALID;
		// Both defaults start as the invalid markers, so any column the switch does not fill falls
		// through to the cnt == -1 test and comes back as null.
		sPmStatRatio xRatio = PM_STATS_RATIO_INVALID;
		boolean      doRatio;  // if the value desired is a ratio

		doRatio = false;  // assume we're asking for sPmStat values
		
		// Fetches and caches the stats for this interval before lineStatsVal[interval] is read
		// below.
		refreshPmStats(interval);

		switch (col) {
		    case E4_ES_L_INDEX:
			// Only the near end is filled in; on a far end layer xStat stays invalid and the cell
			// shows empty.
			if (nearEnd) xStat    = lineStatsVal[interval].es;
			break;
		    case E4_ESR_L_INDEX:
			if (nearEnd) { doRatio = true;
			    xRatio = lineStatsVal[interval].esr;
			}
			break;
		    case E4_SES_L_INDEX:
			if (nearEnd) xStat    = lineStatsVal[interval].ses;
			break;
		    case E4_SESR_L_INDEX:
			if (nearEnd) { doRatio = true;
			    xRatio = lineStatsVal[interval].sesr;
			}
			break;
		    case E4_BBE_L_INDEX:
			if (nearEnd) xStat    = lineStatsVal[interval].bbe;
			break;
		    case E4_BBER_L_INDEX:
			if (nearEnd) { doRatio = true;
			    xRatio = lineStatsVal[interval].bber;
			}
			break;
		    case E4_UAS_L_INDEX:
			if (nearEnd) xStat    = lineStatsVal[interval].uas;
			break;
		    case E4_CV_L_INDEX:
			if (nearEnd) xStat    = lineStatsVal[interval].cv;
			break;

		    default:
			// shouldn't get here
		}

		if (doRatio) {
			// A count of -1 marks the invalid placeholder or missing data; null leaves the table
			// cell blank instead of showing a number.
			if (xRatio.cnt == -1) {
				return null;    // the object we return is bad
			} else {
				// the object we return is a PmRendererStatRatio
				return new PmRendererStatRatio(xRatio);
			}
		} else { // doing non-ratio types
			if (xStat.cnt == -1) {
				return null;    // the object we return is bad
			} else {
				// the object we return is a PmRendererStat
				return new PmRendererStat(xStat);
			}
		}
	}
}
