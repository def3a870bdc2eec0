/*
 * Shows a node's DWDM rings as a three-column table (ring name, west port, east port) and offers
 * create, edit and delete actions on them. The pane builds itself lazily on its first enteringPage
 * and then observes the DwdmRingModelDelegate. Each notification from the delegate clears
 * tableDataList and reloads every ring from getAllParameters, sorted by ring name. The inner table
 * model reads rows straight from tableDataList, so each change to that list must be followed by
 * refreshTable, which fires fireTableDataChanged. Create and edit open DwdmRingCreationDialog;
 * delete asks for confirmation, drops each selected ring from the local list and then asks the
 * delegate to delete it.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OpticsTopology.sOscRingParams;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CannotPerform;
import sellatix.cms.model.DwdmRingModelDelegate;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class DwdmRingPane extends AbstractPane implements ActionListener,
    ListSelectionListener, TableModelListener, Observer
{
  private static final String BORDER_NAME = "DWDM Ring ID";
  public static final String RING_INDEX_STR = "Ring ID";
  public static final String W_DIR_STR      = "West Direction";
  public static final String E_DIR_STR      = "East Direction";
  public static final SDebug db = new SDebug("DwdmRingPane");
  private static final EntityCellRenderer entityCellRenderer = new EntityCellRenderer("slot ");
          protected static final String CK_IMG_PATH             = "/images/check_blue.gif";
    /**
     * Loaded from the class path relative to the runtime class, once per pane, and shown by the
     * renderer's checked label.
     */
    protected final ImageIcon     CK_IMG = new ImageIcon(getClass().getResource(CK_IMG_PATH));
    /**
     * Orders rings by ringName with nulls first; it is set once in the constructor and applied on
     * every refresh.
     */
    private final            Comparator termComparator;

    private JButton createPB;
    private JButton editPB;
    private JButton deletePB;
    private DwdmRingModelDelegate  dataSource;
    private DwdmRingTableModel     tableModel;
    private ArrayList              tableDataList;      // our table data as an ArrayList
    /**
     * Set at the end of init, so the table, the buttons and the observer registration are built
     * only once, however often the page is entered.
     */
    private boolean inited = false;

    /**
     * Records only the delegate and the comparator. No Swing component exists until init runs, so
     * refresh and the listener methods must not be reached before the first enteringPage.
     */
    public DwdmRingPane(String titleRsrc, DwdmRingModelDelegate dataSource)
    {
      super(titleRsrc, dataSource, null);
      termComparator = createComparator();
      this.dataSource = dataSource;
    }

    /**
     * Order matters here: the model must exist before the UTable that shows it, and prepareColumns
     * looks up columns by header name, so it runs after the table is built. Stored column
     * preferences are applied only after the renderers are set.
     */
    private void init()
    {
        setBorder(BorderFactory.createTitledBorder(getBorderName()));
        setLayout(new BorderLayout());
        tableDataList = new ArrayList();
        tableModel = createTableModel();
        table      = new UTable(tableModel);
        table.setRowSelectionAllowed(true);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getSelectionModel().addListSelectionListener((ListSelectionListener)this);
        prepareColumns();
        tableModel.addTableModelListener(this);
        add(new UScrollPane(table), BorderLayout.CENTER);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        add(getButtonBar(), BorderLayout.SOUTH);
        setEditDeleteEnabled(false);
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        // Registered last, so an update can only arrive once tableDataList and the table model
        // exist.
        if(dataSource != null)
          dataSource.addObserver(this);
        inited = true;
    }

    /**
     * Stops observing the delegate; after this the table no longer follows ring changes.
     */
    public void dispose()
    {
        if(dataSource != null)
          dataSource.deleteObserver(this);
    }

    public void destroy()
    {
        // Saves the column layout under the same class-name key that init reads it from.
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // button bar
    ///////////////////////////////////////////////////////////////////////////////////////////////
    protected JPanel getButtonBar()
    {
        INodeModel model = dataSource != null ? dataSource.getNodeModel() : null;
        createPB = new JButton("Create...");
        createPB.addActionListener(this);
        // All three buttons start disabled and report to this pane's actionPerformed.
        createPB.setEnabled(false);
        editPB = new JButton("Edit...");
        editPB.addActionListener(this);
        editPB.setEnabled(false);
        deletePB = new JButton("Delete...");
        deletePB.addActionListener(this);
        deletePB.setEnabled(false);

        JPanel p = createHorizontalPanel(null);
        CSHelpButtonPane h = new CSHelpButtonPane(CSHelpConst.OscTermPane);
        h.addLeft(createPB);
        h.addLeft(editPB);
        h.addLeft(deletePB);

        p.add(h);
        return p;
    }

    protected void clearTableSelection()
    {
        // The size check keeps the interval from ending at -1 when the list is empty.
        if(table != null && !tableDataList.isEmpty())
            table.removeRowSelectionInterval(0, tableDataList.size() - 1);
    }

    /**
     * Passing false clears the table selection. Passing true is turned into false when
     * isUserAuthorized fails.
     */
    protected void setEditDeleteEnabled(boolean b)
    {
        INodeModel model  = dataSource != null ? dataSource.getNodeModel() : null;

        // turn off if we shouldn't be
        if(!b)
            clearTableSelection();
        else if(!isUserAuthorized())
            b = false;

        table.getSelectedRowCount();
    }

    public void update (Observable obj, Object arg)
    {
        super.update(obj, arg);
        if(!(obj instanceof DwdmRingModelDelegate))
            return;
        // arg must be an Integer update type, or this cast throws ClassCastException. Deleted,
        // changed and created all take the same path: drop the cached rows, then reload them all.
        if(((Integer)arg).equals(ModelUpdateType.DELETED))
        {
            tableDataList.clear();
            refresh();
        }
        else if(((Integer)arg).equals(ModelUpdateType.CHANGED))
        {
            tableDataList.clear();
            refresh();
        }
        else    // created
        {
            tableDataList.clear();
            refresh();
        }
    }

    /**
     * Builds the pane on the first entry and reloads the rings on every entry.
     */
    public void enteringPage()
    {
      if(!inited)
        init();
      refresh();
    }

    public void leavingPage() throws Exception
    {
    }

    public void refresh()
    {
      // Starts as an empty array, so a failed fetch falls through to refreshTable with the list
      // unchanged.
      sOscRingParams[] paramsArray = new sOscRingParams[0];
      try
      {
        paramsArray = dataSource.getAllParameters();
      }
      catch(Exception e){}
      // Only a non-empty result replaces tableDataList, so an empty result leaves the old rows in
      // place. update clears the list first, so a reload with no rings shows an empty table.
      // Sorting turns rings named R2, R1 into R1, R2.
      if(paramsArray != null && paramsArray.length > 0)
      {
        Arrays.sort(paramsArray, termComparator);
        tableDataList = new ArrayList(Arrays.asList(paramsArray));
      }
      refreshTable();
    }

    protected void refreshTable()
    {
        // Tells the table that every row may have changed. When no row is selected, getSelectedRow
        // returns -1 and edit and delete are turned off.
        tableModel.fireTableDataChanged();
        int i = table.getSelectedRow();
        if(i < 0  || i > tableModel.getRowCount())
                setEditDeleteEnabled(false);
    }

    protected JComboBox getComboBoxFor(Attribute[] attributes)
    {
        // Builds a read-only drop-down whose items are the given attributes.
        JComboBox f = new JComboBox(attributes);
        f.setEditable(false);
        return f;
    }

    public void tableChanged(TableModelEvent e)
    {
        // UPDATE is what fireTableDataChanged produces. Any other event type is ignored.
        if (e.getType() == TableModelEvent.UPDATE)
        {
            try
            {
                int rowCount = tableModel.getRowCount();
                boolean noRowSelected = rowCount == 0;
                int selectedRow = table.getSelectedRow();
                if (selectedRow < 0 || selectedRow >= rowCount)
                    noRowSelected = true;
                setEditDeleteEnabled(noRowSelected);
            }
            catch (Exception exception)
            {
                setEditDeleteEnabled(false);
            }
        }
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // The source is the table's selection model, as registered in init.
        boolean hasSelection = !((ListSelectionModel)e.getSource()).isSelectionEmpty();
        setEditDeleteEnabled(hasSelection);
    }

    /**
     * Removes the ring by equals on sOscRingParams and redraws the table; it does not contact the
     * delegate.
     */
    private void localDelete(sOscRingParams deleteTerms)
    {
      tableDataList.remove(deleteTerms);
      refreshTable();
    }

    public void actionPerformed(ActionEvent e)
    {
      Object o = e.getSource();
      if (o == createPB)
      {
        // Opened without ring parameters, unlike the edit branch.
        DwdmRingCreationDialog infoNew = DwdmRingCreationDialog.instance(this, dataSource);
        infoNew.show();
      }
      else if (o == editPB)
      {
        // Edit acts only when exactly one row is selected; any other count only logs a message
        // when debugging is on.
        if(table.getSelectedRowCount() == 1)
        {
          int r = table.getSelectedRow();
          if (r < 0 && r >= tableDataList.size())
            return;
          // The view row is used directly as an index into tableDataList, the same list the model
          // reads its rows from.
          sOscRingParams params =  (sOscRingParams)tableDataList.get(r);
          DwdmRingCreationDialog infoNew = DwdmRingCreationDialog.instance(this, dataSource, params);
          infoNew.show();
        }
        else
        {
          if(db.on()) db.println("selected row count != 1 for edit!");
        }
      }
      else if (o == deletePB)
      {
        // A row at or past the list size leaves a null in selTerms, so the array length always
        // equals the number of selected rows.
        int selRows[] = table.getSelectedRows();
        sOscRingParams selTerms[] = new sOscRingParams[selRows.length];
        for(int i = 0; i < selRows.length; i++)
        {
          int r = selRows[i];
          if(r < tableDataList.size())
            selTerms[i] = (sOscRingParams)tableDataList.get(r);
        }
        // With no row selected the array is empty and an error message is shown instead.
        if(selTerms.length > 0)
        {
          DwdmRingConfirmDialog dlg = new DwdmRingConfirmDialog(selTerms);
          dlg.show();
          if (dlg.isOk())
          {
            //ask the user
            if(dlg.isChecked())
            {
              // When the dialog's check flag is set, a second yes/no prompt runs and a "no" clears
              // the flag. Either way, the deletes below run once the first dialog returned yes.
              if(!SellatixDialog.yesNoDialog(this, "Apply this operation ?", "Confirmation Dialog"))
                dlg.setChecked(false);
            }
            for(int i = 0; i < selTerms.length; i++)
            {
              try
              {
                // The row leaves the local list before deleteRingId is called, so it stays hidden
                // even if that call fails, until the next reload. Each failure shows one error
                // message, and the loop goes on with the next ring.
                localDelete(selTerms[i]);
                dataSource.deleteRingId(selTerms[i]);
              }
              catch (FeatureUnsupported e1)
              {
                SDebug.printStackTrace(e1);
                ErrorMsg.displayError(this, EMC.EID_ERROR_DELETING_RING);
              }
              catch (CannotPerform e2)
              {
                SDebug.printStackTrace(e2);
                ErrorMsg.displayError(this, EMC.EID_ERROR_DELETING_RING);
              }
              catch (Exception e2)
              {
                SDebug.printStackTrace(e2);
                ErrorMsg.displayError(this, EMC.EID_ERROR_DELETING_RING);
              }
            }
          }
        }
        else
          ErrorMsg.displayError(this, EMC.EID_NO_RING_TERM_SEL);
      }
    }
    /**
     * Reads rows straight from tableDataList. Column 0 yields the whole sOscRingParams, which
     * DwdmPaneRenderer turns into its ring name. Columns 1 and 2 yield the entity model of the
     * west or east port, which EntityCellRenderer draws.
     */
    class DwdmRingTableModel extends AbstractTableModel
    {
      public static final int RING_INDEX = 0;
      public static final int W_DIR = 1;
      public static final int E_DIR = 2;
      public final String columnNames[] = { RING_INDEX_STR, W_DIR_STR, E_DIR_STR};
      public DwdmRingTableModel()
      {
      }
      public int getRowCount()
      {
        return tableDataList.size();
      }
      public Object getValueAt(int row, int col)
      {
        Object value = null;
        IEntityModel porte = null;
        sOscRingParams params = null;
        // Returns null for a row index beyond the list, as can happen when the table asks before
        // it has seen the list shrink.
        if(tableDataList == null || row >= tableDataList.size())
          return null;
        if(col == RING_INDEX)
        {
          value = tableDataList.get(row);
        }
        else if(col == W_DIR)
        {
          params = (sOscRingParams)tableDataList.get(row);
          try
          {
            // Looks up the port's entity by index in the node's entity table; any failure leaves
            // the cell null.
            porte  = dataSource.getNodeModel().getEntityTable().getEntityModelByIndex(params.westPort);
          }catch(Exception e){}
          value = porte;
        }
        else if(col == E_DIR)
        {
          params = (sOscRingParams)tableDataList.get(row);
          try
          {
            porte  = dataSource.getNodeModel().getEntityTable().getEntityModelByIndex(params.eastPort);
          }catch(Exception e){}
          value = porte;
        }
        return value;
      }
      public int getColumnCount()
      {
        return columnNames.length;
      }
      public String getColumnName(int col)
      {
        return columnNames[col];
      }
      public boolean isCellEditable(int row, int col)
      {
        return false;
      }
    }

    /**
     * Column 0 values arrive as sOscRingParams and are swapped for their ringName before the
     * default label rendering; other columns pass through unchanged.
     */
    protected class DwdmPaneRenderer extends DefaultTableCellRenderer
    {
      final JLabel checkedLabel;
      final JLabel emptyLabel;
      public DwdmPaneRenderer()
      {
        checkedLabel = new JLabel(CK_IMG);
        emptyLabel   = new JLabel("");
      }

      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
      {
        // The cast runs before the switch, so this renderer suits only columns whose values are
        // sOscRingParams.
        sOscRingParams ringTable = (sOscRingParams)value;
        switch (column)
        {
          default:
            break;
          case 0:
            value = ringTable.ringName;
            break;
        }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      }
    }

    private String getBorderName()
    {
        return BORDER_NAME;
    }

    private void prepareColumns()
    {
      // Columns are looked up by header text, so these strings must match columnNames in the table
      // model.
      table.getColumn(RING_INDEX_STR).setCellRenderer(new DwdmPaneRenderer());
      table.getColumn(W_DIR_STR)     .setCellRenderer(new EntityCellRenderer("slot "));
      table.getColumn(E_DIR_STR)     .setCellRenderer(new EntityCellRenderer("slot "));
    }

    private Comparator createComparator()
    {
      return (Comparator)new RingComparator();
    }
    private DwdmRingTableModel createTableModel()
    {
      return new DwdmRingTableModel();
    }
    /**
     * A null sorts before any ring; otherwise two rings compare by ringName's own compareTo, so R2
     * against R1 returns a positive value and R1 comes first.
     */
    private static class RingComparator implements Comparator
    {
      public int compare(Object o1, Object o2)
      {
        if(o1 == null)
          return -1;
        if(o2 == null)
          return 1;

        sOscRingParams ringTable1 = (sOscRingParams)o1;
        sOscRingParams ringTable2 = (sOscRingParams)o2;

        return ringTable1.ringName.compareTo(ringTable2.ringName);
      }
    }
      //////////////////////////////////////////////////////////////////////////////////
      // inner utility classes
      //////////////////////////////////////////////////////////////////////////////////
      protected abstract class GenericConfirmDialog
      {
        /**
         * Read through isChecked after show, and may be cleared through setChecked.
         */
        protected boolean checked = false;
        /**
         * Set to true by show only when the user confirms; it stays false otherwise.
         */
        protected boolean ok = false;
        protected Object[] termsToDelete;

        protected GenericConfirmDialog(Object[] termsToDelete)
        {
          this.termsToDelete = termsToDelete;
        }
        public boolean isOk()
        {
          return ok;
        }
        public boolean isChecked()
        {
          return checked;
        }
        public void setChecked(boolean checked)
        {
          this.checked = checked;
        }
        public abstract void show();
      }
     private class DwdmRingConfirmDialog extends GenericConfirmDialog
     {
      public DwdmRingConfirmDialog(Object[] termsToDelete)
      {
       super(termsToDelete);
      }
    public void show()
    {
      // Builds the question text: one selected row gives "Really delete selected Ring ID?", three
      // give "Really delete 3 selected Ring ID?".
      String qs = new StringBuffer().
                  append("Really delete ").
                  append((termsToDelete.length == 1) ?
                                 "selected Ring ID?" :
                                 new StringBuffer().
                                     append(termsToDelete.length).
                                     append(" selected Ring ID?").
                                     toString()).
                  toString();
      Object[] message = { new JLabel(qs) };
      JOptionPane op = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION,
                                       SellatixDialog.QUESTION_ICON);
      // The dialog from createDialog is modal over this pane, so getValue below is read only after
      // the user answers.
      op.createDialog(DwdmRingPane.this, "Delete Ring ID").show();
      // A closed window leaves the value null, and that or any answer other than yes keeps ok
      // false.
      if(op.getValue() == null || ((Integer)op.getValue()).intValue() != JOptionPane.YES_OPTION)
        return;
      else
        ok = true;
    }
    }
    protected static final SDebug dbg = new SDebug(SppOscPane.db, "DwdmRingPane");

}
