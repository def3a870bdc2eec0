package sellatix.cms.ui.ransvc;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * This provisioning pane currently only displays or allows editing of
 * the alias (port name) of a port.
 */
public class RanSvcLineProvPane extends NodeProvPane
        implements TableModelListener
{

    /**
     * The pane keeps the given array itself; its length fixes the number of rows.
     */
    public RanSvcLineProvPane(String name, TabbedView tabbedView,
            InterfaceModel[] portModels)
    {
        super(name, tabbedView);
        this.lineModels = portModels;
    }

    /**
     * Builds the table; called the first time the page is entered.
     */
    protected void init()
    {
        // The table is built lazily, so the line count is taken from the array when the page is
        // first entered.
        numLines = lineModels.length;
        dataModel = getDataModel();
        // Every edit in the table model passes through tableChanged, which keeps the pane's dirty
        // flag in step.
        dataModel.addTableModelListener(this);
        table = new UTable(dataModel);

        UScrollPane scrollPane = new UScrollPane(table);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(true);

        prepareColumns();

        // Add ourselves as an observer
        registerWithModel();

        add(scrollPane, BorderLayout.CENTER);

        // Saved column layout is applied after the columns are prepared, so it overrides the
        // preferred widths set there.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    protected void prepareColumns()
    {
        TableColumn column = table.getColumn(
                dataModel.getColumnName(RanSvcLineTableModel.LINENUMBER_INDEX));
        column.setPreferredWidth(90);
        column.setCellRenderer(PORT_CELL_RENDERER);

        column = table.getColumn(
                dataModel.getColumnName(RanSvcLineTableModel.PORTNAME_INDEX));
        // The alias is edited in a fixed length field.
        column.setCellEditor(new DefaultCellEditor(
                                                   new FixedLengthField()));
        column.setPreferredWidth(150);

        column = table.getColumn(
                dataModel.getColumnName(
                        RanSvcLineTableModel.ADMIN_STATE_INDEX));
        column.setPreferredWidth(75);

        column = table.getColumn(
                dataModel.getColumnName(
                        RanSvcLineTableModel.LINK_STATE_INDEX));
        column.setPreferredWidth(75);
    }

    protected RanSvcLineTableModel getDataModel()
    {
        return new RanSvcLineTableModel(lineModels);
    }

    /**
     * Returning true lets the pane stay dirty without asking the user.
     */
    protected boolean queryRemainDirty()
    {
        // always
        return true;
    }

    public void applyChangesToModel() throws Exception
    {
        // The dirty flag is cleared only if the apply finishes; an exception leaves the pane
        // dirty.
        dataModel.applyToModel();
        resetDirty();
    }

    ////
    // TableModelListener interface
    ////

    public void tableChanged(TableModelEvent e)
    {
        // The pane's dirty state follows the table's state, so undoing every edit makes the pane
        // clean again.
        if (dataModel.isDirty())
        {
            setDirty();
        }
        else
        {
            resetDirty();
        }
    }

    /**
     * Called when one of the observed line models changes; schedules a
     * refresh of that line.
     */
    protected void changeMessage(Observable source, Object arg)
    {
        db.info("Got an Update Message for " + source);
        // The refresh is handed off as a Runnable instead of being run on the calling thread.
        requestRefresh(source, getRefreshThread(source));
    }

    /**
     * @return a Runnable that will handle the update of a particular line.
     */
    private Runnable getRefreshThread(final Observable source)
    {
        return new Runnable()
        {
            public void run()
            {
                refreshLine(source);
            }
        };
    }

    /**
     * Refreshes the single line whose model is the given source.
     */
    protected void refreshLine(Observable source)
    {
        // Find out which line it is in our list;
        // If we cannot find it, don't do anything.
        int lineNo = Arrays.asList(lineModels).indexOf(source);
        if (lineNo != -1)
        {
            if (db.on())
            {
                db.println("Refreshing Line " + lineNo);
            }

            dataModel.refreshLineFromModel(lineNo);
        }
        else
        {
            if (db.on())
            {
                db.println("In RanSvcLineProvPane changeMessage cannot find "
                        + "Model " + source);
            }
        }
    }

    /**
     * adds table observer to all the interface objects
     */
    protected void registerWithModel()
    {
        // Add ourselves as an observer
        for (int i = 0; i < numLines; i++)
        {
            // Null entries in the array are skipped when observers are added or removed.
            if (lineModels[i] != null)
            {
                lineModels[i].addObserver(this);
            }
        }
    }

    protected void unregisterWithModel()
    {
        // We MUST delete our self from being an observer on dispose,
        // since our model entity sticks around even though we don't.
        for (int i = 0; i < numLines; i++)
        {
            if (lineModels[i] != null)
            {
                lineModels[i].deleteObserver(this);
            }
        }
    }

    public void dispose()
    {
        db.info("Called dispose");

        unregisterWithModel();
        super.dispose();
    }

    public void destroy()
    {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    public void refreshFromModel() throws Exception
    {
        if (db.on())
        {
            db.println("refreshing ");
        }
        dataModel.refreshFromModel();
        resetDirty();
    }

    public void enteringPage() throws Exception
    {
        // The table is built on the first entry only; later entries reuse the same model.
        if (dataModel == null)
        {
            init();
        }

        super.enteringPage();

        // Observers are added on every entry and removed on every exit, so a page that is not
        // showing gets no updates.
        registerWithModel();
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage() throws Exception
    {
        // This pane must stop observing before leaving, so models that outlive it stop calling it.
        unregisterWithModel();
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.leavingPage();
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.RanSvcLineProvPane;
    }

    protected InterfaceModel[] lineModels;
    protected int numLines;
    protected RanSvcLineTableModel dataModel; // the table model
    protected static final SDebug db = new SDebug("RanSvcLineProvPane");
}
