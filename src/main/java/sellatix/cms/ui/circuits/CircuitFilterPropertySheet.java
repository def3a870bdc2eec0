package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.CircuitFilter;
import sellatix.cms.model.circuits.CircuitFilterCriteria;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertySheet;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Property sheet for the circuit filter.
 */
class CircuitFilterPropertySheet extends AbstractPropertySheet {

        /**
	 * Circuit window object.
	 */
	private CircuitsPane parent = null;

	/**
	 * Circuit filter.
	 */
	private CircuitFilter circuitFilter;

	/**
	 * Circuit filter criteria obtained from the filter.
	 */
	private CircuitFilterCriteria filterCriteria;

	/**
	 * General property sheet pane.
	 */
	private CircuitFilterGeneralPane generalPane;

	private CircuitFilterAdvancedPane advancedPane;

	/**
	 * Restore defaults button.
	 */
	protected JButton restoreDefaultsButton;

	/**
	 * Listener for restore default button.
	 */
	protected ActionListener restoreDefaultsListener;

	public CircuitFilterPropertySheet(CircuitsPane parent, CircuitFilterDialog dialog, CircuitFilter filter) {
		super(dialog, true);
                this.parent = parent;
		this.circuitFilter = filter;
		// Panes are built here, after parent and circuitFilter are set, because the panes read
		// both.
		onInitialUpdate();
	}

	/**
	 * Called just after the property sheet object is initialized.
	 * All child components and panes are added during this event.
	 */
	public void onInitialUpdate() {
		filterCriteria = circuitFilter.getFilterCriteria();
		addPane(generalPane = new CircuitFilterGeneralPane("General", parent, this, filterCriteria));
		addPane(advancedPane = new CircuitFilterAdvancedPane("Advanced", parent, this, filterCriteria));
				
		/* Restore Defaults button */
		restoreDefaultsButton = new JButton("Restore Defaults");
		buttonPane.add(restoreDefaultsButton, BorderLayout.WEST);
		restoreDefaultsListener = new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onRestoreDefaults();
				}
			};
		restoreDefaultsButton.addActionListener(restoreDefaultsListener);		

		// The Apply button is removed, so criteria are stored only through onApply when the dialog
		// is confirmed.
		super.removeApply();
	}

	/**
	 * Action handler for <i>restore defaults</i> button. 
	 */
	public void onRestoreDefaults() {
		generalPane.restoreDefaults();
		advancedPane.restoreDefaults();
	}

	/**
	 * Called when this property sheet is "up" for validation.
	 * The order of validation is:
	 * <ol>
	 *	<li>Validate the general pane.
	 *	<li>Validate the advanced pane.
	 *	<li>Validate the base property sheet.
	 * </ol>
	 */
	public boolean onValidate() {
		// Short-circuits, so only the first failing pane shows its error.
		return generalPane.onValidate() && advancedPane.onValidate() && super.onValidate();
	}

	/**
	 * Called when apply is executed for this property book.
	 * All property sheets call this function recursively.
	 */
	public void onApply() {
		// Both panes store before the criteria are saved and listeners notified, so preferences
		// and filtering see all new values. Any exception skips the remaining steps and is only
		// logged.
		try {
                    generalPane.store();
                    advancedPane.store();
                    filterCriteria.saveCriteriaPreferences();
                    filterCriteria.filterCriteriaChanged();
		} catch (Exception ex) {
			SDebug.printStackTrace(ex);
		}
	}

	/**
	 * Disposes this property sheet. Called when this property sheet is
	 * removed and discarded.
	 */
	public void dispose() {
            // The listener is detached before panes are disposed, so a late click cannot reach a
            // disposed pane.
            restoreDefaultsButton.removeActionListener(restoreDefaultsListener);
            generalPane.dispose();
            advancedPane.dispose();
            
            restoreDefaultsListener = null;
            restoreDefaultsButton = null;
            parent = null;
            filterCriteria = null;
            circuitFilter = null;
            generalPane = null;
            advancedPane = null;
	}
}
