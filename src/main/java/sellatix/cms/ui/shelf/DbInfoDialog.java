package sellatix.cms.ui.shelf;

import sellatix.cms.model.DatabaseHeader;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Database Parameter Setting dialog for restoring the database.
 * This dialog is to check the compatibility of the database against the current running memory node.
 */
public class DbInfoDialog extends JDialog implements ActionListener
{
    private static final String   TITLE             = "Restore Database";

    private static final String   RESTORE           = "Restore";
    private static final String   CANCEL            = "Cancel";

    private static final int      INITIAL_ROW_HEIGHT = 16;

    private NodeModelDelegate            nodeModel;
    private Object                       columnNames[] = {"Database Property", "Value"};


    private JButton                  restoreButton;
    private JButton                  cancelButton;              // cancel button.

    private DatabaseHeader           dbHr;                      // header of the database to restore

    private JTable                   table ;
    private boolean                  restore = false;

    private static final SDebug db = new SDebug("DbInfoDialog");

    // --------------------------- Constructors --------------------------------
    /** Constructor
     * @param parent component
     * @param nodeModel is the current NodeModelDelegate
     * @param dbHr is database header
     */

    public DbInfoDialog (JComponent parent, NodeModelDelegate nodeModel, DatabaseHeader dbHr)
    {
        // call parent constructor
        super (JOptionPane.getFrameForComponent(parent), TITLE, true);
        this.addWindowListener(new WindowAdapter()
                {
            @Override
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
                });

        // set up instance variables
        this.nodeModel          = nodeModel;
        this.dbHr          = dbHr;

        getContentPane().setLayout (new BorderLayout());

        // add components - panels and contents
        getContentPane().add (getButtonPanel(), BorderLayout.SOUTH);
        getContentPane().add (getUpperPanel(), BorderLayout.CENTER);

        // pack
        pack();
        // Called after pack, so the fixed 450x280 size replaces the packed size.
        setSize();

        // center
        setLocationRelativeTo(JOptionPane.getFrameForComponent(parent));
        // Modal, so callers read isOk only after this constructor returns.
        setVisible(true);
    }

    // --------------------------- Private Methods ---------------------------------

    private JTable createTable()
    {
        JTable table = new JTable(new DbInfoTableModel(getDbHeaderInfo(), columnNames));
        
        // Only the value column gets this renderer. Property names use the default one.
        table.getColumn(columnNames[1]).setCellRenderer(new ValueCellRenderer());
        
        TableColumn column1 = table.getColumn(columnNames[0]);
        TableColumn column2 = table.getColumn(columnNames[1]);
        column1.setPreferredWidth(120);
        column2.setMinWidth(200);
        
        int rowCount = table.getRowCount();
        
        for (int i = 0; i < rowCount; i++)
        {
            // Row height is lines times 16, capped at 4 lines: a 3-line value gives 48 px, a
            // 6-line value 64 px, and a single line 16 px.
            int numLines = numLines((String) table.getValueAt(i, 1));
            if (numLines > 4)
                numLines = 4;
            
            table.setRowHeight(i, numLines * INITIAL_ROW_HEIGHT);
        }
        
        return (table);
    }
    /**
     * Set the dialog size
     */
    protected void setSize()
    {
        // the first number is the width
        // the second number is the height
        setSize (450, 280);
    }

