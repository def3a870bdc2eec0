package sellatix.cms.ui;

import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.GridPanel;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * All the wizard panes should be subclasses of this class.
 *  
 */

public abstract class WzPane extends JPanel implements ActionListener {

	protected WzDiagDebug db;
	/** A reference to the parent wizard that it will notify events to */
	protected WzDialog parent;
	public boolean goingForward = true;

	// The status of the pane
	private String name;
	private boolean inited;

	protected boolean isOkToPostValidate;

	/*
	 * Constants
	 */
	public static final int MARGIN = 5;

	/**
	 * Instantiates a new WizardPanel. Only subclasses can call this.
	 * 
	 * @param parent the parent wizard to which this wizard panel belongs to
	 * @param name the name of this wizard panel, so other panels know what to call it
	 */
	public WzPane(WzDialog parent, WzDiagDebug db, String name) {

		this.inited = false;
		this.isOkToPostValidate = true;
		this.parent = parent;
		this.name = name;
		this.db = db;
		db.setPane(this);

	}

	public final String getName() {
		return name;
	}

	public String getShortName() {
		return getName();
	}

	protected void resetOkToPostValidate() {
		isOkToPostValidate = true;
	}

	public boolean isOkToPostValidate() {
		return isOkToPostValidate;
	}

	/**
	 * Returns the name of the next pane, or null to stay on this pane. The return is null when
	 * validation clears isOkToPostValidate or any step throws.
	 */
	public String handleNext() {
		try {
			// Reset before every validation, so a veto from an earlier attempt does not block this
			// one.
			resetOkToPostValidate();
			validatePage(); // note that validatePage can clear isOkToPostValidate
			if( isOkToPostValidate() ) {
				handlePostValidate();
			}
			else {
				// the pane should have reset anything needed to be reset to remain in its current state
				// thus it shouldn't be necessary to do any more work.
				return null;
			}
		} catch (Exception e) {
			// Exceptions from validatePage and handlePostValidate both end here. The user sees an
			// error and the pane stays put.
			handleNextException( e );
			return null;
		}

		// Handle the graphical status information, if it was applied
		parent.pushStatusInfo(getStatusComponent());

		// Go on to the next pane
		return getNextPaneName(); // Return the next pane's name
	}

	/**
	 * Allows the apply button to work.
	 */
	public void handleApply() {
		
	} // empty to override

	protected void handleNextException( Exception e ) {
		db.printStackTrace( e );
		ErrorMsg.displayError( this, CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1, e.getMessage() );
	}

	public abstract void validatePage() throws Exception;

	/**
	 * @see #handleNext
	 */
	protected void handlePostValidate() {
	}

	/**
	 * Returns the name of the next pane.
	 * 
	 * @see #handleNext() @return the name of the next pane
	 */
	protected abstract String getNextPaneName();

	/**
	 * tells parent to status back.
	 * 
	 * @return true by default
	 */
	public boolean handleBack() {
		parent.popStatusInfo();
		return true;
	}

	/**
	 * Clears the status label and resets the buttons each time the pane is entered. initPane()
	 * runs only on the first entry.
	 */
	public void enteringPane() {
		if (db.on())
			db.fine("enteringPane() " + name + ", going in forward direction? " + goingForward);
		if (parent != null) {
			parent.clearStatusLabelText();
			parent.setButtonsEnabled(true, false);
		}
		// Initialize ourselves
		if (!inited) {
			initPane();
			inited = true;
		}
		// If this panel was navigated to forward, validate the data from the previous pane
		if (goingForward) {
			revalidateData();
		}
	}

	/**
	 * Must be defined in subclass. Responsible for creating the contents of
	 * the pane; called once, the first time the pane is entered.
	 */
	protected abstract void initPane();
	
	protected boolean isInited() {
		return inited;
	}
	

	/**
	 * Reloads its (left) data in case it was changed in a previous pane.
	 * Do nothing by default.
	 */
	public void revalidateData() {
	};

	public void actionPerformed(ActionEvent e) {

	}

	protected JComponent getStatusComponent() {
		// With the default status text of "", an empty label is still pushed. getTextHolder needs
		// non-null text because it calls trim().
		return getTextHolder(getStatusText());
	}

	protected String getStatusText() {
		return "";
	}

	protected static JLabel getTextHolder(String text) {
		JLabel textLabel = new JLabel(text.trim());
		textLabel.setHorizontalAlignment(SwingConstants.LEFT);
		textLabel.setUI(new MultiLineLabelUI());
		return textLabel;
	}

	/**
	 * @param rows A list of String[]s, each array's length is 2, and has the description of the field (to be put on the left) or the value of the field (to be put on the right)
	 */

	protected static GridPanel getGridPanel(List rows) {
		// Two-column grid. Rows that are not String[] of length 2 are skipped without an error,
		// and a null list gives an empty panel.
		GridPanel gridPanel = new GridPanel(2, 0, 0, 0);

		if (rows != null) {
			for (int row = 0; row < rows.size(); row++) {
				Object o = rows.get(row);
				if (o instanceof String[]) {
					String[] rowItems = (String[]) o;
					if (rowItems.length == 2) {
						JLabel label0 = new JLabel(rowItems[0]);
						JLabel label1 = new JLabel(rowItems[1]);
						// Set the UI to be a multiline UI so that the labels
						// wrap appropriately
						label0.setUI(new MultiLineLabelUI());
						label1.setUI(new MultiLineLabelUI());
						label0.setFont( WzStatusPanel.STATUS_FONT );
						label1.setFont( WzStatusPanel.STATUS_FONT );
						gridPanel.addRow(label0, label1);
					}
				}
			}
		}

		return gridPanel;

	}

	/**
	 * Returns the help topic for this wizard pane
	 * 
	 * @returns the help topic for this wizard pane, or null if there is none
	 */
	public abstract CSHelpID getHelpID();

	public void dispose() {
		// After this, handleBack and handleNext would fail on the null parent. enteringPane checks
		// for null.
		parent = null;
	}

	/**
	 * Many panes have long-existent Action, MouseListener, or ItemListeners, which
	 * will not automatically be disposed of. All of these might need to be explicitly removed.
	 */
	 
	public void removeListeners() {	}

	public static JPanel createHorizontalPanel(String title) {
		JPanel panel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(boxLayout);
		if (title != null) {
			panel.setBorder(BorderFactory.createTitledBorder(title));
		}
		return panel;
	}

	public static JPanel createVerticalPanel(String title) {
		JPanel panel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.Y_AXIS);
		panel.setLayout(boxLayout);
		if (title != null) {
			panel.setBorder(BorderFactory.createTitledBorder(title));
		}
		return panel;
	}

	/** Get a overview of this menu pane
	 *
	 */
	public String getDiagString() {
		return "\nName: " + name + "\n" + "Inited? " + inited + "\n" + "Going Forward? " + goingForward + "\n";
	}

}
