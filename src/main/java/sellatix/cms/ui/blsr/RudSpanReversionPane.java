/*
 * Shows the first wizard page, a single combo box of span reversion choices. The layout is built
 * once on first entry, and each entry preselects a reversion time taken from the ring model, else
 * from stored preferences, else 300, while keeping Next enabled and Finish disabled. Leaving the
 * page saves the chosen time as a preference, and validatePage() hands the chosen behavior to the
 * owning RingUpgradeDialog.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.RevertiveBehaviorCellEditor;
import sellatix.cms.ui.RevertiveBehaviorRenderer;
import sellatix.cms.ui.WizardPane;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.JLabel;

//
// This class is intended for use in the RingUpgradeDialog class.
//

public class RudSpanReversionPane extends WizardPane {
	/**
	 * Owning dialog; supplies the ring model, the preference storage and the Next/Finish buttons.
	 */
	private RingUpgradeDialog parent;

	/**
	 * Stays null until refresh() copies it from the dialog; getStatusText() depends on it being
	 * set.
	 */
	private BlsrRingModel ringModel;

    private UScrollPane scrollPane;

    private JLabel spanRevLabel     = new JLabel ("Span Reversion:");
	private UComboBox spanRevCB     = RevertiveBehaviorCellEditor.getComboBox(true);
	
    /**
     * Guards initialize() so the layout is added only once, even when the page is entered again.
     */
    private boolean inited = false;

    private static final SDebug db = new SDebug ("RudSpanReversionPane");


    public RudSpanReversionPane (String title, RingUpgradeDialog dialog) {
        super (title, dialog);

        parent = dialog;

        setLayout (new BorderLayout());
    }

    protected boolean okToProceed () {
        return true;
    }

    public void validatePage () throws Exception
    {
        if (db.on) db.println("validatePage() called.");

		// A null selection is ignored by setSpanReversion, leaving the earlier value.
		parent.setSpanReversion ( (IRevertiveBehavior)spanRevCB.getSelectedItem() );

    }

    public void refresh () throws Exception
    {
        if (db.on) db.println("refresh() called");

        ringModel = parent.getBlsrRingModel();
        setSelectionForSpanReversion();

        // Since this pane may always be accessed it means that
        // the user may always go to the next step.
        parent.setNextEnabled(true);
        parent.setFinishEnabled(false);
    }

    /**
     * Picks the combo index whose reversion time equals the wanted time. Example: with no ring
     * value and a stored preference of 600, the loop looks for an item whose time is 600, and if
     * none matches, index 1 is used. When several items match, the last one wins because the loop
     * does not stop early.
     */
    private void setSelectionForSpanReversion()
    {
		IRevertiveBehavior revBehav;
		// -1 means no value found yet, and drives the fallbacks below.
		int revTime = -1;

		if (null != ringModel) {

            if (db.on) db.println("ringModel is not null");

			revBehav = ringModel.getSpanReversion();
			if (null != revBehav) {
				revTime = revBehav.getReversionTime();
                if (db.on) db.println("span reversion from BlsrRingModel is: " + revTime);
			}
		}

        //
		// If the ring model has no span reversion, the value is taken from
		// the preferences.
        //
		if (-1 == revTime && null != parent ) {
			revTime = parent.getSpanReversionPreference();
            if (db.on) db.println("span reversion from preferences is: " + revTime);
		}

		// Default
		if (-1 == revTime) {
			revTime = 300;
            if (db.on) db.println("Setting span reversion time to the the default value of 30");
		}

		// Index used when no item matches revTime.
		int timeIndex = 1;

		// Get the location in the list of reversion times (displayed with descriptive strings
		// in the combo box) corresponding to revTime.
		ComboBoxModel model = spanRevCB.getModel();

		if ( null != model ) {
			int len = model.getSize();

			for ( int i=0; i<len; i++) {

				if ( ((IRevertiveBehavior)model.getElementAt( i )).getReversionTime() == revTime ) {

					timeIndex = i;

                    if (db.on) db.println("index of reversion time in ComboBox is: " + timeIndex);
				}
			}
		}

		spanRevCB.setSelectedIndex( timeIndex );
    }

    public void dispose () {
        if (db.on) db.println("dispose() called");

        // Removes the centered row built by initialize().
        this.removeAll ();

        if (scrollPane != null) {
            scrollPane = null;
        }

        super.dispose ();
    }

    public void enteringPage() throws Exception
    {
        if (db.on) db.println("enteringPage() called");

        super.enteringPage();

        if ( !inited )
          initialize ();

        // Reselects on every entry, so the ring or preference value replaces whatever was shown
        // before.
        setSelectionForSpanReversion();

        // Since this pane may always be accessed it means that
        // the user may always go to the next step.
        parent.setNextEnabled(true);
        parent.setFinishEnabled(false);
    }

    public void leavingPage () throws Exception
    {
        if ( db.on ) db.println("leavingPage() called");

        // Saves the chosen time so getSpanReversionPreference returns it later, unless the ring
        // model supplies its own value.
        IRevertiveBehavior revBehav = (IRevertiveBehavior)spanRevCB.getSelectedItem ();
		parent.putSpanReversionPreference (revBehav.getReversionTime ());
        if (db.on) db.println("span reversion time written to prefs is: " + revBehav.getReversionTime ());

        super.leavingPage();
    }

    // set up panel gui
    private void initialize () {
        if ( db.on ) db.println("initialize() called");

        GridBagPanel panel = new GridBagPanel ();

        panel.anchor (GridBagConstraints.WEST);
        panel.inset (5, 10);
        panel.add (spanRevLabel, 1, 5);
        panel.add (spanRevCB,    2, 5);

        // keeps things centered
        Box boxRow = Box.createHorizontalBox ();
        // Glue on both sides keeps the panel centered horizontally.
        boxRow.add (Box.createHorizontalGlue ());
        boxRow.add (panel);
        boxRow.add (Box.createHorizontalGlue ());

        add (boxRow, BorderLayout.CENTER);

        parent.setNextEnabled (true);
        inited = true;
    }


    /**
     * Combines the ring name, the ring reversion and the current combo choice; ringModel must
     * already be set by refresh().
     */
    public String getStatusText() {
        if ( db.on ) db.println("getStatusText() called");

        String ret = new String ();

        // Ring name
		ret += "Ring name: " + ringModel.getRingName ();

        // Ring Reversion
        ret += "\n\nRing Reversion: \n";
        ret += RevertiveBehaviorRenderer.getString (ringModel.getRingReversion ());

        // Span Reversion
        ret += "\n\nSpan Reversion: \n";
        ret += RevertiveBehaviorRenderer.getString ((IRevertiveBehavior)spanRevCB.getSelectedItem ());

        return ret;
    }

    public CSHelpID getHelpID() {
        return NetCSHelpConst.RudSpanReversionPane;
    }

}