    /**
     * Get the compatibility information of the database to the current node
     * @return the label with the information
     */
    protected JLabel getCompatibilityInfo()
    {
        JLabel label = new JLabel ("");
        label.setUI(new MultiLineLabelUI());
        String neType = nodeModel.getNeType();

        // The software version must have at least 5 characters. Only those first five take part in
        // every comparison below.
        String swVersion = nodeModel.getSwVersion().substring(0, 5);
        String neName = nodeModel.getName();

        boolean supportsSecureMode = nodeModel.supportsSecureMode();

        if (db.on()) db.println("NE version=" + swVersion);

        // checking node type
        if (!dbHr.isNeTypeCompatible(neType))
        {
            label.setText("Unable to restore this database:\nThe node type ("+ neType +") does not match the database.\n");
            label.setIcon(SellatixDialog.FATAL_ICON);
            restoreButton.setEnabled(false);
            return label;
        }
        
        // checking sw version
        if (!dbHr.isSwVersionCompatible(swVersion))
        {
            label.setText("Unable to restore this database:\nThe database is not compatible with the node software ("+ swVersion +").\n");
            label.setIcon(SellatixDialog.FATAL_ICON);
            restoreButton.setEnabled(false);
            return label;
        }
        
        String tmpLabel = "";
        boolean fNameWarning = false;
        boolean fVerWarning = false;
        
        // checking node name
        if (!dbHr.isSameNodeName(neName))
        {
            fNameWarning = true;
            tmpLabel = tmpLabel + "The node name (" + neName + ") does not match the database.\n";
            label.setIcon(SellatixDialog.WARNING_ICON);
        }
        
        // checking sw version
        if (dbHr.isSwVersionCompatible(swVersion) && !dbHr.isSameSwVersion(swVersion))
        {
            fVerWarning = true;
            tmpLabel = tmpLabel + "The node software version (" + swVersion + ") does not match the database.\n";
            label.setIcon(SellatixDialog.WARNING_ICON);
        }

        // secure mode
        if (dbHr.isSecureDB() && !supportsSecureMode)
        {
            label.setText("Unable to restore this database: " + "\n" + "Secure Mode requires TCC2P cards.");
            label.setIcon(SellatixDialog.FATAL_ICON);
            label.setVerticalTextPosition(AbstractButton.TOP);
            restoreButton.setEnabled(false);
            return label;
        }
        
        // With no warnings the label text stays empty and no icon is set.
        if (fNameWarning || fVerWarning)
            tmpLabel = "Warning:\n" + tmpLabel + "Restoring the database may cause a traffic loss." + "\n";

        label.setText(tmpLabel);

        return label;
    }

    private void addProperty(String token, String prop, Vector<String> propV, Vector<String> valueV)
    {
        String value = dbHr.getProperty(token);

        // Missing properties produce no row, so the table can have anywhere from 0 to 7 rows.
        if (value == null)
            return;

        propV.add(prop);
        valueV.add(value);
    }

    /**
     * @return the database header properties and values
     */
    protected Object[][] getDbHeaderInfo()
    {
        Vector<String> propV = new Vector<String>();
        Vector<String> valueV = new Vector<String>();

        addProperty("Info.NeDesc",          "Node Description", propV, valueV);
        addProperty("Ne.Node-Name",         "Node Name",        propV, valueV);
        addProperty("Info.NeType",          "Node Type",        propV, valueV);
        addProperty("Ne.Software-Version",  "Software Version", propV, valueV);
        addProperty("Ne.Date",              "Backup Date",      propV, valueV);
        addProperty("Ne.Time",              "Backup Time",      propV, valueV);
        addProperty("Ne.Secure-Mode",       "Secure Mode",      propV, valueV);

        // propV and valueV always grow together in addProperty, so they have the same size.
        Object data[][] = new Object[propV.size()][2];

        for(int i = 0; i < propV.size(); i ++)
        {
            data[i][0] = propV.elementAt(i);
            data[i][1] = valueV.elementAt(i);
        }

        return data;
    }


    // ---------------------------- Component Layout ------------------------------
    /**
     * Set up the upper part
     * @return the panel
     */
    private JPanel getUpperPanel()
    {
        JPanel upperPanel   = new JPanel (new BorderLayout());
        upperPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // add components to inside the scroll panel
        upperPanel.add (new JScrollPane(createTable()),         BorderLayout.CENTER);
        upperPanel.add (getCompatibilityInfo(),                 BorderLayout.SOUTH);

        return upperPanel;
    }

