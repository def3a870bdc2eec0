package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.SonetMedia.sPathStats;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.LinePathHolder;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.HoLoFactory;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.SwingUtilities;

/**
 * PmLayer for PM"s on a stsc model.
 */
public abstract class PmLayerHoPath extends PmLayer {

	////////////////////////////////////////////////////////////////////////////
	// Constants that define the number, name and order of parameters
	////////////////////////////////////////////////////////////////////////////

	// Constants for the paramter index.  Should be in the same order
	// as the parmNames[] array.
	public static final int CV_P_INDEX      = 0;
	/**
	 * The SDH_* indexes below reuse slots 2 to 11, shifted by one because SDH has no FC column;
	 * only the last three are SDH only.
	 */
	public static final int ES_P_INDEX      = 1;
	public static final int FC_P_INDEX      = 2;
	public static final int SES_P_INDEX     = 3;
	public static final int UAS_P_INDEX     = 4;
	public static final int PPJC_PDET_P_INDEX   = 5;
	public static final int NPJC_PDET_P_INDEX   = 6;
	public static final int PPJC_PGEN_P_INDEX   = 7;
	public static final int NPJC_PGEN_P_INDEX   = 8;
	public static final int PJC_DIFF_P_INDEX    = 9;
	public static final int PJCS_PDET_P_INDEX   = 10;
	public static final int PJCS_PGEN_P_INDEX   = 11;
	public static final int SDH_SES_P_INDEX     = 2;
	public static final int SDH_UAS_P_INDEX     = 3;
	public static final int SDH_BBE_P_INDEX     = 4;
	public static final int SDH_PPJC_PDET_P_INDEX = 5;
	public static final int SDH_NPJC_PDET_P_INDEX = 6;
	public static final int SDH_PPJC_PGEN_P_INDEX = 7;
	public static final int SDH_NPJC_PGEN_P_INDEX = 8;
	public static final int SDH_PJC_DIFF_P_INDEX  = 9;
	public static final int SDH_PJCS_PDET_P_INDEX = 10;
	public static final int SDH_PJCS_PGEN_P_INDEX = 11;
	public static final int SDH_ESR_P_INDEX      = 12;
	public static final int SDH_SESR_P_INDEX     = 13;
	public static final int SDH_BBER_P_INDEX     = 14;
	/**
	 * Counts SDH_ESR, SDH_SESR and SDH_BBER, indexes 12 to 14.
	 */
	public static final int NUM_SDH_ONLY_PARAMS  = 3;  // last 3

	////////////////////////////////////////////////////////////////////////////

	protected static final SDebug db = new SDebug("PmLayerHoPath");

	protected sPathStats[]     statsVal;
	protected TdmHoModel       model = null;
	protected LinePathHolder   lpHolder = null;
	protected int              numParms;    // number of measures (fields)
	protected int              numRegisters;
	protected boolean          lpHolderValid;

	/**
	 * Constructor.
	 *
	 * @param mod  the model that will contain the table
	 * @param modelOrHolder a TdmHoModel or a LinePathHolder as the source of TDM info
	 * @param numRegisters the number of PM registers to display
	 * @param holdsPreviousRegister  <code>true</code> if the STRCV has a
	 *           previous register worth capturing a value from.  For
	 *           the performance montioring, the <code>PmNumber.REG_LAST</code>
	 *           register really represents the previous interval.
	 */
	public PmLayerHoPath(PmTableModel mod, Object modelOrHolder,
			     int numRegisters,
			     boolean holdsPreviousRegister) {
		// Only one of model and lpHolder gets set; any other source type leaves both null and
		// refreshPmStats just logs.
		super(mod, modelOrHolder, holdsPreviousRegister);

		if (modelOrHolder instanceof TdmHoModel) {
			model = (TdmHoModel) modelOrHolder;
		} else if (modelOrHolder instanceof LinePathHolder) {
			lpHolder = (LinePathHolder) modelOrHolder;
		}
		lpHolderValid = true;

		this.numRegisters = numRegisters;
		// parmCount is called from this constructor, so a subclass override must not rely on its
		// own fields, which are not set yet.
		numParms = parmCount();

		statsVal = new sPathStats[numRegisters];
		tossData();
	}

	/**
	 * Constructor.
	 *
	 * @param mod  the model that will contain the table
	 * @param modelOrHolder a TdmHoModel or a LinePathHolder as the source of TDM info
	 * @param numRegisters the number of PM registers to display
	 */
	public PmLayerHoPath(PmTableModel mod, Object modelOrHolder, int numRegisters) {
		this(mod, modelOrHolder, numRegisters, false);
	}

