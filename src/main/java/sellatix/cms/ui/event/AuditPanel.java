/*
 * Builds a sortable table of audit-trail rows from a RowDataSource and places it in a scroll pane.
 * It creates one AuditColumnRenderer for each mode in colSetting.
 */
package sellatix.cms.ui.event;

import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.RowDataSource;
import sellatix.util.gui.row.RowTableModel;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTable;

public class AuditPanel extends JPanel {

	private JTable table;
	private SortableRowTableModel model;

   
	/**
	 * The order of this array is the column order, and index i here is the model column index that
	 * hideOneColumn uses below.
	 */
	protected static final int[] colSetting = {
		AuditColumnRenderer.DATE,
		AuditColumnRenderer.SEQ_NUM,
		AuditColumnRenderer.USER,
		AuditColumnRenderer.LEVEL,
		AuditColumnRenderer.SUCCESS,
		AuditColumnRenderer.PARAMETERS,
	};

	public AuditPanel(RowDataSource source) {
		super(new BorderLayout());
		ColumnRenderer[] columnRenderer = new ColumnRenderer[colSetting.length];	
		for (int i = 0; i < columnRenderer.length; i++) {
			columnRenderer[i] =
				AuditColumnRenderer.createAuditColumnRenderer(colSetting[i]);
		}
		model = new SortableRowTableModel(source, columnRenderer);
		table = new UTable(model);
		// initTable runs after the UTable is created on this model, because the model sets up an
		// existing table.
		model.initTable(table);
		add(new UScrollPane(table), BorderLayout.CENTER);

		// Hides the SUCCESS (P/F) column at model index 4; the column stays in the model.
		for (int i = 0; i < colSetting.length; i++) {
			if (colSetting[i] == AuditColumnRenderer.SUCCESS) {
				model.hideOneColumn(i);
			}
		}
	}

	public JTable getTable() {
		return table;
	}

	public RowTableModel getRowTableModel() {
		return model;
	}
	
	/**
	 * Releases the model and removes all child components; dispose does the same thing.
	 */
	public void release(){
		model.release();
		this.removeAll();
	}
	
	public void dispose(){
		release();
	}

}
