/*
 * Builds a sortable event table from a row data source, wraps it in a scroll pane, and picks its
 * columns from a fixed ordered list minus those excluded by a bit mask. Mouse clicks on the table
 * go to the controller along with the table and model. release and dispose detach the listener and
 * free the model.
 */
package sellatix.cms.ui.event;

import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.RowDataSource;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A panel for showing EventLive/History information.
 */
public class EventPanel extends JPanel implements MouseListener
{
	/**
	 * Exclusion bits, one per optional column, combined with OR into the excList constructor
	 * argument.
	 */
	public static final int EXC_NEW = 1;
	public static final int EXC_ST = 2;
	public static final int EXC_EQT = 4;
	public static final int EXC_SLOT = 8;
	public static final int EXC_NODE = 16;
	public static final int EXC_DATE = 32;
	public static final int EXC_SEQ = 64;
	public static final int EXC_REF = 128;
	public static final int EXC_SEV = 256;
	public static final int EXC_SA = 512;
	public static final int EXC_SHELF = 1024;

	/**
	 * Pairs of column type and exclusion bit, in display order; a bit of 0 marks a column that is
	 * always shown.
	 */
	private static final int [] COL_SETTINGS = new int []
	        {
							EventColumnRenderer.SEQ_NUM,				EXC_SEQ,
							EventColumnRenderer.REF_NUM,				EXC_REF,
							EventColumnRenderer.NEW_ALM,				EXC_NEW,
							EventColumnRenderer.DATE,					EXC_DATE,
							EventColumnRenderer.NODE,					EXC_NODE,
							EventColumnRenderer.OBJ_TYPE,				0,
							EventColumnRenderer.EQ_TYPE,				EXC_EQT,
							EventColumnRenderer.INDEX_SHELF,			EXC_SHELF,
							EventColumnRenderer.INDEX_SLOT,				EXC_SLOT,
							EventColumnRenderer.INDEX_PORT,				0,
							EventColumnRenderer.PATH_WIDTH,				0,
							EventColumnRenderer.SEVERITY,				EXC_SEV,
							EventColumnRenderer.STATE,					EXC_ST,
							EventColumnRenderer.SRV_AFFECTING,			EXC_SA,
							EventColumnRenderer.COND_CODE,				0,
							EventColumnRenderer.COND_DESC,				0,
	        };

	/** JTable of alarms. */
	private JTable table;
	protected SortableRowTableModel model;
	protected IEventPanelController myController;

	/* Creates a new instance of the alarm panel. */
	public EventPanel(RowDataSource dataSrc, IEventPanelController controller, int excList )
	{
		super(new BorderLayout());
		myController = controller;

//		Setup column renderers
		LinkedList<ColumnRenderer> renderers = new LinkedList<ColumnRenderer>();
		// Steps two at a time through the pairs and keeps a column when its bit is absent from
		// excList. For example, excList EXC_SEQ | EXC_REF (192) drops the Num and Ref columns and
		// keeps the other fourteen.
		for(int it = 0;it<COL_SETTINGS.length;it+=2)
		{
			if((COL_SETTINGS[it+1] & excList) == 0)
				renderers.add(EventColumnRenderer.createEventColumnRenderer(COL_SETTINGS[it]));
		}

		ColumnRenderer [] cRenderers = renderers.toArray(new ColumnRenderer[0]);
		// Create the model.
		model = new SortableRowTableModel(dataSrc, cRenderers);
		table = new UTable(model);
		// initTable runs only after the model and table both exist; it is protected, so subclasses
		// can change the table setup.
		initTable();

		// Create the containing scrollpane and add table to that.
		UScrollPane pane = new UScrollPane(table);

		// Make sure we can handle mouse clicks
		table.addMouseListener(this);

		// Add the scroll pane to this panel
		add(pane, BorderLayout.CENTER);
	}

	public JTable getTable()
	{
		return table;
	}

	public AbstractTableModel getModel()
	{
		return model;
	}

	protected void initTable()
	{
		model.initTable(table);
	}

	/* Call when the panel needs to be destroyed. */
	public void release()
	{
		// The mouse listener is removed before the model is released, so no click reaches the
		// controller after release.
		table.removeMouseListener(this);
		model.release();
		removeAll();
	}

	public void dispose()
	{
		release();
	}

	/**
	 * Only clicks are forwarded; press, release, enter and exit events are ignored.
	 */
	public void mouseClicked(MouseEvent evt)
	{
		// Pass the event to the panel controller.
		myController.mouseClicked(evt, getTable(), getModel());
	}

	public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }
}
