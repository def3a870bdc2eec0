/*
 * Shows the tunnels of a TunnelsModel in a sortable, multi-select table with Create and Delete
 * buttons and a help button. The inner TunnelsInfo control builds the table and buttons only when
 * refreshFromModel(-1) is called, and registers the model with its observable manager at that
 * point. Every refresh request sets a flag under a lock, and a single background worker keeps
 * reloading the table until no request is left. Observer updates request a pane refresh and
 * re-check which buttons are enabled. Column widths and order are saved when the pane is left or
 * destroyed and restored when it is entered, keyed by the class name.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.xMaxTunnels;
import sellatix.cms.idl.Node.xTunnelExists;
import sellatix.cms.model.TunnelsModel;
import sellatix.cms.ui.AbstractDataSourceControl;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ObserverPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.PluralisationUtil;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TunnelsPane extends ObserverPane implements Observer {
	private static final String CREATE = "Create...";
	private static final String DELETE = "Delete...";
	private CSHelpID _csHelpKey;
	private TunnelsInfo _dsc;
	private JButton createButton;
	private JButton deleteButton;
	private JPanel buttonRow;
	private UScrollPane tunnelSP;

	/**
	 * Only creates and registers the data-source control; the table and buttons are built later,
	 * on the first refreshFromModel(-1).
	 */
	public TunnelsPane(final String name, final CSHelpID csHelpKey, final TabbedView tabbedView, final TunnelsModel model) {
		super(name, tabbedView);
		_csHelpKey = csHelpKey;
		_dsc = new TunnelsInfo(model);
		setDataSourceControl(_dsc);
	}

	/**
	 * Saves the column layout under the same key that enteringPage reads back, before the
	 * superclass tears the pane down.
	 */
	public void destroy() {
		TablePropertyMgr.setColumnPrefs(this.getTable(), this.getClass().getName());
		super.destroy();
	}

	public void enteringPage() throws Exception {
		super.enteringPage();
		TablePropertyMgr.getColumnPrefs(this.getTable(), this.getClass().getName());
	}

	public void leavingPage() throws Exception {
		TablePropertyMgr.setColumnPrefs(this.getTable(), this.getClass().getName());
		super.leavingPage();
	}

	/**
	 * Stores into the inherited table field, which getTable() returns everywhere else in this
	 * pane.
	 */
	private void setTable(JTable table) {
		this.table = table;
	}

	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable observable, Object arg) {
		requestRefresh(observable, null);
		manageButtons();
	}

	/**
	 * Create needs only an authorized user; Delete also needs at least one selected row. It reads
	 * both buttons and the table, so it can run only after initUi has built them.
	 */
	private void manageButtons() {
		createButton.setEnabled(isUserAuthorized());
		deleteButton.setEnabled(isUserAuthorized() && _dsc.isSelected());
	}

	private class TunnelsInfo extends AbstractDataSourceControl {
		private TunnelsModel _model;
		private ObservableManager _om;
		private TunnelsDataSource _ds;
		private SortableRowTableModel _tm;
		private Thread _updater;
		/**
		 * Set by each refresh request and cleared by the worker when it starts a reload; several
		 * requests made during one reload collapse into a single further reload.
		 */
		private boolean _needsUpdate;

		TunnelsInfo(TunnelsModel model) {
			_model = model;
			_om = new ObservableManager(TunnelsPane.this, true);
			_ds = null;
			_tm = null;
			_updater = null;
			_needsUpdate = false;
		}

		/**
		 * Takes the pending request under the same lock that refreshFromModel uses. When none is
		 * left, it clears _updater so that the next request starts a new worker instead of relying
		 * on one that is exiting.
		 */
		private synchronized boolean needsUpdate() {
			if (_needsUpdate) {
				if (db.on()) {
					db.println("updater starting update");
				}
				_needsUpdate = false;
				return true;
			}

			// No request left: the worker is released under the lock that sets the flag.
			_updater = null;
			return false;
		}

		/**
		 * Any exception from the data source is dropped, so the loop keeps running and the
		 * status-bar text is still cleared afterwards.
		 */
		private void doUpdate() {
			try {
				_ds.refreshFromModel(_tm);
			} catch (Exception e) {
			}
		}

		/**
		 * Starts a worker only if none is running. For example, three calls made while a reload
		 * runs leave the flag true, and the running worker does exactly one more reload.
		 */
		public synchronized void refreshFromModel() {
			if (db.on()) {
				db.println("refreshFromModel()");
			}
			_needsUpdate = true;
			if (_updater == null) {
				_updater = new Thread(new Runnable() {
					public void run() {
						uiToolkit.setSBText("Loading tunnels...");
						while (needsUpdate()) {
							doUpdate();
						}
						uiToolkit.setSBText("");
						if (db.on()) {
							db.println("updater done");
						}
					}
				});
				if (db.on()) {
					db.println("updater created");
				}
				_updater.start();
			}
		}
		/**
		 * A count of -1 builds the table and buttons before the refresh is scheduled; any other
		 * value only schedules the refresh.
		 */
		public void refreshFromModel(int count) {
			if (count == -1) {
				initUi();
			}
			refreshFromModel();
		}
		public void applyToModel() {
			// n/a
		}
		public IObservableManager getObservableManager() {
			return _om;
		}
		/**
		 * Unregisters the model that initTable added to the observable manager.
		 */
		public void disposeDataSource() {
			_om.removeObservable(_model);
		}

		boolean isSelected() {
			return getTable().getSelectedRowCount() > 0;
		}

		/**
		 * Reads the TunnelInfo held in column 0 of each selected row, and returns null rather than
		 * an empty array when nothing is selected.
		 */
		TunnelsDataSource.TunnelInfo[] getSelected() {
			int[] rows = getTable().getSelectedRows();
			if (rows != null && rows.length > 0) {
				TunnelsDataSource.TunnelInfo[] retval = new TunnelsDataSource.TunnelInfo[rows.length];
				for (int i = 0; i < rows.length; i++) {
					retval[i] = (TunnelsDataSource.TunnelInfo) _tm.getValueAt(rows[i], 0);
				}
				return retval;
			} else {
				return null;
			}
		}

		/**
		 * Registers the model for notifications before creating the data source, so changes made
		 * while the table is being built still reach the pane.
		 */
		UScrollPane initTable() {
			_om.addObservable(_model);
			// Only an inited model hears the node's tunnel updates (and so refreshes the table).
			if (!_model.isInited())
				_model.init();
			_ds = new TunnelsDataSource(_model);
			_tm = new SortableRowTableModel(_ds, _ds.getRenderers(), _ds.getRowObjectClass());
			setTable(new UTable(_tm));
			_tm.initTable(getTable());
			ListSelectionModel lsm = getTable().getSelectionModel();
			lsm.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			// Button state is re-checked only once a selection gesture ends, not on each
			// intermediate drag event.
			lsm.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) {
						manageButtons();
					}
				}
			});

			return new UScrollPane(getTable());
		}

		/**
		 * The table has to exist before manageButtons runs, because isSelected reads the table's
		 * selection.
		 */
		void initUi() {
			setLayout(new BorderLayout());
			buttonRow = createHorizontalPanel(null);
			buttonRow.setLayout(new BorderLayout());
			tunnelSP = initTable();
			createButton = new JButton(CREATE);
			createButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					createTunnel();
				}
			});
			deleteButton = new JButton(DELETE);
			deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					deleteTunnel();
				}
			});
			manageButtons();
			// The Create and Delete buttons sit left-aligned in the centre of the row, and the
			// help button sits at its east edge.
			JPanel buttons1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
			JPanel buttons2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
			buttons1.add(createButton);
			buttons1.add(deleteButton);
			buttons2.add(new CSHelpButton(_csHelpKey));
			buttonRow.add(buttons1, BorderLayout.CENTER);
			buttonRow.add(buttons2, BorderLayout.EAST);

			add(tunnelSP, BorderLayout.CENTER);
			add(buttonRow, BorderLayout.SOUTH);
		}

		/**
		 * Reads the dialog's result after show() returns. A duplicate tunnel and the tunnel limit
		 * each get their own error message.
		 */
		private void createTunnel() {
			TunnelsDialog td = TunnelsDialog.instance(TunnelsPane.this);
			td.show();
			if (td.ok()) {
				try {
					_model.addTunnel(td.getTunnel());
				} catch (xTunnelExists ex) {
					SellatixDialog.errorDialog(TunnelsPane.this,
											"Failed to add new tunnel:\n  This tunnel already exists.");
				} catch (xMaxTunnels ex) {
					SellatixDialog.errorDialog(TunnelsPane.this,
											"Failed to add new tunnel:\n  No more tunnels can be added.");
				}
			}
		}

		/**
		 * Asks for confirmation using the pane's name in lower case and "tunnel" pluralised for
		 * the selection count, then deletes the tunnels one at a time in selection order.
		 */
		private void deleteTunnel() {
			TunnelsDataSource.TunnelInfo[] tunnels = getSelected();
			if (tunnels != null && tunnels.length > 0) {
				if (SellatixDialog
						.yesNoDialog(TunnelsPane.this,
									"Are you sure you want to delete the selected "
											+ getName().toLowerCase()
											+ " "
											+ PluralisationUtil.s("tunnel", tunnels.length)
											+ "?",
									"Confirmation Dialog")) {
					for (int i = 0; i < tunnels.length; i++) {
						_model.deleteTunnel(tunnels[i].getTunnel());
					}
				}
			}
		}
	}
}
