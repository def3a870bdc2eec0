/*
 * Drives a two-page wizard that upgrades a two-fiber BLSR ring to four fibers. The static
 * instance() factory fills the shared terminology strings, then the constructor resets the dialog
 * and builds the span reversion and protect port panes. The span reversion pane hands its choice
 * to setSpanReversion. On Finish, apply() applies the protect port pane, checks the ring, warns
 * about extension byte mismatches and node set changes, then calls upgradeTo4Fiber in a retry loop
 * that asks the user before overriding lockouts, protection switches or PCA traffic. Whenever the
 * user declines to continue, the protect port pane is unapplied.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrUpgradeException;
import sellatix.cms.model.blsr.ExistingPCAException;
import sellatix.cms.model.blsr.ExistingProtectionSwitchException;
import sellatix.cms.model.blsr.LockOutSpanException;
import sellatix.cms.model.blsr.PortsNotEnabledException;
import sellatix.cms.model.blsr.PortsNotSpecifiedException;
import sellatix.cms.model.blsr.PortsSdccTerminatedException;
import sellatix.cms.model.blsr.PortsWithOrderwireException;
import sellatix.cms.model.blsr.TimingReferenceException;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.WizardDialog;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/** The two-fiber to four-fiber BLSR upgrade wizard.
 * <p>
 * The span reversion and protect ports are collected by the wizard panes,
 * then <code>upgradeTo4Fiber()</code> is called on the
 * <code>BlsrRingModel</code>.
 */

public class RingUpgradeDialog extends AbstractBlsrWizardDialog {

	/** <code>blsrRingModel</code> is the BLSR ring model upon which
	    provisioning ring upgrade commands are executed against.
	*/
	private BlsrRingModel blsrRingModel;

	/** <code>spanReversion</code> is the <code>IRevertiveBehavior</code>
	    for the entire list of spans which are upgraded.
	*/
	private IRevertiveBehavior spanReversion = new RevertiveBehavior (2, 30);

	/**
	 * Set by instance() only while tdmTerm is still null, so the first ring with nodes fixes the
	 * title for every later dialog.
	 */
	public static String TITLE;

	// Names of the wizard panes.
	public static final String SPAN_REVERSION_PANE = "Select Span Reversion";
	public static final String PROTECT_PORT_PANE   = "Protect Port Selections";

	private static final UiToolkit uiToolkit = UiToolkit.instance();

	// Dialog sizing.
	private static final int VIGN_WIDTH  = 200;
	/**
	 * Total dialog width is the vignette plus 550, i.e. 750; setHeight changes only the height.
	 */
	private static final int WIDTH = VIGN_WIDTH + 550;

	/**
	 * SHORT is both the dialog height after reset() and the height of the status panel vignette.
	 */
	static final int SHORT = 320;
	static final int TALL  = 600;


	// The panes
	RudSpanReversionPane rudSpanReversionPane;
	RcdProtectPortPane rcdProtectPortPane;


	/**
	 * Shared by all dialogs; once set from a ring that has at least one node, instance() stops
	 * recomputing the terms.
	 */
	private static TDMTerminology tdmTerm;

	private static final SDebug db = new SDebug ("RingUpgradeDialog");

    // When true, apply() skips the sanity check of the ring.
    private boolean insaneMode = false;
	private RingUpgradeDebug ringUpgradeDebug = null;

	/**
	 * Set only when the first ring seen has nodes; it names the termination type in the protect
	 * port error message.
	 */
	private static String dccTerm;


	/**
	 * Builds a dialog owned by the frame that contains parent. An empty ring falls back to "BLSR"
	 * and leaves tdmTerm null, so the next call tries again to read the terms from a node.
	 */
	public static RingUpgradeDialog instance (JComponent parent, BlsrRingModel ringModel) {
		final Frame frame = JOptionPane.getFrameForComponent (parent);

		if (tdmTerm == null) {
			BlsrNode[] nodes = ringModel.getBlsrNodes ();

			if (nodes.length > 0) {
				tdmTerm = nodes[0].getNodeModel ().getTDMTerminology ();
				BLSR_TERM = tdmTerm.getRingTerms (1);
				dccTerm = tdmTerm.getGeneralTerms(8);
			}
			else
				BLSR_TERM = "BLSR";

			TITLE = BLSR_TERM + " Upgrade";
		}
		return new RingUpgradeDialog (frame, ringModel);
	}

	private RingUpgradeDialog (Frame parent, BlsrRingModel ringModel) {
		// TITLE must already be filled in, which instance(), the only caller, does before
		// constructing.
		super (parent, TITLE);

		// Must come before reset(), which reads the ring's nodes through fetchNodeSnapshot.
		blsrRingModel = ringModel;

		// Reset first so the dialog is sized before the panes are created.
		reset();
		createPanes();

		setLocationRelativeTo (parent);

        // Debug hook for switching insane mode on and off.
        ringUpgradeDebug = new RingUpgradeDebug("ringUpgradeDebug", this);
	}
  
