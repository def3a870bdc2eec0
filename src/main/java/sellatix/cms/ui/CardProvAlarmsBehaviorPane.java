/*
 * Shows and edits the alarm profile and alarm suppression of every alarmable port on one card,
 * using a CardProvAlarmsTableModel as the table's data. The UI is not built in the constructor:
 * the first setShowing call runs init(), which creates the two profile combo boxes, sets up the
 * columns, and adds a label for the card's own settings plus a force-all panel. Each table change
 * refills both combo boxes from the model's profile list. Every observer message refreshes the
 * label from the card and its shelf. Column layout is saved on leavingPage and dispose, and loaded
 * in the constructor and enteringPage.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class CardProvAlarmsBehaviorPane extends AbstractProvTablePane implements TableModelListener
{
    private static final SDebug db = new SDebug("CardProvAlarmsBehaviorPane");

    /**
     * Profile names last copied from the data model, in the order both combo boxes list them.
     */
    protected String[] profileNames;
    /**
     * Serves as the table's profile cell editor, so initializeTableColumns needs it created first.
     */
    protected JComboBox profileComboBox;
    /**
     * Holds the profile that ForceListener writes to every row.
     */
    protected JComboBox forceComboBox;
    protected JButton forceButton = new JButton ("Force (still need to "+'"'+"Apply"+'"'+")");
    /**
     * Shows the card's own profile and where suppression comes from, as set by updateCardData.
     */
    protected JLabel parentProfileLabel = new JLabel();

    protected ModuleModel cardModel = null;
    /**
     * The card model's great-grandparent, whose suppress flag is shown when the card itself is not
     * suppressed.
     */
    private EntityModel shelfModel = null;

    /**
     * Set at the start of init(), so setShowing builds the UI only once and tableChanged does not
     * touch the combo boxes before they exist.
     */
    private boolean _inited;

    protected CardProvAlarmsTableModel getDataModel()
    {
        return (CardProvAlarmsTableModel) dataModel;
    }

    /**
     * Synchronized because both tableChanged and the force button can trigger a rebuild.
     */
    protected synchronized void initializeComboBox()
    {
        if (dataModel != null && table != null &&
            profileComboBox != null && forceComboBox != null)
        {
            // Any edit is cancelled first because the profile column's editor wraps
            // profileComboBox, whose items are about to be replaced.
            table.editingCanceled (new ChangeEvent (table));
            String selected = (String) forceComboBox.getSelectedItem(); // keep old selection
            profileComboBox.removeAllItems();
            forceComboBox.removeAllItems();
            profileNames = getDataModel().getProfileNames();
            for (int i = 0; i < profileNames.length; i++)
            {
                profileComboBox.addItem(profileNames[i]);
                forceComboBox.addItem(profileNames[i]);
            }
            profileComboBox.setRenderer( new AlarmProfileListCellRenderer( "Card"));
            forceComboBox.setRenderer( new AlarmProfileListCellRenderer( "Card"));
            // A default combo model selects the first item added, so if the old name is gone from
            // the new list, the first profile stays selected.
            forceComboBox.setSelectedItem (selected);
        }
        else
        {
            db.println ("NPE/s in initializeCombobox; the following are null:");
            db.println ("\tdataModel? " + (dataModel == null) + "\t" + "table? " + (table == null));
            db.println ("\tprofileCB? " + (profileComboBox == null) + "\t" + "forceCB? " + (forceComboBox == null));
        }
    }

    /**
     * Only changes the table's cached values and marks rows dirty; nothing reaches the ports until
     * the table model's applyToModel runs.
     */
    class ForceListener implements ActionListener
    {
        public void actionPerformed (ActionEvent e)
        {
            JTable table = getTable();
            for (int i = 0; i < table.getRowCount(); i++)
            {
                // touch the model, store the new value, then touch the model again
                table.getValueAt(i, CardProvAlarmsTableModel.PROFILE_INDEX);
                table.setValueAt(forceComboBox.getSelectedItem(), i, CardProvAlarmsTableModel.PROFILE_INDEX);
                // Reading the suppress column loads that row's suppress flag into the cache as
                // well.
                table.getValueAt(i, CardProvAlarmsTableModel.SUPPRESS_INDEX);
            }
            // rebuild the combo boxen
            initializeComboBox();
        }
    }

    public void tableChanged (TableModelEvent e)
    {
        super.tableChanged (e);
        // Before init() the combo boxes do not exist, so change events from the constructor or
        // superclass are passed on without a rebuild.
        if (_inited)
            initializeComboBox();
    }

    protected void initializeTableColumns()
    {
        JTable table = getTable();
        TableModel tableModel = table.getModel();

        // give the ports a little more room
        TableColumn portCol = table.getColumn(tableModel.getColumnName(0));
        portCol.setPreferredWidth( 200 );
        portCol.setCellRenderer( NodeProvPane.PORT_CELL_RENDERER);
        TableColumn profCol = table.getColumn(tableModel.getColumnName(1));
        profCol.setCellRenderer( new AlarmProfileTableCellRenderer( "Card"));
        profCol.setCellEditor( new DefaultCellEditor( profileComboBox));
        profCol.setPreferredWidth( 175 );
        table.getColumn(tableModel.getColumnName(2)).setPreferredWidth( 120 );
    }

    @Override
    public void changeMessage (Observable eventSrc, Object arg)
    {
        // The label is updated before the superclass handles the message, so it already shows the
        // new card and shelf state.
        updateCardData();
        super.changeMessage (eventSrc, arg);
    }

    protected void updateCardData()
    {
        // Each lookup below has its own try, so one failure leaves only that value at its default
        // (false, or "unknown").
        boolean cardSuppressAlarms = false;
        boolean shelfSuppressAlarms = false;
        String profileName = "unknown";
        if (cardModel != null)
        {
            try
            {
                cardSuppressAlarms = cardModel.getSuppressAlarms();
            }
            catch (Exception ex)
            {
                db.printStackTrace( ex);
            }
            // The card flag wins: the shelf is asked only when the card is not suppressed. For
            // example, card false and shelf true gives "Yes (at shelf)".
            if (!cardSuppressAlarms && shelfModel != null)
            {
                try
                {
                    shelfSuppressAlarms = shelfModel.getSuppressAlarms();
                }
                catch (Exception ex)
                {
                    db.printStackTrace (ex);
                }
            }
            try
            {
                profileName = cardModel.getAlarmProfileName();
            }
            catch (Exception ex)
            {
                db.printStackTrace (ex);
            }
        }

        String displayPN = AlarmProfileTableCellRenderer.getProfileNameString (profileName, "Node");
        String suppressed = cardSuppressAlarms? "Yes (at card)" : (shelfSuppressAlarms? "Yes (at shelf)" :"No");

        parentProfileLabel.setText ("Parent Card Profile: " + displayPN +
                ", Suppressed: " + suppressed);
    }

    protected JPanel createBottomPanel()
    {
        JPanel bottomPanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 5, 0));
        bottomPanel.add (new JLabel("Force all ports to profile: "));
        bottomPanel.add (forceComboBox);
        bottomPanel.add (forceButton);
        // The listener is attached on every call, so this is meant to run once; init() is the only
        // caller.
        forceButton.addActionListener (new ForceListener());
        return bottomPanel;
    }

    protected Attribute[] getAttributes( String type)
    {
        AttributeMaps attrMaps = getDataModel().getAttributeMap();
        return attrMaps.getAttributeArray( type);
    }

    public CardProvAlarmsBehaviorPane( String l, TabbedView c) {
        this( l, c, (ModuleModel)c.getUiModel());
    }

    /**
     * Three levels above the card model must be an EntityModel, or the cast fails here. Column
     * preferences are loaded now, before any columns are set up.
     */
    public CardProvAlarmsBehaviorPane( String l, TabbedView c, ModuleModel cardModel)
    {
        super(l, c, new CardProvAlarmsTableModel(cardModel), true);
        registerWithModel();
        TablePropertyMgr.getColumnPrefs(this.table, getClass().getName());
        this.cardModel = cardModel;
        shelfModel = (EntityModel)this.cardModel.getParent().getParent().getParent();
        _inited = false;
    }

    /**
     * Runs once, from the first setShowing.
     */
    private void init()
    {
        _inited = true;
        profileComboBox = new JComboBox();
        forceComboBox = new JComboBox();
        initializeComboBox();
        initializeTableColumns();
        // Needs at least one profile name, because JComboBox rejects index 0 when the list is
        // empty.
        forceComboBox.setSelectedIndex(0);

        setDefaultPrivilegeLevel( SecurityLevel.PROVISIONING);
        enableComponent( forceComboBox);
        enableComponent( forceButton);

        JPanel parentPanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 5, 0));
        parentPanel.add( parentProfileLabel);
        add (parentPanel, BorderLayout.NORTH);

        add (createBottomPanel(), BorderLayout.SOUTH);

        // Listening starts only after the combo boxes and columns exist. The model's init then
        // runs again: it reallocates the row caches and reloads the profile list.
        getDataModel().addTableModelListener(this);
        getDataModel().init();

        // Registers the shelf with the pane's observable manager; dispose removes it again.
        getObservableManager().addObservable( shelfModel);
    }

    public void enteringPage() throws Exception
    {
        super.enteringPage();

        // Load up the column order, width information
        // Important that this is AFTER the table has been set up
        TablePropertyMgr.getColumnPrefs(this.table, getClass().getName());
    }

    public void leavingPage() throws Exception
    {
        TablePropertyMgr.setColumnPrefs(this.table, getClass().getName());
        super.leavingPage();
    }

    public void dispose()
    {
        // Saves column preferences before the superclass disposes the table.
        getObservableManager().removeObservable( shelfModel);
        if (profileComboBox != null)
        {
            profileComboBox.removeAllItems();
            profileComboBox = null;
        }
        if (forceComboBox != null)
        {
            forceComboBox.removeAllItems();
            forceComboBox = null;
        }
        // Store the column order, width information
        TablePropertyMgr.setColumnPrefs(this.table, getClass().getName());
        super.dispose();
    }

    /**
     *  Builds the pane contents and registers the observables the first time
     *  the pane is shown.
     */
    @Override
    public void setShowing (boolean show)
        throws Exception
    {
        if (!_inited)
            init();
        super.setShowing( show);
    }

    protected void refreshMyLines( Object arg)
    {
        // Only module updates that concern line models rebuild the port rows; any other message is
        // ignored.
        if( arg instanceof ModuleModelUpdate)
        {
            if (((ModuleModelUpdate)arg).isLineModelUpdate())
                getDataModel().refreshMyPorts();
        }
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.CardProvAlarmsBehaviorPane;
    } //end getHelpID()
}
