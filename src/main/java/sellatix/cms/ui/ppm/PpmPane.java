/*
 * A table pane that lists a carrier's PPMs and offers Create and Delete buttons. It keeps the
 * current PPM and PIM model arrays registered with an ObservableManager. Model notifications reach
 * changeMessage, which queues a table refresh, and refreshMyLines swaps in a new array when a
 * PpmUpdate or PimUpdate arrives. After every selection change, refresh, update or delete, the
 * buttons are re-enabled or disabled by setComponentsEnabled. Notification passing is switched on
 * while the page is shown and off when it is left.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PimUpdate;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.PpmUpdate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class PpmPane extends NodeProvPane implements ActionListener, ListSelectionListener {
	private PpmModel[] _models;
	private PimModel[] _pimModels;
	/**
	 * Holds 0 when the array is null. Every index into _models is bounded by this count.
	 */
	private int _numModels;
	private int _numPimModels;

	/**
	 * Guards the lazy creation, reactivation and reset of _obsMgr.
	 */
	private Object  _obsMgrLock;
	private ObservableManager  _obsMgr;

	private static final SDebug _db = new SDebug("PpmPane");
	// button labels
	public static final String CREATE = "Create...", DELETE = "Delete...";

	private PpmTableModel _tableModel;
	private JButton _createPB, _deletePB;

	public PpmPane(String name, TabbedView parent, PpmModel[] models, PimModel[] pimModels) {
		super(name, parent);
		
		// The arrays must be stored before init, because building the table reads _models.
		_models = models;
		_numModels = (models == null) ? 0 : models.length;
		_pimModels = pimModels;
		_numPimModels = (pimModels == null) ? 0 : pimModels.length;

		_obsMgrLock = new Object();
		_obsMgr = null;

		init();
		// This runs after init, so the buttons already exist when updates start calling
		// setComponentsEnabled.
		registerWithModel();
	}

	protected void registerWithModel() {
		super.registerWithModel();
		getObservableManager().addObservable(_models);
		getObservableManager().addObservable(_pimModels);
	}
	
	/**
	 * Each call also reactivates an existing manager, so calling it after dispose's reset turns it
	 * back on.
	 */
	protected IObservableManager getObservableManager() {
		synchronized (_obsMgrLock) {
			if (_obsMgr == null) {
				_obsMgr = new ObservableManager(this, true);
			} else {
				_obsMgr.setActive(true);
			}
		}
		return _obsMgr;
	}
	
	public void dispose() {
		synchronized (_obsMgrLock) {
			if (_obsMgr != null)
				_obsMgr.reset();
		}
		super.dispose();
	}
	
	public void refreshFromModel() {
		getTableModel().refreshFromModel();
	}
	
	public void enteringPage() throws Exception {
		super.enteringPage();
		// Passing is on only between enteringPage and leavingPage, so updates are not handled for
		// a hidden page.
		getObservableManager().setPassing(true);
	}

	public void leavingPage() throws Exception {
		getObservableManager().setPassing(false);
		super.leavingPage();
	}

	// Drawing Methods
	private void init() {
		createPanel();
		setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
		setComponentsEnabled(true);
	}

	private void createPanel() {
		setLayout(new BorderLayout());

		table = new UTable(getTableModel());
		table.setRowSelectionAllowed(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(this);
		// Every column gets the table model's renderer, and column index 2 is widened to 200
		// pixels.
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn col = table.getColumnModel().getColumn(i);
			col.setCellRenderer(getTableModel().getRenderer());
			if (i == 2)
                col.setPreferredWidth(200);
		}
		add(new UScrollPane(table), BorderLayout.CENTER);
		add(getButtonBar(), BorderLayout.SOUTH);
	}

	protected JPanel getButtonBar() {
		JPanel barPanel = new JPanel(new BorderLayout());
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		buttonPanel.add(_createPB = new JButton(CREATE));
		buttonPanel.add(_deletePB = new JButton(DELETE));

		barPanel.add(buttonPanel, BorderLayout.CENTER);

		// Listeners are attached only if the user is authorized when the pane is built, so
		// otherwise the buttons never act.
		if (isUserAuthorized()) {
			_createPB.addActionListener(this);
			_deletePB.addActionListener(this);
		}
		return barPanel;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events fired while the selection is still moving are ignored.
		if (!e.getValueIsAdjusting()) {
			setComponentsEnabled(true);
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == _createPB) {
			doCreate();
		} else if (source == _deletePB) {
			doDelete(table.getSelectedRow());
		}
	}

	private PpmTableModel getTableModel() {
		if (_tableModel == null)
			_tableModel = new PpmTableModel(_models, terms, _db);
		return _tableModel;
	}

	/**
	 * Create is allowed when the carrier reports a provisionable PPM. Otherwise it is allowed when
	 * some PPM is soft-deleted and its grandparent is not a deleted PIM. For example, a deleted
	 * PPM under a live PIM allows creation, but the same PPM under a deleted PIM does not.
	 */
	private boolean isCreateAllowed() {
		_db.finest("isCreateAllowed invoked");
		boolean allow = ((PluggableCarrierModel)getUiModel()).isPpmProvisionable();
		// only check for soft deleted cards if provisioning isn't allowed
		if (allow == false) {
			// look for a soft-deleted PPM to provision over;
			// if the ppm is softdeleted and its pim is softdeleted
			// we can't provision
			boolean softDeleteFound = false;
			// The loop stops at the first PPM that qualifies.
			for (int i = 0; !softDeleteFound && i < _numModels; i++) {
				PluggableModel parentModel = (PluggableModel)_models[i].getParent().getParent();
				if (parentModel != null && parentModel instanceof PimModel)
					softDeleteFound = _models[i].isDeleted() && !parentModel.isDeleted();
				else {
					softDeleteFound = _models[i].isDeleted();
				}
			}
			allow = allow || softDeleteFound;
		}
		return allow;
	}

	// deletion of a softDeleted card is not allowed
	private boolean isDeleteAllowed() {
		_db.finest("isDeleteAllowed invoked");
		// extra validity checking
		boolean allow = false;
		// The selected table row is used directly as an index into _models. The row is -1 when
		// nothing is selected.
		final int selectedRow = table.getSelectedRow();
		if (selectedRow >= 0 && selectedRow < _numModels) {
			final PpmModel model = _models[selectedRow];
			if (model != null) {
				allow = !model.isDeleted();
			}
		}

		return allow;
	}

	private void setComponentsEnabled(boolean enabled) {
		boolean authOK = isUserAuthorized();
		boolean isCreateAllowed = isCreateAllowed();
		boolean isDeleteAllowed = isDeleteAllowed();
		if (_db.on()) {
			_db.println("Setting comps: enabled = " + enabled);
			_db.println("Setting comps: authOK = " + authOK);
			_db.println("Setting comps: isCreateAllowed = " + isCreateAllowed);
			_db.println("Setting comps: isDeleteAllowed = " + isDeleteAllowed);
		}
		// Passing false disables both buttons regardless of authorization or the allow checks.
		_createPB.setEnabled(enabled && authOK && isCreateAllowed);
		_deletePB.setEnabled(enabled && authOK && isDeleteAllowed);
	}

	protected void doCreate() {
		PpmCreationDialog.instance(this).show();
	}

	protected void doDelete(int row) {
		if (_db.on()) {
			_db.println("deleteSelectedTableEntry row: " + row);
		}
		// Rejects row -1, which means nothing is selected, and any stale row beyond the current
		// array.
		if (row < 0 || row >= _numModels) return; // row not in range
		PpmModel model = _models[row];
		if (model == null) return; // no model to delete
		NodeModelDelegate delegate = model.getNodeModelDelegate();
		// Deletion goes through the platform's card behavior, which reports whether anything
		// changed. Both buttons stay disabled until the next refresh re-enables them.
		boolean somethingChanged = delegate.getPlatform().getCardBehavior(delegate, _db).deleteCard(this, model);
		if (somethingChanged) // no components should be enabled at this point
			setComponentsEnabled(false);
	}

	protected void changeMessage(Observable modelObj, Object updateObj) {
		if (_db.on()) {
			_db.println("Got an Update Message for " + modelObj);
		}
		// The Runnable below is handed to requestRefresh, and it rebuilds the table before
		// re-evaluating the buttons.
		requestRefresh(modelObj, getRefreshThread());
	}

	private Runnable getRefreshThread() {
		return new Runnable() {
			public void run() {
				getTableModel().refreshFromModel();
				setComponentsEnabled(true);
			}
		};
	}

	protected void refreshMyLines(Object obj) {
		if (_db.on()) {
			_db.println("In refreshMyLines, processing " + obj);
		}
		if (obj instanceof PpmUpdate) {
			// The old array is unregistered before it is replaced, so stale models stop notifying
			// this pane.
			getObservableManager().removeObservable(_models);
			_models = (PpmModel[])((PpmUpdate)obj).getModels();
			getObservableManager().addObservable(_models);
			_numModels = (_models == null) ? 0 : _models.length;

			// now rebuild the table using the new models
			getTableModel().refreshMyLines(_models);
			setComponentsEnabled(true);
		} else if (obj instanceof PimUpdate) {
			// PIMs are not shown in the table, so only their observation is swapped and the
			// buttons are re-checked.
			getObservableManager().removeObservable(_pimModels);
			_pimModels = (PimModel[])((PimUpdate)obj).getModels();
			getObservableManager().addObservable(_pimModels);
			_numPimModels = (_pimModels == null) ? 0 : _pimModels.length;

			setComponentsEnabled(true);
		}
	}

}