    /**
     * @return the button panel
     */
    private JPanel getButtonPanel()
    {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));

        // make the panel
        buttonPanel.add (restoreButton      = makeActionButton(RESTORE));
        buttonPanel.add (cancelButton       = makeActionButton(CANCEL));

        return buttonPanel;
    }

    // ---------------------------- Parsing Methods -------------------------------
    /**
     * @param String text
     * @return number of lines in String text
     */
    private int numLines (String text)
    {
        int index   = 0;
        int num     = 1;

        // Counts newlines plus one: "a\nb\n" gives 3 and "" gives 1. Values are never null because
        // addProperty skips nulls.
        while ((index = text.indexOf('\n', index)) != -1)
        {
            num++;
            index++;
        }

        return num;
    }

    // ----------------------- UI Component Creation Methods ----------------------
    /**
     * creates a button with the text passed in and a action listener
     * @param text to put in the button
     * @return the new button
     */
    private JButton makeActionButton (String text)
    {
        JButton button = new JButton (text);

        button.addActionListener (this);
        return button;
    }

    // ------------------------- Button Action Handling ---------------------------
    /**
     * @return if Restore was pressed
     */
    public boolean isOk()    {return restore;}

    /**
     * Decide which button was pressed and carry through the specified action.
     * @param ActionEvent e
     */
    public void actionPerformed (ActionEvent e)
    {
        // restore becomes true only for Restore. Cancel and window close leave it false.
        if (e.getSource() == restoreButton)
        {
            restore = true;
        }

        // either button closes the dialog
        dispose();
    }

    // ----------------------- InnerClass - DbInfoTableModel --------------------
    /**
     * inner class DbInfoTableModel controls the interactions between the jtable and the data
     * it contains. it specifies what the data is and what types the data are.
     */
    class DbInfoTableModel extends AbstractTableModel
    {
        // ------------------------------ Data Fields -----------------------------
        private Object columnNames[];
        private Object rowData[][];

        // ------------------------- Constructor/ Adder Methods -------------------
        /**
         * stores the row data and column names shown in the JTable
         */
        public DbInfoTableModel (Object parmRowData[][], Object parmColumnNames[])
        {
            rowData     = parmRowData;
            columnNames = parmColumnNames;
        }

        // ----------------------- Table Model / JTable Interface -----------------
        /**
         * @return column name at the index specified
         */
        public String getColumnName (int column)
        {
            return columnNames[column].toString();
        }

        /**
         * @return total number of rows in the table
         */
        public int getRowCount()
        {
            return rowData.length;
        }

        /**
         * @return total number of columns
         */
        public int getColumnCount()
        {
            return columnNames.length;
        }

        /**
         * @param row to be read
         * @param column to be read
         * @return value at this row and column
         */
        public Object getValueAt (int row, int col)
        {
            return rowData[row][col];
        }

        /**
         * @return if cell is editable
         */
        public boolean isCellEditable (int row, int col)
        {
            return false;
        }

        /**
         * set the specified value into the table model
         */
        public void setValueAt (Object obj, int row, int column)
        {
            rowData [row][column] = obj;
            fireTableCellUpdated (row, column);
        }
    }
    
    class ValueCellRenderer implements TableCellRenderer
    {
        private JLabel label;
        private JTextArea textArea;
        
        public ValueCellRenderer()
        {
            label = new JLabel();
            label.setOpaque(true);
            label.setForeground(Color.black);
            label.setFont(label.getFont().deriveFont(Font.PLAIN));
            
            textArea = new JTextArea();
            textArea.setOpaque(true);
            textArea.setForeground(Color.black);
            textArea.setFont(textArea.getFont().deriveFont(Font.PLAIN));
            textArea.setLineWrap(true);
        }
        
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column)
        {
            Component c;
            
            Color fg = (isSelected) ? table.getSelectionForeground() : table.getForeground();
            Color bg = (isSelected) ? table.getSelectionBackground() : table.getBackground();
            
            // Single-line values render in the label. Multi-line values render in the shared text
            // area with line wrap.
            if (numLines((String) value) == 1)
            {
                c = label;
                label.setText((String) value);
            }
            else
            {
                // A new scroll pane is made on every call and reparents the shared textArea.
                c = new JScrollPane(textArea);
                textArea.setText((String) value);
            }
            
            // Colors go on the returned component, which for multi-line values is the scroll pane.
            c.setForeground(fg);
            c.setBackground(bg);
            
            return c;
        }
    }
    
}