	/** Sets the <code>BlsrRingModel</code> for this dialog. */
	private void setBlsrRingModel (BlsrRingModel ringModel) {

		if (db.on) db.println("setBlsrRingModel called");

		blsrRingModel = ringModel;
        // Replaces any choice made on the span reversion pane with the value stored in the ring's
        // info.
        spanReversion = blsrRingModel.getBlsrRingInfo().getSpanReversion();
	}

	private void createPanes () {
		if (db.on)
			db.println("createPanes() called");

		addStatusPanel (new WizardDialog.StatusPanel ("/images/CTC_dialogVignette.gif", new Dimension(VIGN_WIDTH, SHORT)));

		// Pages appear in the order added; the fields keep references so apply() and dispose() can
		// reach the panes.
		addPage ( rudSpanReversionPane = new RudSpanReversionPane(SPAN_REVERSION_PANE, this));
		addPage ( rcdProtectPortPane  = new RcdProtectPortPane (PROTECT_PORT_PANE, this));
	}

	protected void reset () {
		if (db.on)
			db.println("reset() called");

		// Host names are captured now so apply() can tell whether nodes appeared or vanished while
		// the wizard was open.
		nodeNames = fetchNodeSnapshot();

		setHeight (SHORT);

		if (getStatusPanel() != null)
			getStatusPanel().reset();

		// Finish stays off after a reset; the span reversion pane also keeps it off while it is
		// shown.
		setFinishEnabled (false);

		super.reset ();
	}

	// Host names of the ring's nodes, taken when the wizard was reset.
	Set nodeNames;


	/**
	 * Collects the host names of the ring's current nodes; duplicate names collapse, an empty ring
	 * gives an empty set, and set comparison ignores order.
	 */
	private Set fetchNodeSnapshot() {
		Set results = new HashSet ();

		BlsrNode[] nodes = blsrRingModel.getBlsrNodes();

		for ( int i = 0; i < nodes.length; i++ ) {
			results.add(nodes[i].getNodeModel().getHostName());
		}

		return results;
	}

	void setHeight (int height) {
		setSize (new Dimension (WIDTH, height));
		invalidate ();
	}

	/**
	 * No check is done before apply(); all validation happens inside apply() itself.
	 */
	protected boolean preApply() {
		return true;
	}

