/*
 * Shows the node's TARP adjacency (MAT) entries in a sortable table and lets authorized users add
 * or remove them. The constructor fetches the TarpModel, and initModels wraps the inherited
 * tableData list in MatRowSource with a Level and an NSAP renderer. On each refresh, InnerDsc
 * registers the pane with its observable manager once and then calls repopulateTable, which
 * refills tableData from tarpModel.getTarpAdjacencyTable() under a lock that the row source also
 * takes. Selection changes turn the Remove button on or off, and the two buttons reach the model
 * through actionPerformed.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sMatEntry;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchMatEntry;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TarpModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class OsiTarpAdjacencyPane extends AbstractShelfTablePane
	implements ActionListener {

	/**
	 * Column indices for the table; they must stay compile-time constants because
	 * BaseColumnRenderer uses them as switch case labels, and the MAT_IDX column yields the whole
	 * sMatEntry for a row.
	 */
	private final int	 MAT_IDX		= 0;
	private final int NSAP_IDX = 1;

	protected TarpModel tarpModel;

	private JButton removeB;
	private JButton addB;

	public OsiTarpAdjacencyPane(String desc, TabbedView tv) {
		super(desc, tv);
		setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
		// The TarpModel is fetched once here and kept until destroy clears it.
		NodeModelDelegate nmd = (NodeModelDelegate)getUiModel().getNodeModel();
		tarpModel = nmd.getTarpModel();
	}

	private JPanel getButtonBar() {
		// Set up bottom button bar
		JPanel p = new JPanel( new BorderLayout() );
		JPanel lbl = new JPanel( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );
		JPanel rbl = new JPanel( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );

		rbl.add( new CSHelpButton( CSHelpConst.OsiTarpMATPane ) );

		addB = new JButton( "Add..." );
		removeB = new JButton( "Remove..." );

		lbl.add( addB );
		lbl.add( removeB );

		addB.addActionListener( this );
		removeB.addActionListener( this );

		// Add depends only on authorization; Remove starts disabled and valueChanged turns it on
		// once rows are selected.
		WindowHelper.setEnabled( addB, isUserAuthorized() );
		WindowHelper.setEnabled( removeB, false );

		p.add( lbl, BorderLayout.WEST );
		p.add( rbl, BorderLayout.EAST );
		return p;
	}

	protected void initModels() {
		ColumnRenderer rends[] = {
			new LevelColumnRenderer(),
			new NsapAddrColumnRenderer()
		};

		MatRowSource rowDs = new MatRowSource();
		model = new SortableRowTableModel(rowDs, rends);
	}

	protected void populateTableData() {
		// Locks on the list and refills it in place, so readers in MatRowSource wait for the fill.
		synchronized (tableData) {
			tableData.clear();
			sMatEntry matEntries[] = tarpModel.getTarpAdjacencyTable();
			for( int i = 0 ; i < matEntries.length ; i++ )
				tableData.add( matEntries[i] );
		}
	}
	
	public void repopulateTable() {
		super.repopulateTable();
		// A negative index (nothing selected) or one past the refilled row count clears the
		// selection and disables Remove, so Remove cannot act on a stale row.
		int rs = table.getSelectedRow();
		if (rs < 0 || rs > model.getRowCount()) {
			clearTableSelection();
			if (removeB != null) {
				WindowHelper.setEnabled( removeB, false );
			}
		}
	}
	
	protected void registerWithModels() {
		// The TARP model is the only observable this pane registers; InnerDsc calls this after
		// resetting the manager.
		getObservableManager().addObservable( tarpModel );
	}

	/**
	 * Called from the AbstractShelfTablePane init method
	 */
	protected void localInit() {
		setLayout( new BorderLayout() );
		add( new UScrollPane( table ), BorderLayout.CENTER );
		add( getButtonBar(), BorderLayout.SOUTH );
		setDataSourceControl();
		// Multiple-interval selection lets one Remove act on several non-contiguous entries.
		getTable().getSelectionModel().setSelectionMode(
			ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

	}

	protected void setDataSourceControl() {
		setDataSourceControl( new InnerDsc() );
	}

	public void valueChanged( ListSelectionEvent e ) {
		// removeB stays null until getButtonBar runs from localInit, so selection events that
		// arrive earlier are ignored.
		if (removeB != null) {
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			WindowHelper.setEnabled( removeB, (! lsm.isSelectionEmpty()) &&
				isUserAuthorized() );
		}
	}

	public void actionPerformed( ActionEvent ae ) {
		Object source = ae.getSource();
		if( source.equals( removeB ) ) {
			int rows[] = table.getSelectedRows();

			// The prompt agrees with the number of selected rows through PluralisationUtil;
			// answering no returns with nothing removed.
			if (!SellatixDialog.yesNoDialog(this, "Really delete " +
				"selected MAT " + PluralisationUtil.s( "entry", rows.length ) +
				"?", "Delete MAT Entry")) {
				return;
			}

			// A first pass turns every selected row index into its entry before any removal call
			// is made.
			sMatEntry sma[] = new sMatEntry[rows.length];
			for( int i = 0 ; i < rows.length ; i++ ) {
				if (rows[i] >= 0 && rows[i] < model.getRowCount()) {
					sma[i] = (sMatEntry)model.getValueAt( rows[i], MAT_IDX );
				} else {
					// An index outside the table is logged and stays null, so the second pass
					// skips it.
					db.severe( "Selected entry does not exist, index: " +
						rows[i] );
					sma[i] = null;
				}
			}

			// Each entry is removed by its level value and NSAP; a failure shows an error for that
			// entry and the loop goes on to the next one.
			for( int i = 0 ; i < sma.length ; i++ ) {
				try {
					if (sma[i] != null) {
						tarpModel.remMatEntry(sma[i].level.value(), sma[i].nsap);
					}
				} catch (NoSuchMatEntry nsme) {
					ErrorMsg.displayError(this, EMC.EID_NO_SUCH_MAT_ENTRY);
				} catch (InternalCommError ice) {
					ErrorMsg.displayError( this,
						EMC.EID_OSI_OPERATION_FAILURE);
				} catch (Exception e) {
					ErrorMsg.displayError(this,
						EMC.EID_CANT_ADD_DEL_MAT_ENTRY_PARAM_2,
						"remove", e.getMessage());
				}
			}

		} else if( source.equals( addB ) ) {
			MatAddDialog mad = MatAddDialog.instance(this);
			mad.show();
			mad.dispose();
		}
	}

	public void destroy() {
		db.info( "destroy" );
		// The model reference is dropped before the superclass tears down the rest of the pane.
		tarpModel = null;
		super.destroy();
	}

	public class InnerDsc extends AbstractRoDataSourceControl {

		/**
		 * Set after the first refresh so that reset and registration happen only once, while every
		 * refresh still repopulates.
		 */
		boolean initedOM = false;

		private void initObservableManager() {
			// The manager is reset, then the pane registers its model, and only then is the
			// manager activated.
			getObservableManager().reset();
			OsiTarpAdjacencyPane.this.registerWithModels();
			getObservableManager().setActive( true );
			initedOM = true;
			if( db.on() ) db.println ( "initObservabledManager() done" );
		}

		public void refreshFromModel() throws Exception {
			if( db.on() ) db.println( "InnerDsc::refreshFromModel()" );
			if( !initedOM ) {
				initObservableManager();
			} else {
				if( db.on() ) db.println( "did not call initObservableManager()" );
			}
			OsiTarpAdjacencyPane.this.repopulateTable();
		}

		public IObservableManager getObservableManager() {
			// Created on first use and reused afterwards, with this pane as its owner.
			if( dscObservableManager == null )
				dscObservableManager = new ObservableManager( OsiTarpAdjacencyPane.this, true );
			return dscObservableManager;
		}
	}

	class MatRowSource extends AbstractRowDataSource {
		public Object getObjectAtRow( int row ) {
			Object o = null;
			// Takes the same lock as populateTableData, so a read never sees the list part-way
			// through a refill.
			synchronized( tableData ) {
				o = tableData.get( row );
			}
			return o;
		}

		public int getRowCount() {
			int rc = -1;
			synchronized( tableData ) {
				rc = tableData.size();
			}
			return rc;
		}

		public Collection getAllObjects() {
			return tableData;
		}

		public Class getRowObjectClass() {
			return sMatEntry.class;
		}
	}

	abstract class BaseColumnRenderer implements ColumnRenderer {
		protected BaseColumnRenderer() {
		}

		public boolean isResizable() {
			return true;
		}

		public int getAlignment() {
			return JLabel.LEFT;
		}

		protected String getStringValue(sMatEntry sme, int index) {
			// Any column other than the two known ones shows "???".
			String ret = "???";
			switch( index ) {
				case MAT_IDX:
					// Levels are shown one-based: a level value of 0 shows as "1".
					ret = new Integer( sme.level.value() + 1 ).toString();
					break;
				case NSAP_IDX:
					ret = OsiHelper.getNsapString( sme.nsap );
					break;
			}
			return ret;
		}

		public Component getTableCellRendererComponent( JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row, int col ) {

			// The row's entry is always fetched through the MAT_IDX column, and then the requested
			// column is formatted from it.
			String t = getStringValue( (sMatEntry)table.getValueAt( row, MAT_IDX ), col );
			JLabel lbl = new JLabel( t );

			// Only the NSAP column uses the fixed-width font.
			if( col == NSAP_IDX ) {
				lbl.setFont( OsiHelper.FIXED_WIDTH_FONT );
			}

			lbl.setOpaque( true );

			if( isSelected ) {
				lbl.setBackground( table.getSelectionBackground() );
				lbl.setForeground( table.getSelectionForeground() );
			} else {
				lbl.setBackground( table.getBackground() );
				lbl.setForeground( table.getForeground() );
			}
			return lbl;
		}

		/**
		 * Sorting compares the display strings, so ordering is lexical; for example, level "10"
		 * sorts before "2".
		 */
		public int compareColumn( Object o1, Object o2, int column ) {
			sMatEntry sme1 = (sMatEntry)o1;
			sMatEntry sme2 = (sMatEntry)o2;
			return getStringValue( sme1, column ).compareTo(
				getStringValue( sme2, column ) );
		}
	}

	class LevelColumnRenderer extends BaseColumnRenderer {
		LevelColumnRenderer() {
			super();
		}

		public String getName() {
			return "Level";
		}

		/**
		 * Preferred column widths: Level 50, NSAP 450.
		 */
		public int getWidth() {
			return 50;
		}
	}


	class NsapAddrColumnRenderer extends BaseColumnRenderer {
		NsapAddrColumnRenderer() {
			super();
		}

		public String getName() {
			return "NSAP";
		}

		public int getWidth() {
			return 450;
		}
	}

	private static final SDebug db = new SDebug( "OsiTarpAdjacencyPane" );
}
