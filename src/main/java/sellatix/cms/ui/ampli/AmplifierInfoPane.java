package sellatix.cms.ui.ampli;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.ObserverPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.oadm.OadmOpticalPlugInTableModel;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JTable;

public class AmplifierInfoPane extends ObserverPane implements Observer {
	public AmplifierInfoPane(String uid, TabbedView parent) {
		super(uid, parent);
		setLayout(new BorderLayout());
		// get the helper for reading parameter values and initializing the info
		// table.
		setDataSourceControl(new AmplifierInfoPane.OadmInfo());
		// Add help button.
		JPanel control = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		control.add(new CSHelpButton(CSHelpConst.AmpliferInfoPane));
		add(control, BorderLayout.SOUTH);
	}

	/**
	 * Perform cleanup and deallocation tasks as object destruction is imminent.
	 */
	public void destroy() {
		// Make sure the column preferences are saved
		TablePropertyMgr.setColumnPrefs(getTable(), this.getClass().getName());
		super.destroy();
	}

	/**
	 * This callback is invoked when this tab becomes the focus tab. It restores
	 * the saved column preferences of the table.
	 * 
	 * @exception Exception
	 */
	public void enteringPage() throws Exception {
		super.enteringPage();
		// Preferences are keyed by the runtime class name, so a subclass keeps its own column
		// layout apart from this pane's.
		TablePropertyMgr.getColumnPrefs(getTable(), this.getClass().getName());
	}

	/**
	 * This callback is invoked when this tab loses the focus. It saves the
	 * column preferences of the table.
	 * 
	 * @exception Exception
	 */
	public void leavingPage() throws Exception {
		// Save the column preferences for the OADM
		TablePropertyMgr.setColumnPrefs(getTable(), this.getClass().getName());
		super.leavingPage();
	}

	/**
	 * Sets the table shown in this pane.
	 * 
	 * @param table
	 *            the new table
	 */
	private void setTable(JTable table) {
		this.table = table;
	}

	/**
	 * This is the observer update method called from any observable controller
	 * object for which this ObserverPane has registered interest. The framework
	 * calls this method only if updates have occurred following a call to the
	 * setChanged() method by a controller object.
	 * 
	 * @param observer
	 *            the controller object that invoked the update() update method.
	 * @param arg
	 *            the update context described by data that was passed to the
	 *            notifyObservers() method
	 */
	public void update(Observable observer, Object arg) {
		// Only Integer arguments equal to ModelUpdateType.CHANGED trigger a refresh; any other
		// argument, including null, is ignored.
		if (isChangeUpdate(arg)) {
			requestRefresh(observer, null);
		}
	}

	/**
	 * Returns whether the update argument represents the Changed update type.
	 * 
	 * @param updateArg
	 *            the update context described by data that was passed to the
	 *            notifyObservers() method.
	 * 
	 * @return true if the updateArg contains the current update type of Changed
	 */
	private boolean isChangeUpdate(Object updateArg) {
		return (updateArg instanceof Integer && ((Integer) updateArg)
				.equals(ModelUpdateType.CHANGED));
	}

	/**
	 * A read-only data source control that fills the info table from the
	 * optics module model.
	 */
	private class OadmInfo extends AbstractRoDataSourceControl {
		private ObservableManager _observableManager = null;
		private OadmOpticalPlugInTableModel _dataModel = null;

		OadmInfo() {
			super();

			_observableManager = new ObservableManager(AmplifierInfoPane.this, true);
			_dataModel = null;
		}

		/**
		 * Refreshes the table model from the model.
		 */
		public void refreshFromModel() throws Exception {
			// _dataModel is null until refreshFromModel(-1) has run, so this call must not come
			// before the initial load.
			_dataModel.refreshFromModel();

		}

		/**
		 * On the initial load (refreshCount of -1) the table model and the table
		 * are created and added to the pane; otherwise the table model is only
		 * refreshed.
		 */
		public void refreshFromModel(int refreshCount) throws Exception {
			// On the initial load create the table and table model
			if (refreshCount == -1) {
				// The first load registers the model with the observable manager, so later CHANGED
				// notifications reach update and refresh the pane.
				OpticsModuleModel eqpmtModel = (OpticsModuleModel) AmplifierInfoPane.this.getUiModel();

				_observableManager.addObservable(eqpmtModel);

				// Create the table model
				_dataModel = new OadmOpticalPlugInTableModel(eqpmtModel);

				// The table has to be set before the scroll pane is built, because the scroll pane
				// reads it back through getTable().
				AmplifierInfoPane.this.setTable(new UTable(_dataModel));

				// Add the table to the pane
				UScrollPane scrollPane = new UScrollPane(AmplifierInfoPane.this.getTable());

				scrollPane.setPreferredSize(new Dimension(200, 150));

				AmplifierInfoPane.this.add(scrollPane, BorderLayout.CENTER);
			} else {
				// No need to create the table model or grid again. Refresh only
				_dataModel.refreshFromModel();
			}

		}

		/**
		 * Returns a reference to the IObservableManager for a data source control.
		 * Used to facilitate unsynchronized access to the list of Observable
		 * controller objects whose lifespan is wholly dependent on the data source
		 * control.
		 * 
		 * @return a reference to the observable manager for this data source
		 *         control.
		 */
		public IObservableManager getObservableManager() {
			return _observableManager;
		}

		/**
		 * Cleans up and deallocates the data source control.
		 */
		public void disposeDataSource() {

		}
	}

}
