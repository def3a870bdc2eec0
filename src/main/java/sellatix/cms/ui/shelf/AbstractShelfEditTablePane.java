/*
 * Puts the inherited table in a scroll pane above a bar of Create, Edit and Delete buttons, and
 * keeps those buttons' enabled state in step with table selection, model updates and the user's
 * authorization. localInit builds the layout from the table field, and button clicks and
 * double-clicks are routed through actionPerformed and mouseClicked to the abstract create, edit
 * and delete hooks that subclasses supply. Every enable path goes through setEditDeleteEnabled,
 * where the shared disableAllButtons flag overrides everything else while it is set.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.WindowHelper;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;

public abstract class AbstractShelfEditTablePane extends AbstractShelfTablePane implements ActionListener, MouseListener
{
    public static final String CREATE = "Create...";
    public static final String DELETE = "Delete...";
    public static final String EDIT = "Edit...";
    protected JButton createButton;
    protected JButton deleteButton;
    protected JButton editButton;
    protected JPanel buttons;

    /**
     * While true, setEditDeleteEnabled disables all three buttons whatever it is passed, and
     * disableAllButtons also turns off row selection.
     */
    boolean disableAllButtons = false;

    public AbstractShelfEditTablePane(String title, TabbedView mc)
    {
        this(title, null, mc);
    }

    public AbstractShelfEditTablePane(String title, IModel model, TabbedView mc)
    {
        super(title, model, mc);
    }

    /**
     * getButtonBar must run before setEditDeleteEnabled, because it assigns the button fields that
     * method enables.
     */
    protected void localInit()
    {
        buttons = getButtonBar();
        setLayout(new BorderLayout());
        add(new UScrollPane(table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setEditDeleteEnabled(false);
        setDataSourceControl();
        table.addMouseListener(this);
    }

    @Override
    public void repopulateTable()
    {
        super.repopulateTable();
        // After repopulating, a selected row of -1 (no selection) turns edit and delete off.
        int row = table.getSelectedRow();
        if ((row < 0) || (row > model.getRowCount()))
        {
            setEditDeleteEnabled(false);
        }
    }

    public void disableAllButtons(boolean b)
    {
        // Any current selection is dropped when disabling. Because setEditDeleteEnabled(false)
        // also clears the selection, re-enabling leaves nothing selected, so edit and delete stay
        // off until the user picks a row.
        if (b)
        {
            table.clearSelection();
        }
        disableAllButtons = b;
        table.setRowSelectionAllowed(!b);
        setEditDeleteEnabled(false);
    }

    public void setEditDeleteEnabled(boolean b)
    {
        if (disableAllButtons)
        {
            WindowHelper.setEnabled(createButton, false);
            WindowHelper.setEnabled(deleteButton, false);
            WindowHelper.setEnabled(editButton, false);
            return;
        }
        // Passing false also clears the table selection so that the buttons and the selection
        // agree. Passing true is downgraded to false for an unauthorized user, so selecting a row
        // then leaves Create, Edit and Delete all disabled.
        if (!b)
        {
            clearTableSelection();
        }
        else
        {
            if (!isUserAuthorized())
            {
                b = false;
            }
        }
        // Create depends only on authorization, but b represents whether there are selected elements
        WindowHelper.setEnabled(createButton, isUserAuthorized());
        WindowHelper.setEnabled(deleteButton, b);
        WindowHelper.setEnabled(editButton, b);
    }

    public void actionPerformed(ActionEvent ae)
    {
        Object o = ae.getSource();
        // The row is read once, then bound-checked against the model before delete or edit. An
        // out-of-range row clears the selection and shows a "nothing selected" error naming
        // ENTRY_TYPE. Exceptions from the subclass hooks are logged and reported as an error
        // dialog rather than passed up to the event thread.
        int row = table.getSelectedRow();
        if (o == createButton)
        {
            createTableEntry();
        }
        else if (o == deleteButton)
        {
            try
            {
                if ((row >= 0) && (row < model.getRowCount()))
                {
                    deleteSelectedTableEntry(row);
                }
                else
                {
                    clearTableSelection();
                    ErrorMsg.displayError(this, EMC.EID_NO_OBJ_SEL_TO_DELETE_PARAM_1, ENTRY_TYPE);
                }
            }
            catch (Exception e)
            {
                db.printStackTrace(e);
                ErrorMsg.displayError(this, EMC.EID_DELETE_ERROR_PARAM_1, ENTRY_TYPE);
            }
        }
        else if (o == editButton)
        {
            try
            {
                if ( (row >= 0) && (row < model.getRowCount()))
                {
                    editSelectedTableEntry(row);
                }
                else
                {
                    clearTableSelection();
                    ErrorMsg.displayError(this, EMC.EID_NO_OBJ_SEL_TO_EDIT_PARAM_1, ENTRY_TYPE);
                }
            }
            catch (Exception e)
            {
                db.printStackTrace(e);
                ErrorMsg.displayError(this, EMC.EID_EDIT_ERROR_PARAM_1, ENTRY_TYPE);
            }
        }
    }

    protected abstract void createTableEntry();

    protected abstract void editSelectedTableEntry(int row);

    protected abstract void deleteSelectedTableEntry(int row);

    /**
     * Buttons are placed left in Create, Edit, Delete order, and the help pane is built from
     * getHelpID.
     */
    protected JPanel getButtonBar()
    {
        this.createButton = makeActionButton(CREATE);
        this.deleteButton = makeActionButton(DELETE);
        this.editButton = makeActionButton(EDIT);
        CSHelpButtonPane np = new CSHelpButtonPane(getHelpID());

        np.addLeft(createButton);
        np.addLeft(editButton);
        np.addLeft(deleteButton);
        return np;
    }

    /**
     * Each button reports to this pane's actionPerformed; setEditDeleteEnabled later decides
     * whether it is actually enabled.
     */
    protected JButton makeActionButton(String name)
    {
        JButton b = new JButton(name);
        b.addActionListener(this);
        enableComponent(b);
        return b;
    }

    /**
     * Only UPDATE events re-evaluate the buttons; insert and delete events leave them as they are.
     * Example: 5 rows with row 2 selected gives b false, so edit and delete are enabled. 0 rows,
     * or no selection, gives b true, so they are disabled and the selection is cleared. Any
     * exception falls back to disabling.
     */
    public void tableChanged(TableModelEvent te)
    {
        super.tableChanged(te);
        if (te.getType() == TableModelEvent.UPDATE)
        {
            try
            {
                int rc = model.getRowCount();
                boolean b = (rc == 0);
                int row = getTable().getSelectedRow();
                if ((row < 0) || (row >= rc))
                {
                    b = true;
                }
                setEditDeleteEnabled(!b);
            }
            catch (Exception e)
            {
                setEditDeleteEnabled(false);
            }
        }
    }

    /**
     * A non-empty selection enables edit and delete only if authorization and disableAllButtons
     * allow it.
     */
    public void valueChanged(ListSelectionEvent event)
    {
        super.valueChanged(event);
        ListSelectionModel lsm = (ListSelectionModel) event.getSource();
        boolean isEmpty = lsm.isSelectionEmpty();
        if (isEmpty)
        {
            setEditDeleteEnabled(false);
        }
        else
        {
            setEditDeleteEnabled(true);
        }
    }

    protected abstract void setDataSourceControl();

    protected abstract void registerWithModels();

    protected void resetObservableManager()
    {
        getObservableManager().reset();
    }

    protected void setObservableManagerActive()
    {
        getObservableManager().setActive(true);
    }

    /**
     * A double-click first selects the row under the pointer, so the table shows which entry is
     * being edited. It then requires the PROVISIONING level before calling the edit hook. Clicks
     * below the last row give rowAtPoint -1 and are ignored.
     */
    public void mouseClicked(MouseEvent e)
    {
        if (e.getClickCount() == 2)
        {
            Point p = e.getPoint();
            int nRow = table.rowAtPoint(p);
            if (nRow == -1)
            {
                return;
            }
            table.setRowSelectionInterval(nRow, nRow);
            if ( !isUserAuthorized( SecurityLevel.PROVISIONING ) )
            {
                return;
            }
            editSelectedTableEntry(nRow);
        }
    }

    /**
     * The remaining MouseListener methods are required by the interface and have no behaviour
     * here.
     */
    public void mousePressed( MouseEvent e )
    {
    }

    public void mouseReleased( MouseEvent e )
    {
    }

    public void mouseEntered( MouseEvent e )
    {
    }

    public void mouseExited( MouseEvent e )
    {
    }

}
