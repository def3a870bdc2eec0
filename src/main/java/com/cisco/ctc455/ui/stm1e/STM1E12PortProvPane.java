/*
 * Shows one row per STM-1E line in a JTable backed by STM1E12PortTableModel. The mode column gets
 * a combo-box editor whose choices come from the node's attribute defaults. Table edits reach the
 * pane's dirty state through tableChanged, and applyChangesToModel pushes them to the line models.
 * The pane observes every line model: a CHANGED notice queues a refresh of that one row, and
 * refreshFromModel reloads all rows and clears the pane's dirty state.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.SonetMedia.eStm1eMode;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class STM1E12PortProvPane extends NodeProvPane
    implements TableModelListener
{

    /**
     * The order matters: getDataModel reads node and lineModels, and prepareColumns and
     * setAttrCellEditor need both table and dataModel, so moving these steps would hand them null
     * references.
     */
    public STM1E12PortProvPane(String name, TabbedView parent, TdmLineModel lModels[])
    {
        super(name, parent);
        lineModels = null;
        node = null;
        numLines = 0;
        dataModel = null;
        node = parent.getUiModel().getNodeModel();
        lineModels = lModels;
        numLines = lModels.length;
        dataModel = getDataModel();
        dataModel.addTableModelListener(this);
        table = new JTable(dataModel);
        JScrollPane scrollPane = new JScrollPane(table);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(false);
        prepareColumns();
        registerWithModel();
        add(scrollPane, "Center");
    }

    public boolean hasSubTabs()
    {
        return false;
    }

    /**
     * Overridable factory, called from the constructor once node and lineModels are set, so an
     * override can rely only on those fields.
     */
    protected STM1E12PortTableModel getDataModel()
    {
        return new STM1E12PortTableModel(node, lineModels);
    }

    /**
     * Mirrors the table model's single dirty flag, not its per-cell bits. A row refresh, which
     * clears only that row's bits, therefore leaves the pane dirty.
     */
    public void tableChanged(TableModelEvent event)
    {
        if(dataModel.isDirty())
            setDirty();
        else
            resetDirty();
    }

    protected void registerWithModel()
    {
        // Each line model gets this pane as an observer, which is how update learns of changes to
        // a line.
        for(int i = 0; i < numLines; i++)
            lineModels[i].addObserver(this);

    }

    protected void prepareColumns()
    {
        // Column 0 holds the port number and is capped at 120 pixels. Column 1 gets the mode
        // editor, keyed by the STM1E_12_LINE_CARD prefix plus eStm1eMode's class name.
        TableColumn portCol = table.getColumnModel().getColumn(0);
        portCol.setMaxWidth(120);
        setAttrCellEditor(1, "STM1E_12_LINE_CARD." + eStm1eMode.class.getName());
    }

    public void applyChangesToModel()
        throws Exception
    {
        dataModel.applyChanges();
    }

    /**
     * Looks up the attribute choices for key in the node's defaults, and turns a null result into
     * NoSuchElementException so setAttrCellEditor can fall back.
     */
    public Attribute[] getAttributeArray(String key)
        throws NoSuchElementException
    {
        Attribute a[] = ElementDefaults.getAttributeMap(node).getAttributeArray(key);
        if(a == null)
            throw new NoSuchElementException();
        else
            return a;
    }

    protected void setAttrCellEditor(int col, String key)
    {
        // The column is found by its header name from the data model, which must match the
        // JTable's column identifier.
        TableColumn column = table.getColumn(dataModel.columnNames[col]);
        try
        {
            Attribute attList[] = getAttributeArray(key);
            column.setCellEditor(new DefaultCellEditor(getComboBoxFor(attList)));
        }
        catch(NoSuchElementException e)
        {
            db.println((new StringBuilder()).append("Warning: cannot find attributes for ").append(key).toString());
            // With no attribute choices, the column is removed from the view only; the data model
            // still reports it.
            table.removeColumn(column);
        }
    }

    private JComboBox getComboBoxFor(Attribute attributes[])
    {
        // Not editable, so only listed Attribute values reach setValueAt, which casts the value to
        // Attribute.
        JComboBox jcb = new JComboBox(attributes);
        jcb.setEditable(false);
        return jcb;
    }

    public void refreshFromModel()
        throws Exception
    {
        if(db.on())
            db.println("refreshing ");
        dataModel.refreshFromModel();
        resetDirty();
    }

    /**
     * Only an Integer argument equal to ModelUpdateType.CHANGED starts work, and every other
     * notice is ignored. The row refresh is handed to requestRefresh together with the changed
     * observable.
     */
    public void update(Observable o, Object arg)
    {
        if(arg instanceof Integer)
        {
            Integer changeType = (Integer)arg;
            if(changeType.equals(ModelUpdateType.CHANGED))
            {
                if(db.on())
                    db.println((new StringBuilder()).append("Got an Update Message for ").append(o).toString());
                requestRefresh(o, getRefreshThread(o));
            }
        }
    }

    private Runnable getRefreshThread(final Observable ob)
    {
        return new Runnable() {

            public void run()
            {
                refreshLine(ob);
            }
        };
    }

    protected void refreshLine(Observable changeMessage)
    {
        // Matches the observable against lineModels with equals to find its row. A model that is
        // not in the array gives -1 and no refresh.
        int lineNo = Arrays.asList(lineModels).indexOf(changeMessage);
        if(lineNo != -1)
        {
            if(db.on())
                db.println((new StringBuilder()).append("Refreshing Line ").append(lineNo).toString());
            dataModel.refreshLineFromModel(lineNo);
        } else
        if(db.on())
            db.println((new StringBuilder()).append("In refreshLine changeMessage cannot find Model ").append(changeMessage).toString());
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.STM1E12PortProvPane;
    }

    protected TdmLineModel lineModels[];
    protected INodeModel node;
    protected int numLines;
    protected STM1E12PortTableModel dataModel;
    private static final SDebug db = new SDebug("STM1E12PortProvPane");
}
