/*
 * Runs a modal three-page wizard that collects an overhead circuit's attributes, source endpoint
 * and destination endpoint, then has the shared OhCircuitManager create the circuit. The
 * constructor does a full reset before it builds the pages. That reset loads the last-used circuit
 * type from preferences into a new circuitInfo, and the pane null checks skip the pane resets
 * because no panes exist yet. Each pane is given this dialog, so it can reach the package-visible
 * circuitInfo, circuitName and node state. apply creates the circuit, reports any change of PCM
 * coding, and renames the circuit only when a name was entered.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.OhCircuitInfo;
import sellatix.cms.model.OwCircuitInfo;
import sellatix.cms.model.PCMCoding;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.ocm.OwCircuit;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.WizardDialog;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.omg.CORBA.BAD_PARAM;

public class OhCircuitCreationDialog extends WizardDialog {
	/**
	 * Singleton manager that createCircuit asks for the new circuit.
	 */
	private OhCircuitManager ocMgr = OhCircuitManager.instance();
	/**
	 * Set by createCircuit, renamed in apply, and cleared in dispose.
	 */
	OhCircuit ckt;

	public static final String TITLE = "Overhead Circuit Creation";
	public static final String GET_CKT_ATTRS = "Circuit Attributes";
	public static final String GET_CKT_SOURCE = "Circuit Source";
	public static final String SRC = "Source";
	public static final String GET_CKT_DEST = "Circuit Destination";
	public static final String DEST = "Destination";
	/**
	 * Shown by getCircuitName in place of an empty circuitName.
	 */
	public static final String UNSPECIFIED_NAME = "<auto-assigned>";

	static final String PREF_PATH = "ctc.ohcircuit.creation";
	private static final String PREF_TYPE = "type";

	private static final int STANDARD_WIDTH = 650;
	private static final int STANDARD_HEIGHT = 300;
	private static final UiToolkit uiToolkit = UiToolkit.instance();

	private static final int VIGN_WIDTH = 250;
	private static final int WIDTH = 650;

	static final int SHORT = 320;
	static final int TALL = 600;

    /**
     * Set to "" on every full reset, so it is non-null once the constructor finishes. An empty
     * value means apply does no rename.
     */
    String circuitName;
	OhCircuitInfo circuitInfo = new OhCircuitInfo();

	OhCcdAttrsPane attrPane;
	OhCcdEndpointsPane srcPane;
	OhCcdEndpointsPane destPane;

	/**
	 * Emptied on each full reset, together with the cached name.
	 */
	Map availPortsMap = new HashMap();

	private static final String FATAL_ICON_STR = "/images/icons/fatal_error32.gif";
	protected static final SDebug db = new SDebug("OhCircuitCreationDialog");

	///////////////////////////////////////////////////////////////////
	// Static instantiation method

	public static OhCircuitCreationDialog instance(JComponent comp) {
		// Uses the frame that contains comp as the owner, so the dialog is centred over that
		// frame.
		Frame frame = JOptionPane.getFrameForComponent(comp);
		return new OhCircuitCreationDialog(frame);
	}
	private OhCircuitCreationDialog(Frame frame) {
		super(frame, TITLE, true, true);
		// Must run before createPanes. Because srcPane and destPane are still null here, only the
		// preference read and the name and port clearing take effect.
		reset( true );
		createPanes();
		setLocationRelativeTo(frame);
	}

	// Creates the various panes of the wizard panel
	private void createPanes() {
		// Set up common vignette
		StatusPanel sp = new StatusPanel("/images/CTC_dialogVignette.gif",
											new Dimension(VIGN_WIDTH, SHORT));
		// The vignette is sized to the SHORT height, which matches the height reset gives the
		// dialog.
		addStatusPanel( sp );

		addPage( attrPane = new OhCcdAttrsPane(GET_CKT_ATTRS, this) );
		addPage( srcPane = new OhCcdEndpointsPane(GET_CKT_SOURCE, SRC, this));
		addPage( destPane = new OhCcdEndpointsPane(GET_CKT_DEST, DEST, this));

		// Called only after both endpoint panes exist, because the destination pane is handed the
		// source pane.
		destPane.excludeEndpoints(srcPane);
	}

	/////////////////////////////////////////////////////
	// Initial/current state accessors and manipulators
	/////////////////////////////////////////////////////

	// reset dialog state
	protected void reset() {

		// A soft reset keeps circuitInfo, circuitName and the cached ports. It only restores the
		// height and disables Finish before the superclass reset.
		reset(false);   // not full reset
	}
	private void reset(boolean fullReset) {

		// Shrinks the dialog back to the SHORT height that it starts with.
		setHeight(SHORT);

		// Finish stays disabled until later steps enable it again.
		setFinishEnabled(false);

		// perform a hard reset, clearing all cached selections
		if (fullReset) {
			readCircuitPrefs();

			// reset sub panes
			if (srcPane != null)
				srcPane.reset();

			if (destPane != null)
				destPane.reset();

			this.circuitName = "";
			availPortsMap.clear();
		}

		// The superclass reset runs last, after this dialog's own fields are restored.
		super.reset();
	}

	void setHeight(int targetHeight) {
		setSize( new Dimension(WIDTH, targetHeight) );
		invalidate();
	}

	// Reads circuit type from prefs file.
	private void readCircuitPrefs() {
		Preferences prefs = Preferences.instance();

		// Stays 0 if the preference is absent or if reading it raises BAD_PARAM, which is caught
		// and ignored.
		int type = 0;
        try {
			type = prefs.getInt(PREF_PATH, PREF_TYPE, type);
		} catch (BAD_PARAM be) {}
		// Replaces the whole circuitInfo object. Only the stored type carries over from one full
		// reset to the next.
		circuitInfo = new OhCircuitInfo(null, null, type, "");
	}

	// Writes circuit type to prefs file.
	private void writeCircuitPrefs() {
		Preferences prefs = Preferences.instance();

        prefs.setInt(PREF_PATH, PREF_TYPE, circuitInfo.getCircuitType());
        try {
            prefs.store();
		} catch (FileNotFoundException fnfe) {
            SDebug.printStackTrace(fnfe);
            ErrorMsg.displayError(this, NEMC.EID_CANT_STORE_OVERHEAD_CKT_PREFS_PARAM_1,
                                    "File not found.");
		} catch (IOException ioe) {
            SDebug.printStackTrace(ioe);
            ErrorMsg.displayError(this, NEMC.EID_CANT_STORE_OVERHEAD_CKT_PREFS_PARAM_1,
                                    "I/O error.");
		}
	}

	/////////////////////////////////////////////////////
	// Accessors / setters
	/////////////////////////////////////////////////////

	public INodeModel getSourceNode() {
		// Null-safe so it can be called before the panes exist. It reads the node held by the
		// source pane.
		return (srcPane != null) ? srcPane.nodeModel : null;
	}
	public void setSourceNode(INodeModel sourceNode) {
		if (db.on)
			db.fine("setSourceNode: srcNode = " + sourceNode);

		// Has no null check, so it needs the panes that the constructor builds.
		getSourcePane().setNode(sourceNode);
	}

	public INodeModel getDestNode() {
		return (destPane != null) ? destPane.nodeModel : null;
	}
	public void setDestNode(INodeModel destNode) {
		if (db.on)
			db.fine("setDestNode: destNode = " + destNode);

		// Like setSourceNode, this relies on destPane having been created.
		getDestinationPane().setNode(destNode);
	}

	/**
	 * Falls back to 0 once dispose has set circuitInfo to null.
	 */
	int getCircuitType() {
		if (circuitInfo != null)
			return circuitInfo.getCircuitType();
		else
			return 0;
	}

	/**
	 * For example, an empty name gives "<auto-assigned>" and "A1" gives "A1". circuitName must not
	 * be null.
	 */
	String getCircuitName() {
		StringBuffer sbuf = new StringBuffer();

		// add special text for unspecified names
		boolean nameIsSpecified = (circuitName.length() > 0) ? true : false;
		sbuf.append( nameIsSpecified ? circuitName : UNSPECIFIED_NAME );

		return sbuf.toString();
	}

	/////////////////////////////////////////////////////
	// Methods
	/////////////////////////////////////////////////////

	// Uses circuitInfo to create an OhCircuit
	void createCircuit() throws AnnotatedException {

		if (db.on())
			db.fine("Ready to create ohCircuit. The circuitInfo is:" + circuitInfo);

		// Any AnnotatedException from the manager propagates to apply, where the finally block
		// restores the cursor.
		ckt = ocMgr.newCircuit(circuitInfo);
        // For OwCircuitInfo the result is cast to OwCircuit. The coding it was allocated is
        // compared with the coding requested, and the user is told when they differ.
        if (circuitInfo instanceof OwCircuitInfo) {
            int requestedPCMCoding = ((OwCircuitInfo)circuitInfo).getPCMCoding();
            int allocatedPCMCoding = ((OwCircuit)ckt).getCircuitPCMCoding();
            if (allocatedPCMCoding != requestedPCMCoding) {
                notifyPCMCodingChange(this, requestedPCMCoding, allocatedPCMCoding);
            }
        }
	}

	/**
	 * Shows a wait cursor, creates the circuit, then applies an optional name. The finally block
	 * restores the cursor whether creation succeeds or throws.
	 */
	protected void apply() throws AnnotatedException {
		try {
			uiToolkit.setCursor(Cursor.WAIT_CURSOR);

			createCircuit();

			// If a name is specified, set it here.
			if (circuitName.length() > 0) {
				String oldName = circuitName;
				// A rename failure is reported but not rethrown, so apply still completes because
				// the circuit already exists.
				try {
					ckt.rename( oldName );
					if (db.on) db.fine("apply: ckt.rename(\"" + oldName + "\") succeeded ");
				} catch (Exception e) {

                    // If this fails, report the failure to the user.
                    String errorString = "The circuit has been created successfully, but could not be renamed to \"" +
                                    oldName + "\".\nPlease edit the circuit to rename it.";
                    SDebug.printStackTrace(e);
                    ErrorMsg.displayError(this, NEMC.EID_INVALID_CKT_NAME_PARAM_1, errorString);
				}
			}
		} finally {
			uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

    protected void handleCancel() {
		if (db.on)
			db.finer("handleCancel: cleaning up");
		close();
	}

    /**
     * Returns false for a null message or one that does not start with "EID" or "WID", leaving it
     * to the caller. For example, "EID..." is shown in a dialog and true is returned, while
     * "Timeout" gives false.
     */
    public boolean handleFinishException(Exception e) {
        String errorMessage = e.getMessage();
        // The icon is loaded before the prefix check, so it is also created for messages that are
        // not shown.
        ImageIcon FATAL_ICON = new ImageIcon(
                                OhCircuitCreationDialog.class.getResource(FATAL_ICON_STR));
        if (errorMessage == null
                || (!errorMessage.startsWith("EID") && !errorMessage.startsWith("WID")))
            return false;

        // Insure that exception is properly displayed.
        if (db.on()) SDebug.printStackTrace(e);
        // Swing dialogs must be shown on the event dispatch thread. Off that thread, invokeAndWait
        // blocks until the user closes the message.
        if (SwingUtilities.isEventDispatchThread()) {
            JOptionPane.showMessageDialog(this,
                                          errorMessage,
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE,
                                          FATAL_ICON);
        } else {
            try {
                SwingUtilities.invokeAndWait( new Runnable() {
                    public void run() {
                        JOptionPane.showMessageDialog(OhCircuitCreationDialog.this,
                                              errorMessage,
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE,
                                              FATAL_ICON);
                    }
                });
            } catch(Exception ee) { SDebug.printStackTrace(ee); }
        }
        return true;
    }

	// frees memory that are not handled by garbage collection.
	private void close() {

		// Only the attributes pane is closed here. The endpoint panes are left as they are.
		if (attrPane != null)
			attrPane.close();
	}

	///////////////////////////////////////////////////////
	// Method which can be used to assist in memory management
	///////////////////////////////////////////////////////

	public void dispose() {

		// Null out references to objects that hold references to this
		attrPane = null;
		// After this, getCircuitType returns 0 and apply can no longer use circuitInfo.
		circuitInfo = null;
		ckt = null;

		super.dispose();
	}

    // Convenience accessors
    OhCcdEndpointsPane getSourcePane() {
        return srcPane;
    }
    OhCcdEndpointsPane getDestinationPane() {
        return destPane;
    }
    static void notifyPCMCodingChange(Component parent,
                                    int requestedPCMCoding,
                                    int allocatedPCMCoding) {
        // Turns each coding code into its display object's text for the message.
        String oldName = PCMCoding.getPCMCodingObj(requestedPCMCoding).toString();
        String newName = PCMCoding.getPCMCodingObj(allocatedPCMCoding).toString();
        SellatixDialog.infoDialog(parent,
                                "The circuit PCM coding was changed " +
                                "from "+oldName+" to "+newName+" because " +
                                "some node does not support "+oldName+".",
                                "PCMCoding Changed");
    }

}
