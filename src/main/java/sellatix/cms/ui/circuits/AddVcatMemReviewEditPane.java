package sellatix.cms.ui.circuits;

import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;

/**
 * This class provides a pane for the user to edit existing nodes after Route
 * Review and Edit.
 */
public class AddVcatMemReviewEditPane
	extends CcdVcatReviewEditPane {

	/**
	 * Constructor
	 * @param abstractCktDlg the dialog this pane belongs to
	 * @param db is used for debugging
	 * @param paneTitle the descriptive name of this panel
	 */
	public AddVcatMemReviewEditPane (AbstractCircuitDialog abstractCktDlg,
		WzDiagDebug db, String paneTitle) {
		// Passes false to the VCAT review and edit pane constructor.
		super(abstractCktDlg, db, paneTitle, false);
		// Next and Finish are enabled as soon as the pane is built.
		abstractCktDlg.setNextEnabled(true);
		abstractCktDlg.setFinishEnabled(true);
	}

	/**
	 * This method validates the pane
	 * @throws Exception In case of validation failure
	 */
	public void validatePage()
		throws Exception{
	        // Validation runs only the sanity checks, with no other page-specific steps.
	        performSanityChecks();
	}

	/**
	 * Returns the diagnostic string
	 * @return the  diagnostic string.
	 */
	public String getDiagString () {
	    StringBuffer currDiagString = new StringBuffer(super.getDiagString());
	    currDiagString.append("AddVcatMemReviewEditPane");
	    return (currDiagString.toString());
	}

	public CSHelpID getHelpID(){
                return NetCSHelpConst.CcdVcatReviewEditPane;
	}
}