	/**
	 * Exceptions from the sanity check that list offending nodes are rethrown as
	 * AnnotatedException with one node per line; any other exception leaves apply() unchanged.
	 */
	protected void apply() throws Exception {
		try {
			// The finally block below restores the default cursor even when an exception escapes.
			uiToolkit.setCursor( Cursor.WAIT_CURSOR );

			if (db.on) db.println("apply() called");

			boolean proceedWithUpgrade = false;

			try {
				// Protect port choices reach the model before the sanity check so the check sees
				// them; the decline paths below undo this with unapply().
				rcdProtectPortPane.apply();

				// insaneMode is switched through RingUpgradeDebug's goInsane and goSane.
				if ( ! insaneMode ) {
					if (db.on) db.println("+++ Calling blsrRingModel.sanityCheck()");
					blsrRingModel.sanityCheckUpgrade();
					if (db.on) db.println("--- Returned from blsrRingModel.sanityCheck()");
				}
				else {
					if (db.on) db.println("skipping call to  blsrRingModel.sanityCheck() - Hey, I am insane!");
				}

				// Reached only when the check passed or was skipped; the node change prompt below
				// can still clear it.
				proceedWithUpgrade = true;

				// A mismatch on either working spans or potential protect spans only produces a
				// warning; it never stops the upgrade.
				boolean extensionByteMismatch = 
					blsrRingModel.getWorkingExtensionByteMismatchSpans().length != 0 ||
					blsrRingModel.getPotentialProtectExtensionByteMismatchSpans().length != 0;

				// In the case of extension byte mismatch, we show a warning
				// but proceed with the upgrade to 4 fiber.
				if ( extensionByteMismatch ) {
					StringBuffer sb = new StringBuffer();

					sb.append("There is at least one span which has a " + BLSR_TERM + " Extension Byte mismatch. \n");
					sb.append("The provisioning will continue but you will need to go to the \n");
					sb.append(BLSR_TERM + " edit window and correct this problem by right-clicking on the red \n");
					sb.append("span to change the extension byte to the same value on both sides of the span \n");
					sb.append("before the " + BLSR_TERM + " will switch properly.\n");

					ErrorMsg.displayWarning(
						this,
						NEMC.WID_EXTENSION_BYTE_MISMATCH_PARAM_1,
			            sb.toString()
					);
				}

				// If the set of nodes in the ring has changed, ask the user
				// whether to continue.
				Set nodeSnapshot = fetchNodeSnapshot();
				// For example, a snapshot of {A, B, C} against a current {A, B} differs, so the
				// user is asked; answering no leads to unapply() further down.
				if ( ! nodeNames.equals(nodeSnapshot) ) {
					StringBuffer sb = new StringBuffer();

					sb.append("The number of nodes in the ring being upgraded has changed.\n");
					sb.append("It could be because a node went down, an individual " + BLSR_TERM + "\n");
					sb.append("was deleted, or that additional nodes in the ring were discovered.\n");
					sb.append("Are you sure you want to continue with the upgrade?\n");

					if ( !SellatixDialog.yesNoDialog(this, sb.toString(), BLSR_TERM + " has changed")) {
						proceedWithUpgrade = false;
					}
				}

			} catch (TimingReferenceException trex) {
				// Each catch builds a heading plus one line per node, using the node's string
				// form, and wraps the original exception.
				BlsrNode[] nodes = trex.getBlsrNodes();
				String s =
				   "The following nodes have ports which are currently used as timing references: \n";
				for (int i = 0; i < nodes.length; i++) {
					s = s + nodes[i] + "\n";
				}
				throw new AnnotatedException(s, trex);
			} catch (PortsNotSpecifiedException pnsex) {
				BlsrNode[] nodes = pnsex.getBlsrNodes();

				String s = "The following nodes do not have properly specified protect ports: \n";
				for (int i = 0; i < nodes.length; i++) {
					s += nodes[i] + "\n";
				}
				throw new AnnotatedException(s, pnsex);
			} catch (PortsNotEnabledException pnex) {
				BlsrNode[] nodes = pnex.getBlsrNodes();

				String s =
				   "The following nodes have ports which are not currently In Service: \n";
				for (int i = 0; i < nodes.length; i++) {
					s += nodes[i] + "\n";
				}
				throw new AnnotatedException(s, pnex);
			} catch (PortsSdccTerminatedException psccex) {
				BlsrNode[] nodes = psccex.getBlsrNodes();

				String s =
				   "The following nodes have protect ports which currently have " + dccTerm + " terminations: \n";
				for (int i = 0; i < nodes.length; i++) {
					s += nodes[i] + "\n";
				}
				throw new AnnotatedException(s, psccex);
			} catch (PortsWithOrderwireException powex) {
				BlsrNode[] nodes = powex.getBlsrNodes();

				String s =
				   "The following nodes have ports which currently have orderwire specified: \n";
				for (int i = 0; i < nodes.length; i++) {
					s += nodes[i] + "\n";
				}
				throw new AnnotatedException(s, powex);
			}

			if ( proceedWithUpgrade ) {

				if (db.on) db.println("+++ Calling blsrRingModel.upgradeTo4Fiber()");

				try {
					// Each flag starts false and turns true only after the user agrees to override
					// the matching condition; flags stay set across retries, so one loop can
					// gather consent for all three conditions.
					boolean proceedEvenWithLockOutException = false;
					boolean proceedEvenWithProtectionSwitch = false;
					boolean proceedEvenWithPCA = false;
					boolean retry = true;

					// The loop exits only on a normal return or a refusal; each yes sets a flag
					// and repeats the call.
					while ( retry ) {
						try {
							blsrRingModel.upgradeTo4Fiber(
								spanReversion,
								proceedEvenWithLockOutException,
								proceedEvenWithProtectionSwitch,
								proceedEvenWithPCA);

							retry = false;
						} catch (LockOutSpanException e) {
							String s = "In order to upgrade the ring, all spans must be locked out.\n"
								+ "However, there are currently one or more protection operations\n";
							s += "applied which prevent locking the spans out.\n";

							if ( SellatixDialog.yesNoDialog(this,
							 s + "OK to clear all existing protection operations and proceed?",
							 "Unable to lock out spans")) {
								proceedEvenWithLockOutException = true;
							}
							else {
								// Refusing stops the loop and undoes the protect port choices
								// applied earlier; apply() then returns normally.
								retry = false;
								rcdProtectPortPane.unapply();
							}
						} catch (ExistingProtectionSwitchException e) {
							String s = "There is a protection switch in the ring right now.\n"
								+ "Performing an upgrade now may cause loss of traffic.\n";
							s += "However, if you have recently cleared protection operations\n";
							s += "this may be an expected condition.\n";

							if ( SellatixDialog.yesNoDialog(this,
							 s + "OK to ignore existing protection switches and continue?",
							 "Protection switch exists")) {
								proceedEvenWithProtectionSwitch = true;
							}
							else {
								retry = false;
								rcdProtectPortPane.unapply();
							}
						} catch (ExistingPCAException e) {
							String s = "There is Protection Channel Access (PCA) traffic on \n"
								+ "at least one span in this ring.  This is also sometimes referred\n"
								+ "to as \"Extra Traffic\".  Performing an upgrade now will cause these\n"
								+ "circuits to be disconnected until the upgrade is successful and all nodes\n"
								+ "in the " + BLSR_TERM + " have been upgraded.  Afterwards, these circuits will have\n"
								+ "4F " + BLSR_TERM + " protection. \n\n";
							if ( SellatixDialog.yesNoDialog(this,
							 s + "OK to ignore existing PCA circuits and continue?",
							 "Protection Channel Access (PCA) traffic exists")) {
								proceedEvenWithPCA = true;
							}
							else {
								retry = false;
								rcdProtectPortPane.unapply();
							}
						}
					}
				} catch (BlsrUpgradeException ex) {
					// Rethrown unchanged; the outer finally still restores the cursor.
					throw ex;
				}
				if (db.on) db.println("upgrade to 4F apparently succeeded.");
			}
			else {
				// The upgrade is not done, but we unapply() anyways to unset
				// the protect ports.
				rcdProtectPortPane.unapply();
	            if (db.on) db.println("upgrade to 4F failed sanityCheck.");
			}
		} finally {
			uiToolkit.setCursor( Cursor.DEFAULT_CURSOR );
		}
	}