	/**
	 * Clear the pm statistics
	 */
	public void clearStats() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		if (model != null)
		    model.clearStats(nearEnd, intervalType);
	}

	/**
	 * Prefers the holder's line model when the layer was built from a LinePathHolder.
	 */
	protected TDMTerminology getTdmTerm() {
		if (lpHolder != null)
			return lpHolder.getLineModel().getNodeModel().getTDMTerminology();

		return model.getNodeModel().getTDMTerminology();
	}

	/**
	 * Get the name that is associated to the PM data.  This name
	 * is displayed in the header of the tree tabel.
	 */
	public String layerLabel() {
		String suffix = "STS";
		return getTdmTerm().getGeneralTerms(0);
	}

    /** Default "no data" value the HoPath stats */
    protected static final sPathStats _defaultPathStats = 
	new sPathStats(false,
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
		       PM_STATS_RATIO_INVALID);

    /**
     * A separate instance from _defaultPathStats, so after a comm error the slot is not treated as
     * unfetched and is not retried until tossData.
     */
    protected static final sPathStats _badPathStats = 
	new sPathStats(false,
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
		       PM_STATS_RATIO_INVALID);

	/**
	 * Used to retreive and reset the pmStat object here.
	 * @param colIndex the col in the JTable the stats are from.
	 * @throws NoSuchInterface passed up
	 * @throws WrongInterfaceType passed up
	 * @throws InternalCommError passed up
	 */
    public void refreshPmStats(int colIndex)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {

	// Remember the previous fromPeerCard status to report changes.
	boolean oldStatsFromPeerCard = fromPeerCard;
	
	// Reference test: only the shared default counts as a pending fetch.
	if ((statsVal[colIndex] == null) ||
	    (statsVal[colIndex] == _defaultPathStats)) {
	    
	    // Placed before the fetch so that a failed or skipped fetch leaves the slot marked for
	    // retry.
	    statsVal[colIndex] = _defaultPathStats;

	    try {
		if (model != null) {
		    statsVal[colIndex] = model.getStats(nearEnd, intervalType, (short) colIndex);
		} else if ((lpHolder != null) && lpHolderValid) {
		    try {
				TdmLineModel lineModel = lpHolder.getLineModel();
				IPortModel portModel = lineModel.getPortModel();
				// Converts the holder's high order number into the IDL number for the node's
				// framing type.
				short idlHoNum =
					HoLoFactory.ho2HoNum(lineModel.getNodeModel().getFramingType(),
							     lpHolder.getHoNum()).getIdlHoNum();
	
			sStsInfo stsInf = new sStsInfo();
			stsInf.index = portModel.getIndex();
			stsInf.sts = idlHoNum;
			
			statsVal[colIndex] = 
			    lineModel.getBlsrProtectPathStats(stsInf, nearEnd,
							      intervalType, (short) colIndex);

			if (db.on()) {
				db.println(
				    "BlsrProtectPm on p" + Integer.toHexString(stsInf.index) + "/S" +
				    idlHoNum + "\tInt = " + colIndex +
				    "\tES="  + statsVal[colIndex].es.cnt + 
				    (statsVal[colIndex].es.valid ? "" : "*")  +
				    "\tSES=" + statsVal[colIndex].ses.cnt + 
				    (statsVal[colIndex].ses.valid ? "" : "*")  +
				    "\tCV="  + statsVal[colIndex].cv.cnt + 
				    (statsVal[colIndex].cv.valid ? "" : "*")  +
				    "\tUAS=" + statsVal[colIndex].uas.cnt + 
				    (statsVal[colIndex].uas.valid ? "" : "*")  +
				    "\tFC="  + statsVal[colIndex].fc.cnt + 
				    (statsVal[colIndex].fc.valid ? "" : "*")  
				    );
			}
		    } catch (AbstractCmsNoSuchEntityException noThisTimeException) {
			SDebug.printStackTrace(noThisTimeException);
		    } catch (UnsupportedOperation unsupportedException) {
			SDebug.printStackTrace(unsupportedException);
			// only print stack trace the first time this
			// exception occurs by marking it invalid
			// (invalidating the reference)
			lpHolderValid = false;
			// The parent refresh is deferred to the Swing event thread, after this fetch returns.
			SwingUtilities.invokeLater(new Runnable() {
			    public void run() {
				refreshParent();
			    }
			});
		    }
		} else {
		    db.println("PmLayerHoPath::refreshPmStats(), model AND lpHolder were null!");
		}
	    } catch (InternalCommError ice) {
		statsVal[colIndex] = _badPathStats;
		throw ice;
	    }

	    // Reached for every fetch path, including when both sources are null, in which case the
	    // default's false is used.
	    this.fromPeerCard = statsVal[colIndex].fromPeerCard;
	    if (db.on() && oldStatsFromPeerCard != this.fromPeerCard) {
		db.println("STS fromPeerCard changed from " +
			   oldStatsFromPeerCard + " to " + this.fromPeerCard);
	    }
	}
    }

	/**
	  * Sets the model for this object to use
	  * @param model The model to get the stats from
	  */
	public void setModel(InterfaceModel model) {
		this.model = (TdmHoModel)model;
	}

	/**
	 * Drop the cached stats so they are fetched again.
	 */
	public void tossData() {
		// clear the statsVals registry
		for(int i = 0; i < numRegisters; i++) {
			statsVal[i] = null;
		}

		// Resetting here keeps the peer card flag in step with the emptied cache.
		fromPeerCard = false;
	}

	/**
	 * @param colIndex The column to return the index for.
	 * @return The column index as an Integer
	 */
	protected Integer getMuxIndex(int colIndex)
	{
		return new Integer(colIndex);
	}

}
