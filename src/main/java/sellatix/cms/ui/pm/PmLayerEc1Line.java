package sellatix.cms.ui.pm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.PmTableModel;

/**
 * Capture the Ec1 line performance monitoring registers and display them in a
 * JTable
 */
public class PmLayerEc1Line extends PmLayerSonetLine {

	/**
	 * Constructor.
	 *
	 * @param mod  the model that will contain the table
	 * @param lineModel  the TDM line model.  Should be a sonetTdmLineModel
	 * @param intervalType one of the PmNumber.READ_* constants
	 */
  	public PmLayerEc1Line(PmTableModel mod, TdmLineModel lineModel, int intervalType) {
		// The Ec1 line reuses the SONET line layer unchanged except for the parameter count and
		// physical PM support below.
		super(mod, lineModel, intervalType);
	}

    /**
     * Shows only the first 9 of the parent's parameters.
     */
    public int parmCount() { return 9; } 

    /**
     * Returning false tells the parent there are no physical layer PM values for this line.
     */
    protected boolean supportsPhysicalPm() throws AbstractCmsNoSuchEntityException {
	return false;
    }
}