	/**
	 * Returns false for other exception types, leaving them to the caller. For
	 * BlsrUpgradeException it shows the message, and when reprovisioning failures exist it adds a
	 * warning and closes the dialog, since the ring is reported as inconsistent.
	 */
	public boolean handleFinishException (Exception ex) {
		if ( !(ex instanceof BlsrUpgradeException) )
			return false;

		boolean close = false;
		BlsrUpgradeException bex = (BlsrUpgradeException)ex;

		// Build up message text across several lines.
		StringBuffer sb = new StringBuffer(bex.toString());

		if ( bex.getReprovisionFailures().length > 0) {
			sb.append("\nWARNING: The " + BLSR_TERM + " is in an inconsistent state,\n" +
			          "traffic may be impacted.");
			close = true;
		}

	    ErrorMsg.displayError(this,
		                      NEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1,
		                      sb.toString());

		if ( close )
			dispose();

		return true;
	}

	/**
	 * Cancelling always disposes the dialog after the base class has handled the cancel.
	 */
	protected void handleCancel() {
		if (db.on) db.println("handleCancel() called");

		super.handleCancel();

		dispose();
	}

	/**
	 * Both panes are created in the constructor, so they exist here; they are disposed before the
	 * base dialog.
	 */
	public void dispose () {
		if (db.on)
			db.println("dispose() called");

		rudSpanReversionPane.dispose();
		rcdProtectPortPane.dispose();

		super.dispose ();
	}

	protected BlsrRingModel getBlsrRingModel() {
		return blsrRingModel;
	}

	public void showPage (String pageName, boolean refresh) {
		if (db.on) {
			db.println("showPage(pageName=" + pageName + ", refresh=" +
			refresh + ") called");
		}

		super.showPage(pageName, refresh);
	}

	public void setSpanReversion (IRevertiveBehavior newValue) {
		// A null value leaves the current span reversion unchanged.
		if (newValue != null)
			spanReversion = newValue;
	}

	/**
	 * 300 is the fallback passed to getInt; the key is shared with putSpanReversionPreference.
	 */
	public int getSpanReversionPreference () {
		return Preferences.instance().getInt("ctc.net_blsr_wiz", "spanReversion", 300);
	}

	/**
	 * Called by the span reversion pane when leaving its page, so a later wizard starts from the
	 * last choice.
	 */
	public void putSpanReversionPreference (int newValue) {
		Preferences.instance().setInt("ctc.net_blsr_wiz", "spanReversion", newValue);
	}

	public void setInsaneMode (boolean newValue) {
		insaneMode = newValue;
	}

	/**
	 * Holds the dialog so goInsane and goSane can flip insaneMode; dispose() drops the reference,
	 * after which both calls do nothing.
	 */
	public class RingUpgradeDebug extends SDebug
	{
		private RingUpgradeDialog _rud = null;

		public RingUpgradeDebug (String aName, RingUpgradeDialog blsrUpgradeDialog) {
			super(aName);
			_rud = blsrUpgradeDialog;
		}

		public final void goInsane() {
			if ( null != _rud ) {
				_rud.setInsaneMode(true);
			}
		}

		public final void goSane() {
			if ( null != _rud ) {
				_rud.setInsaneMode(false);
			}
		}
		public void dispose()
		{
			_rud = null;
			super.dispose();
		}
	}
}
