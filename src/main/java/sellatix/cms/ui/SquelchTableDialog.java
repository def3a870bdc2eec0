/*
 * Shows a node's BLSR squelch table in a printable pane. A table model reads the squelch entries
 * from the IBlsrModel, and a column map picks which entry field each column shows. A cell renderer
 * draws high-order values as text and low-order presence as a check icon. The table re-reads
 * entries only when Retrieve is pressed, and the time of that read is shown beside the button. The
 * pane observes both the node and the BLSR model to keep its title current, and it disposes itself
 * when the BLSR model is deleted; double-clicking a checked low-order cell opens a per-row
 * low-order dialog.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISquelchTblEntry;
import sellatix.cms.model.ModelUpdateType;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.TableModelAdapter;
import sellatix.util.gui.TablePrintPane;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
   Class that handles the display and updating of the Squelch Table.
 */

public class SquelchTableDialog extends TablePrintPane
                                implements ActionListener,
                                MouseListener,
                                Observer {

    private UTable utable;
    private JButton retrieveButton;
    private JLabel retrieveLabel;
    private SquelchTableModel tableModel;
    private IEntityCellRenderer cr;
    private IBlsrModel blsrModel;
    private INodeModel node;

    /**
     * Header text per column, kept parallel to fields; the table model reads both by column index.
     */
    private String[] columnNames;
    /**
     * Maps each table column to one of the field codes below; with showLo the map is the identity,
     * so column index equals field code.
     */
    private int[] fields;
    private TDMTerminology terms;
    /**
     * True when the node terminology is SDH; getValueAt then steps through entries three at a
     * time.
     */
    private boolean isSdh;
    private boolean showLo;

    private String nodeName;
    private String ringName;
    private short nodeId;

    //order of fields in table columns. Depends on showLo
    private static final int HO_NUM = 0;
    /**
     * These are field codes, not column indexes: without showLo only HO_NUM and the four HO codes
     * are used, so column 2 shows WEST_DEST_HO.
     */
    private static final int WEST_SRC_HO = 1;
    private static final int WEST_SRC_LO = 2;
    private static final int WEST_DEST_HO = 3;
    private static final int WEST_DEST_LO = 4;
    private static final int EAST_SRC_HO = 5;
    private static final int EAST_SRC_LO = 6;
    private static final int EAST_DEST_HO = 7;
    private static final int EAST_DEST_LO = 8;
    /**
     * Pixel gap used for both the content pane's empty border and its BorderLayout gaps.
     */
    protected static final int MARGIN=5;

    /**
       Constructs an SquelchTableDialog with the given
       IEntityCellRenderer, IBlsrModel and whether LO entries are to be shown,
       centered on the Frame containing the given Component.
     */
    public SquelchTableDialog(JComponent jcomp, IEntityCellRenderer co, IBlsrModel sqTbl, boolean showLo) 
    {
        // Resolves the Frame that owns the component, so both constructors position the pane the
        // same way.
        this(JOptionPane.getFrameForComponent(jcomp), co, sqTbl, showLo);
    }

    /**
       Constructs an SquelchTableDialog with the given
       IEntityCellRenderer, IBlsrModel and whether LO entries are to be shown,
       centered on the given Frame.
     */
    public SquelchTableDialog(Frame frame, IEntityCellRenderer co, IBlsrModel sqTbl, boolean showLo) 
    {
        super("");

        cr = co;
        blsrModel = sqTbl;
        this.showLo = showLo;

        // node and terms must be set before initColumnNames, which reads the terminology for the
        // HO and LO header names.
        node = blsrModel.getNodeModel();
        terms = node.getTDMTerminology();
        isSdh = (terms instanceof SDHTDMTerminology);
        nodeName = node.getName();
        ringName=sqTbl.getBlsrProvision().getRingName();
        nodeId=sqTbl.getBlsrProvision().getNodeId();

        // All title fields are cached above, so the title can be built before any content exists.
        updateTitle();

        // Column names must exist before initContentPane, because the table model's getColumnCount
        // and getColumnName read columnNames once the model is installed.
        initColumnNames();
        initContentPane();

        pack();
        setLocationRelativeTo(frame);

        // Observers are added last, after every field that update() reads has been set.
        node.addObserver(this);
        blsrModel.addObserver(this);
    }

    /**
     Handles all the actions on the pane.
     
     @param ae the action event.
     */
    public void actionPerformed(ActionEvent ae) {
       // Retrieve re-reads the entries from the BLSR model; the table contents change only here,
       // not on model notifications.
       if ( (ae.getSource()).equals(retrieveButton) ) {
           tableModel.updateTableModel(blsrModel);
           tableModel.fireTableDataChanged();
           // The formatter is static and created on first use, so all squelch dialogs share one
           // long date-time format.
           if (dateFormat == null)
               dateFormat = DateFormat.getDateTimeInstance(
                                          DateFormat.LONG,
                                          DateFormat.LONG 
                                                          );
           String label = "Retrieved: " + dateFormat.format(new Date());
           retrieveLabel.setText(label);
       }
       else
        {
           // Any other source is handled by TablePrintPane.
           super.actionPerformed(ae);
        }


    }


    /**
     Watches for node name, ring name and node id changes.
     
     @param observable the node model or the IBlsrModel.
     @param o the type of the model update.
     */
    public void update(Observable observable, Object o) {
        db.fine("observable = "+observable.getClass().getName()
                +", object value = "+o.toString());
        String tmp;
        boolean bUpdate = false;
        // Only CHANGED and DELETED are acted on; other update types are ignored.
        if (o.equals(ModelUpdateType.CHANGED)) {
            // Compares against cached values so the title is rebuilt only when a shown value
            // differs, e.g. a rename from A to B sets bUpdate, while a repeated B does not.
            if (observable.equals(node)) {
                //XXX might want a way to specify changed events of interest?
                tmp = node.getName();
                if (!tmp.equals(nodeName)) {
                    nodeName = tmp;
                    bUpdate = true;
                }
            } else if (observable.equals(blsrModel)) {
                tmp = blsrModel.getBlsrProvision().getRingName();
                short nodeIdTmp=blsrModel.getBlsrProvision().getNodeId();
                if (nodeIdTmp!=nodeId)
                {
                    nodeId=nodeIdTmp;
                    bUpdate = true;


                }

                if (!tmp.equals(ringName))
                {
                    ringName=tmp;
                    bUpdate = true;
                }

            }

            if (bUpdate) {
                updateTitle();
            }
        } else if (o.equals(ModelUpdateType.DELETED) && observable.equals(blsrModel))
        {
            // Deleting the BLSR model closes the pane, which also detaches it from both
            // observables.
            dispose();
        }
    }

    /**
     * Builds the title from cached fields, e.g. name N1, ring R2 and node 3 give " Squelch Table:
     * N1 (Ring R2, Node 3)".
     */
    private void updateTitle() {
        setTitle(" Squelch Table: " + nodeName
                           +" (Ring "+ringName+", Node "+nodeId+")");
    }


    private void initContentPane()
    {
        //bottom panel: retrieve button and the label to its right
        JPanel bottomPanel = new JPanel(new BorderLayout());
        retrieveButton = new JButton("Retrieve");
        retrieveLabel = new JLabel("");
        retrieveButton.addActionListener(this);

        //table (center)
        tableModel = new SquelchTableModel(blsrModel);
        utable = new UTable(null);
        utable.addMouseListener(this);
        utable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The grouping column model is set before the header is built, because SquelchTblHeader is
        // constructed from that model.
        utable.setColumnModel(new SquelchTblColumnModel());
        utable.setTableHeader(
                new SquelchTblHeader((SquelchTblColumnModel)utable.getColumnModel()));
        utable.setModel(tableModel);
        setTable(utable);
        // Registers the table model and table with the TablePrintPane.
        setAdapter(new TableModelAdapter(tableModel, utable));

        //set up table
        utable.setCellSelectionEnabled(true);
        DefaultTableCellRenderer defaultRenderer = 
            (DefaultTableCellRenderer)
            utable.getDefaultRenderer(JLabel.class);
        // Centers the renderer registered for the JLabel column class, which getColumnClass
        // reports for LO columns under showLo.
        defaultRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        SquelchTblColumnModel cm =
            (SquelchTblColumnModel) utable.getColumnModel();
        //set column renderers
        for (int i = 0; i < cm.getColumnCount(); i++) {
            // Each column gets its own renderer instance, which takes precedence over the
            // class-based default for that column.
            cm.getColumn(i).
                setCellRenderer(new SquelchTableCellRenderer());

        } //end for
        //end table

        //set up column groups for column header
        String westLabel = "West: ";
        String eastLabel = "East: ";
        IEntityModel em = null;
        IEntityModel em2 = null;
        // The west and east entity indexes select the equipment named in the two group headers.
        int idx = blsrModel.getBlsrProvision().getWestEntityIndex(); 
        int idx2 = blsrModel.getBlsrProvision().getEastEntityIndex(); 
        // If a lookup throws, the affected models stay null and the header keeps only "West: " or
        // "East: "; a failed west lookup also skips the east one.
        try {
            em = node.getEntityTable().getEntityModelByIndex(idx);
            em2 = node.getEntityTable().getEntityModelByIndex(idx2);
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on())
                db.printStackTrace(e);
        }

        cr.getString(em, "slot ");
        if (em != null) {
            westLabel += cr.getString(em, "slot ");
        }

        if (em2 != null) {
            eastLabel += cr.getString(em2, "slot ");
        }

        SquelchTblColumnGroup west =
            new SquelchTblColumnGroup(westLabel);
        // Groups columns by position: with showLo, west takes columns 1 to 4 and east 5 to 8;
        // without it, west takes 1 and 2 and east 3 and 4. Column 0, the row number, stays
        // ungrouped.
        int colIdx = 1;  //skip over HO_NUM
        int colCount = showLo ? 4 : 2;
        for (int i = 0; i < colCount; i++)  {
            west.add(cm.getColumn(colIdx++));
        }
        SquelchTblColumnGroup east =
            new SquelchTblColumnGroup(eastLabel);
        for (int i = 0; i < colCount; i++)  {
            east.add(cm.getColumn(colIdx++));
        }
        cm.addColumnGroup(west);
        cm.addColumnGroup(east);

        //end columns

        UScrollPane scrollPane = new UScrollPane(this.utable);

        Container cp = getContentPane();
        cp.setLayout(new BorderLayout(MARGIN, MARGIN));

        ((JComponent)cp).setBorder(
                    BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));

        cp.add(scrollPane, BorderLayout.CENTER);
        bottomPanel.add(retrieveButton, BorderLayout.WEST);
        bottomPanel.add(retrieveLabel, BorderLayout.EAST);

        cp.add(bottomPanel, BorderLayout.SOUTH);
    }

    /**
    removes the listeners, and observers
     */
    public void dispose()
    {
        // Detaches the pane from the table and both observables before releasing the window, so
        // later model notifications no longer reach it.
        tableModel  = null;
        utable.removeMouseListener(this);
        node.deleteObserver(this);
        blsrModel.deleteObserver(this);

        super.dispose();
    } // end dispose

    /**
     * Builds headers and the column-to-field map together; both arrays must keep the same length,
     * since the model indexes fields by column.
     */
    private void initColumnNames() {
        // general term 0 is the HO name, general term 1 the LO name
        if (!showLo) {
            columnNames = new String[] {terms.getGeneralTerms(0),
                               "Source", "Dest", "Source", "Dest",
                               };
            fields = new int[] {HO_NUM, WEST_SRC_HO, WEST_DEST_HO,
                                        EAST_SRC_HO, EAST_DEST_HO
                                };
        } else {
            columnNames = new String[] {terms.getGeneralTerms(0),
                               "Source", terms.getGeneralTerms(1), "Dest",
                               terms.getGeneralTerms(1),
                               "Source", terms.getGeneralTerms(1), "Dest",
                               terms.getGeneralTerms(1),};
            fields = new int[] {HO_NUM, WEST_SRC_HO, WEST_SRC_LO, WEST_DEST_HO, WEST_DEST_LO,
                                        EAST_SRC_HO, EAST_SRC_LO, EAST_DEST_HO, EAST_DEST_LO
                                };
        }
    }

    /**
     Process mouse clicked event in Squelch Table
     
     @param me the mouse event
     */
    public void mouseClicked(MouseEvent me) {
       // Only a double-click acts; other click counts return at once.
       int clickPoints = me.getClickCount();
        if (clickPoints != 2) { return;
        }
        // Row and column come from the current selection, not from the mouse position.
        int row = utable.getSelectedRow();
        int selectedColumn = utable.getSelectedColumn();

        // Comparing columns with field codes is valid only under showLo, where the column map is
        // the identity.
        if (showLo) {
            //dbl clicked. Were we on an LO?
            if (selectedColumn == WEST_SRC_LO ||
                selectedColumn == WEST_DEST_LO ||
                selectedColumn == EAST_SRC_LO ||
                selectedColumn == EAST_DEST_LO) {
                //this is a squelch table entry w an LO
                ISquelchTblEntry entry =
                    (ISquelchTblEntry) utable.getValueAt(row,
                                                     selectedColumn);
                // A null value means that side has no LO access or capability for this row.
                if (entry == null) {
                    return; //not an LO entry
                }
                Map westLoMap = entry.getWestLoSquelchMap();
                Map eastLoMap = entry.getEastLoSquelchMap();
                // The new dialog receives both LO maps of the entry and the zero-based row.
                LoSquelchTableDialog dialog =
                    new LoSquelchTableDialog(
                        this, node, row, blsrModel.getBlsrProvision(),
                        westLoMap, eastLoMap);

                dialog.show();
            } //end LO
        }
    } // end mouseClicked

    public void mousePressed(MouseEvent me) {
    }
    public void mouseReleased(MouseEvent me) {
    }
    public void mouseEntered(MouseEvent me) {
    }
    public void mouseExited(MouseEvent me) {
    }

    /**
       Implements a table cell renderer for squelch table dialog.
    */
    private class SquelchTableCellRenderer extends DefaultTableCellRenderer {

        private JLabel dataLabel;
        private JLabel emptyLabel;
        private ImageIcon checkIcon;

        /**
         Constructor for squelch table cell renderer for squelch table dialog.
         */
        public SquelchTableCellRenderer() {
            // Each renderer instance loads the check icon from the classpath image resource and
            // shows it for every non-empty LO cell.
            checkIcon =
                new ImageIcon(getClass().getResource("/images/check_blue.gif"),
                              "X");
            emptyLabel = new JLabel("");
            dataLabel = new JLabel();
            setHorizontalAlignment(SwingConstants.CENTER);
            setIcon(checkIcon);
            addMouseListener(SquelchTableDialog.this);
            dataLabel.setHorizontalAlignment(SwingConstants.CENTER);
        } // end squelch table cell renderer

        public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
            // Null values, from LO cells without access or a node id of 255, render as a blank
            // label.
            if (value == null) {
                return emptyLabel;
            } else {
                // Dispatches on the field code rather than the column index, so LO detection works
                // whether or not showLo is set.
                switch (fields[column]) {
                case WEST_SRC_LO: case WEST_DEST_LO:
                case EAST_SRC_LO: case EAST_DEST_LO:
                    //non empty LO entries have a check
                    setBackground(isSelected ? Color.CYAN : Color.WHITE);
                    return this;
                default:
                    // HO cells show the row number or node id as centered text in one shared
                    // label.
                    dataLabel.setText(value.toString());
                    return dataLabel;
                }
           }
        } // end getTableCellRendererComponent

    } //end renderer

    /**Table Model for Squelch Table Dialog containing the squelch table entries.
     */
    class SquelchTableModel extends AbstractTableModel {

        /**
         * Holds the last entries read; the array is replaced as a whole on each update.
         */
        private ISquelchTblEntry[] squelchTable = null;

        /**Constructor. Update the contents of TableModel.
         */
        SquelchTableModel( IBlsrModel blsrModel ) {
            updateTableModel(blsrModel);

        } // end constructor

        /** Update the contents in the TableModel from the IBlsrModel.
         */
        protected void updateTableModel( IBlsrModel blsrModel) {

        // A null BLSR model yields an empty table.
        if ( blsrModel != null )
                squelchTable = blsrModel.getISquelchTbl();
            else
                squelchTable = new ISquelchTblEntry[0];
        } // end updateTableModel

        public String getColumnName(int col) {
            return columnNames[col];
        } //end getColumnName

        /**
         * Compares the column index with field codes, which is valid only when showLo makes them
         * equal.
         */
        public Class getColumnClass(int col)
        {
            //these columns must be JLabels so
            //this is a kludge to render using a JLabel
            if (showLo &&
                (col == WEST_SRC_LO ||
                 col == WEST_DEST_LO ||
                 col == EAST_SRC_LO ||
                 col == EAST_DEST_LO)) {
                return JLabel.class;
            } else
                return super.getColumnClass(col);
        } //end getColumnClass

        public int getColumnCount() {
            return columnNames.length;
        } //end getColumnCount

        public int getRowCount() {
            //squelchTable is an ISquelchTblEntry[]
            if (node.getFramingType() == 0) {
                return squelchTable.length;
            } else {
                return (squelchTable.length / 3);
            }

        } //end getRowCount

        public Object getValueAt(int row, int col){
            // For SDH, row r reads entry 3r, e.g. row 2 reads entry 6; otherwise row r reads entry
            // r.
            int idx = row;
            if (isSdh) { //squelchTable is an ISquelchTblEntry[]
                idx = row * 3;
            }

        switch ( fields[col] ) {
        // Row numbers are shown one-based.
        case HO_NUM:
            return new Integer(row + 1);  //return row num + 1
        case WEST_SRC_HO:
            return formatNodeId(squelchTable[idx].getWestStsSource());
        case WEST_DEST_HO:
            return formatNodeId(squelchTable[idx].getWestStsDestination());
        case WEST_SRC_LO:
            // LO cells return the whole entry rather than a value, so the renderer can show a
            // check and mouseClicked can read the entry's LO maps.
            if (squelchTable[idx].isWestSrcLoAccessOrCapable()) {
                return squelchTable[idx];
            } else {
                return null;
            }
        case WEST_DEST_LO:
            if (squelchTable[idx].isWestDestLoAccessOrCapable()) {
                return squelchTable[idx];
            } else {
                return null;
            }
        case EAST_SRC_HO:
            return formatNodeId(squelchTable[idx].getEastStsSource());
        case EAST_DEST_HO:
            return formatNodeId(squelchTable[idx].getEastStsDestination());
        case EAST_SRC_LO:
            if (squelchTable[idx].isEastSrcLoAccessOrCapable()) {
                return squelchTable[idx];
            } else {
                return null;
            }
        case EAST_DEST_LO:
            if (squelchTable[idx].isEastDestLoAccessOrCapable()) {
                return squelchTable[idx];
            } else {
                return null;
            }
        }  //end switch

        // Reached only for a field code the switch does not list.
        return null;

        } //end getValueAt

    // 255 marks an invalid node id
    private Object formatNodeId( short nodeId ) {
        // Returning null makes the renderer leave the cell blank.
        return (nodeId == 255) ? null
                : new Short(nodeId);
    }


    } //end SquelchTableModel class

    private static DateFormat dateFormat;
    private static final SDebug db = new SDebug("SquelchTableDialog");
}
