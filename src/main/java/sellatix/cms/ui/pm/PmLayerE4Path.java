package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

/**
 * PmLayer for PM"s on an E4 path.
 */
public class PmLayerE4Path extends PmLayerStm1ePath {

	////////////////////////////////////////////////////////////////////////////
	// Constants that define the number, name and order of parameters
	////////////////////////////////////////////////////////////////////////////

	// Constants for the paramter index.  Should be in the same order
	// as the parmNames[] array.
	public static final int CV_P_INDEX      = 0; // Path
	/**
	 * These indexes follow the display order, not the order of the column name codes passed to
	 * createPmColumnName, for example UAS sits at slot 3 but uses code 9.
	 */
	public static final int ES_P_INDEX      = 1; // Path
	public static final int SDH_SES_P_INDEX = 2; // SES for SDH
	public static final int SDH_UAS_P_INDEX = 3; // UAS for SDH
	public static final int SDH_BBE_P_INDEX = 4; // BBE for SDH
	public static final int SDH_ESR_P_INDEX = 5; // ESR for SDH
	public static final int SDH_SESR_P_INDEX = 6; // SESR for SDH
	public static final int SDH_BBER_P_INDEX = 7; // BBER for SDH

	/**
	 * This private array hides any parent field of the same name, so parmName and parmCount must
	 * be overridden here to read it.
	 */
	private static final String[] parmNames = new String[8];
	/**
	 * Must match the size of parmNames above; parmCount reads the array length rather than this
	 * constant.
	 */
	private static final int PARAM_COUNT = 8;

	// static initialization for the parm names
	static {
		// Get the TDM Terminology object.
		TDMTerminology tdmTerm = SDHTDMTerminology.instance();

		// first argument 3 selects the path column names
		parmNames[CV_P_INDEX]       = tdmTerm.createPmColumnName(3, 1);
		// The second argument selects the parameter; codes 4 and up to 8 are used except 4, so the
		// slots here are not in code order.
		parmNames[ES_P_INDEX]       = tdmTerm.createPmColumnName(3, 2);
		parmNames[SDH_SES_P_INDEX]  = tdmTerm.createPmColumnName(3, 3);
		parmNames[SDH_UAS_P_INDEX]  = tdmTerm.createPmColumnName(3, 9);
		parmNames[SDH_BBE_P_INDEX]  = tdmTerm.createPmColumnName(3, 5);
		parmNames[SDH_ESR_P_INDEX]  = tdmTerm.createPmColumnName(3, 6);
		parmNames[SDH_SESR_P_INDEX] = tdmTerm.createPmColumnName(3, 7);
		parmNames[SDH_BBER_P_INDEX] = tdmTerm.createPmColumnName(3, 8);
	}

	////////////////////////////////////////////////////////////////////////////

	private static final SDebug db = new SDebug("PmLayerE4Path");


	/**
	 * Constructor.
	 *
	 * @param model  the pmTableModel that has this layer in it
	 * @param hoModel  The Ho Path Model to access
	 * @param numRegisters the number of PM registers to display
	 */
	public PmLayerE4Path(PmTableModel model, TdmHoModel hoModel, int numRegisters) {
		super(model, hoModel, numRegisters);
	}
	
	/**
	 * Overridden so the table reads this class's SDH column names instead of the parent's.
	 */
	public String parmName(int parmIndex) {
		return parmNames[parmIndex];
	}
		
	/**
	 * return how  many values are in the performance monitoring table.
	 */
	public int parmCount() {
		return parmNames.length;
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
	 * @return the value for the parameter that needs to be displayed
	 * in the value cell.
	 */
	public  Object getPmValue(int col, int interval)
		throws NoSuchInterface, WrongInterfaceType, InternalCommError {

		// These are used to communicate up to the end of this method.
		sPmStat      xStat = PM_STATS_INVALID;
		sPmStatRatio xRatio = PM_STATS_RATIO_INVALID;
		boolean      doRatio;  // if the value desired is a ratio

		doRatio = false;  // assume we're asking for sPmStat values
		
		// Fills pathStatsVal[interval] through the parent's cache before any field is read.
		refreshPmStats(interval);

		// Unlike the E4 line layer there is no near end check here, so both ends return values.
		switch (col) {
		    case ES_P_INDEX:
			xStat = pathStatsVal[interval].es;
			break;
		    case CV_P_INDEX:
			xStat = pathStatsVal[interval].cv;
			break;
		    case SDH_ESR_P_INDEX:
			    doRatio = true;
			    xRatio = pathStatsVal[interval].esr;
			    break;
		    case SDH_SES_P_INDEX:
			xStat = pathStatsVal[interval].ses;
			break;
		    case SDH_SESR_P_INDEX:  
			    doRatio = true;
			    xRatio = pathStatsVal[interval].sesr;
			    break;
		    case SDH_UAS_P_INDEX:
			xStat = pathStatsVal[interval].uas;
			break;
		    case SDH_BBE_P_INDEX:
			xStat = pathStatsVal[interval].bbe;
			break;
		    case SDH_BBER_P_INDEX:
			    doRatio = true;
			    xRatio = pathStatsVal[interval].bber;
			    break;
		    default:
			// shouldn't get here
		}

		if (doRatio) {
			// -1 in cnt is the invalid marker; the cast widens it to compare against a long count.
			if (xRatio.cnt == (long) -1) {
				return null;    // the object we return is bad
			} else {
				// the object we return is a PmRendererStatRatio
				return new PmRendererStatRatio(xRatio);
			}
		} else { // doing non-ratio types
			if (xStat.cnt == (long) -1) {
				return null;    // the object we return is bad
			} else {
				// the object we return is a PmRendererStat
				return new PmRendererStat(xStat);
			}
		}
	}

}
