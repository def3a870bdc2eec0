package sellatix.cms.ui;

import sellatix.util.SDebug;

/***
 * Handles printing for an AbstractViewController, which delegates printing to
 * this class and passes in a reference to itself.
 */

public class PrintHandler {

	/** Holds value of property avc. */
	private AbstractViewController avc = null;

	/** to obtain translation strings and glyphs */
	private static final UiToolkit uiToolkit = UiToolkit.instance();

	public PrintHandler(AbstractViewController avc) {
		this.avc = avc;
	}

	/**
	 * opens a dialog for simple "What do you want to print?" Some sort of Print
	 * button should call this.
	 */
	public void print() {
		int choice = 1;

		// The dialog is modal, so showDialog returns only after the user chooses.
		PrintRegionDialog dialog = new PrintRegionDialog(null, "PRINT",
				true, // modal
				avc);
		dialog.pack();
		dialog.setLocationRelativeTo(uiToolkit.getApplicationFrame());
		choice = dialog.showDialog();

		// 0 means the user confirmed; the initial value of 1 counts as a cancel.
		if (choice == 0) {
			choice = dialog.getPrintRegionSelection();
			// Print failures are only logged and never shown to the user.
			try {
				avc.printView(choice);
			} catch (Exception e) {
				PrintHandler.db.println("Error printing: " + e.getMessage());
				db.printStackTrace(e);
			}
		}

	}

	private static final SDebug db = new SDebug("PrintHandler");
}
