/*
 * Shows one table row per LO found under a set of line models, lets the user pick SF and SD BER
 * levels per row, and writes the edited cells back on apply. The constructor fetches the LOs for
 * indexOfLos, wraps them in a TdmLoProvTableModel and fits combo-box editors from the node's
 * attribute map. A column is hidden when its attribute list is missing. changeMessage maps an
 * updated LO to its row and reloads that row. An ADDED update on a line model, or any
 * deleteMessage, rebuilds the whole LO set on the Swing thread through initializeLines, and
 * destroy drops every observer.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class TdmLoProvPane extends NodeProvPane implements TableModelListener {
	TdmLoProvTableModel dataModel = null;
	TdmLoModel[] loModels = null;
	Ds123LineModel[] lineModels;
	/**
	 * Passed with the line models to InterfaceModel.getHigherLayerModels, and kept so the LO set
	 * can be fetched again on each rebuild.
	 */
	int indexOfLos = 0;
	/**
	 * Mirrors loModels.length, or 0 when loModels is null, so loops bounded by it never touch a
	 * null array.
	 */
	int numLines = 0;

	// Observer
	Observer strucChangeObserver = null;

	// synchronization
	Runnable addDeleteThread = null;

	public TdmLoProvPane(String title, TabbedView parent, Ds123LineModel[] lineModels, int indexOfLos) {
		super(title, parent);

		this.lineModels = lineModels;
		// getLOs returns null rather than an empty array when nothing is found, so numLines below
		// falls to 0.
		this.loModels = getLOs(lineModels, indexOfLos);
		this.indexOfLos = indexOfLos;

		if (loModels == null) {
			numLines = 0;
		} else {
			numLines = loModels.length;
		}

		// create both a scroller and a table too
		INodeModel nodeModel = getUiModel().getNodeModel();
		// The table model shares this array and caches the user's choices, which reach the LOs
		// only through applyChangesToModel.
		dataModel = new TdmLoProvTableModel(nodeModel, loModels);
		dataModel.addTableModelListener(this);

		table = new UTable(dataModel);
		UScrollPane scroller = new UScrollPane(table);

		// Set default width to be 150
		TableColumn col = table.getColumn(dataModel.columnNames[0]);
		col.setCellEditor(new DefaultCellEditor(new JTextField()));
		col.setPreferredWidth(150);

		col = table.getColumn(dataModel.columnNames[TdmLoProvTableModel.SFBERLEVEL_INDEX]);
		Attribute[] sfBerArray = null;
		try {
			// If the node's attribute map has no SF list, the column is removed from the view
			// only; the model still reports it, so indexes stay fixed.
			sfBerArray = getAttributeArray("declareSfBerLevel");
		} catch (NoSuchElementException e) {
			table.removeColumn(col);
			if (db.on())
				db.println("Got exception");
			SDebug.printStackTrace(e);
		}
		if (sfBerArray != null) {
			col.setCellEditor(new DefaultCellEditor(getComboBoxFor(sfBerArray)));
			col.sizeWidthToFit();
		}
		col = table.getColumn(dataModel.columnNames[TdmLoProvTableModel.SDBERLEVEL_INDEX]);

		Attribute[] sdBerArray = null;
		try {
			sdBerArray = getAttributeArray("declareSdBerLevel");
		} catch (NoSuchElementException e) {
			table.removeColumn(col);
		}
		if (sdBerArray != null) {
			col.setCellEditor(new DefaultCellEditor(getComboBoxFor(sdBerArray)));
			col.sizeWidthToFit();
		}

		// Observer for create/delete in the DS1
		strucChangeObserver = new Observer() {
			public void update(Observable o, Object arg) {
				// Only ADDED triggers a rebuild here; deletions arrive through deleteMessage
				// instead.
				if ((arg instanceof Integer) && ((Integer) arg).equals(ModelUpdateType.ADDED)) {
					initializeLines();
				}
			}
		};

		// layout
		add(scroller, "Center");

		// listen to model
		registerWithModel();
	}

	private JComboBox getComboBoxFor(Attribute[] a) {
		JComboBox cb = new JComboBox(a);
		cb.setEditable(false);
		return cb;
	}

	public Attribute[] getAttributeArray(String attribute) {
		return dataModel.getAttributeMap().getAttributeArray(attribute);
	}

	public void applyChangesToModel() throws Exception {
		int i = 0;
		try {
			for (i = 0; i < numLines; i++) {
				if (dataModel.isDirty(i, dataModel.SFBERLEVEL_INDEX)) {
					// Only dirty cells are written; the chosen Attribute's value is narrowed to
					// short, so a value of 5 becomes setSfBerLevel((short) 5).
					loModels[i].getLoSfSdModel().setSfBerLevel(dataModel.getSfBerLevelIndex(i).getValue().shortValue());
				}

				if (dataModel.isDirty(i, dataModel.SDBERLEVEL_INDEX)) {
					loModels[i].getLoSfSdModel().setSdBerLevel(dataModel.getSdBerLevelIndex(i).getValue().shortValue());
				}
			}
		} catch (Exception e) {
			// i is zero-based, so a failure on i = 2 reports row 3; rows before it have already
			// been written.
			throw new AnnotatedException("Error applying changes to row " + (i + 1), e);
		}
	}

	// -----------------------------------------------------------------------------
	// Implement TableModelListener
	// -----------------------------------------------------------------------------
	public void tableChanged(TableModelEvent event) {
		// Every table event marks the pane dirty, whether it comes from a user edit in setValueAt
		// or from a refresh or setLoModel.
		setDirty();
	}

	protected void changeMessage(final Observable source, Object message) {
		if (loModels == null)
			return;
		// indexOf compares with equals, and the row index is the array position because the table
		// model holds the same array in the same order.
		final int changeIndex = Arrays.asList(loModels).indexOf(source);
		if (changeIndex != -1) {
			// requestRefresh gets a Runnable that reloads only that one row.
			requestRefresh(source, new Runnable() {
				public void run() {
					dataModel.refreshLineFromModel(changeIndex);
				}
			});
		} else {
			if (db.on())
				db.println("Error in finding the changed line in response to update");
		}
	}

	// A deleted line changes the set of LOs - rebuild them
	protected void deleteMessage(Observable source, Object message) {
		initializeLines();
	}

	// Register for updates from the LO and line models
	protected void registerWithModel() {
		for (int i = 0; i < numLines; i++)
			loModels[i].addObserver(this);
		for (int i = 0; i < lineModels.length; i++)
			lineModels[i].addObserver(strucChangeObserver);
	}

	// Add and delete can occur in a rapid manner - synchronize
	protected synchronized void initializeLines() {
		// The Runnable is built once and reused, and each call queues another run. A burst of adds
		// and deletes therefore queues several rebuilds, each reading the current line models.
		if (addDeleteThread == null) {
			addDeleteThread = new Runnable() {
				public void run() {
					// Observers are removed before loModels is replaced so the old LO objects stop
					// calling back. The line models are deregistered too, and registerWithModel
					// adds them again.
					deregisterForUpdates();
					loModels = getLOs(lineModels, indexOfLos);
					numLines = loModels == null ? 0 : loModels.length;
					registerWithModel();
					dataModel.setLoModel(loModels);
				}
			};
		}
		SwingUtilities.invokeLater(addDeleteThread);
	}

	private TdmLoModel[] getLOs(Ds123LineModel[] m, int index) {
		// An empty collection yields null, which every caller treats as zero rows.
		Collection c = InterfaceModel.getHigherLayerModels(m, index);
		if (c.size() == 0)
			return null;
		try {
			// A typed toArray throws ArrayStoreException if any element is not a TdmLoModel; that
			// is caught below and null is returned.
			return (TdmLoModel[]) c.toArray(new TdmLoModel[0]);
		} catch (Exception e) {
			if (db.on())
				db.println("Error in getting LOs for DS1");
			SDebug.printStackTrace(e);
			return null;
		}
	}

	public void destroy() {
		deregisterForUpdates();
		super.destroy();
	}

	// De-register from model updates
	public void deregisterForUpdates() {
		for (int i = 0; i < numLines; i++) {
			loModels[i].deleteObserver(this);
		}
		for (int i = 0; i < lineModels.length; i++) {
			lineModels[i].deleteObserver(strucChangeObserver);
		}
	}

	public void refreshFromModel() throws Exception {
		if (db.on())
			db.println("refreshing Data Model " + dataModel);
		// Clears cached levels and dirty flags, so any edits not yet applied are discarded.
		dataModel.refreshFromModel();
	}

	private static final sellatix.util.SDebug db = new sellatix.util.SDebug("TdmLoProvPane");

}
