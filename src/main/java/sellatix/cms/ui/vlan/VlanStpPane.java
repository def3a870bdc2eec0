package sellatix.cms.ui.vlan;

import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.INodeShelfModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.IAsyncObserver;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

public class VlanStpPane extends AbstractPane implements ActionListener,
        Runnable, IAsyncObserver {
    private JPanel watchPanel;

    private JButton refreshButton;

    private JButton closeButton;

    private JLabel refreshLabel;

    private static SDebug db = new SDebug("VlanStpPane");

    private VlanStpDataSource dataSource;
    private SortableRowTableModel tableModel;
    
    /**
     * vlans to preselect 
     */
    private IVlanModel[] preselVlans;
    
    /**
     * Dialog to close (if any)
     */
    private JDialog closeDialog;

    /**
     * What to set the refresh label value to from the non-gui threads
     */
    private String refreshLabelText;
    
    private boolean presel;
    
    /**
     * Standard case: pane inside a tabbed view
     * 
     * @param name name for this pane
     * @param parent tabbed view holding the node or shelf model
     */
    public VlanStpPane(String name, TabbedView parent) {
        super(name, null, parent);
        // A null parent is rejected; the parent's ui model must be a shelf model or a node model.
        if (parent != null) {
            IEtherBridgeModel etherbridge;
            if (parent.getUiModel() instanceof INodeShelfModel)
                etherbridge = ((INodeShelfModel)parent.getUiModel()).getEtherBridgeModel();
            else {
                INodeModel node = (INodeModel)parent.getUiModel();
                
                etherbridge = node.getEtherBridgeModel();
            }
                
            init(etherbridge, null, null);
        } else
            throw new IllegalArgumentException();
    }

    public VlanStpPane(JDialog closeDlg, IEtherBridgeModel etherBridge, IVlanModel[] vlans) {
        super("VlanStpPane", null, null);
        init(etherBridge, vlans, closeDlg);
    }
    
    private void init(IEtherBridgeModel etherbridge, IVlanModel[] vlans, JDialog closeDlg) {
        uiToolkit = etherbridge.getNodeModel().getUiToolkit();
        
        this.setLayout(new BorderLayout());
        
        // Preselection mode when at least one vlan is passed; it decides the column layout and the
        // preference key.
        presel = vlans != null && vlans.length > 0;
        
        // build the table..
        ColumnRenderer[] renderers = VlanStpColumnRenderer.createTableRenderers();
        
        dataSource = new VlanStpDataSource(etherbridge);
        // The table reads rows through the data source, so a refresh replaces what it shows.
        tableModel = new SortableRowTableModel(dataSource,
                renderers);
        table = new UTable(tableModel);
        
        tableModel.initTable(table);
        
        add(new UScrollPane(table));
        
        createButtonPanel(closeDlg);

        preselVlans = vlans;
        // Without preselection, the first column (the selected flag) is removed from view and
        // multi-row selection is allowed.
        if (!presel) {
            TableColumn col = table.getColumnModel().getColumn(0);
            table.getColumnModel().removeColumn(col);
            
            // enable multi-selection
            table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);;
        } else {
            // In preselection mode the first column stays, showing which rows match the requested
            // vlans.
            add(new JLabel("Selected entries use one or more of the VLANS requested for the circuit creation/edition"), BorderLayout.NORTH);
        }
    }
    
    /**
     * Creates the button panel.
     */
    private void createButtonPanel(JDialog closeDlg) { 
        CSHelpButtonPane buttonPane = new CSHelpButtonPane(NetCSHelpConst.VlanStpPane);
        
        refreshButton = new JButton("Refresh");
        refreshButton.addActionListener(this);
        
        refreshLabel = new JLabel(" ");
        
        buttonPane.addLeft(refreshButton);
        
        // The Close button only exists when a dialog is given; closeButton stays null otherwise.
        if (closeDlg != null) {
            closeButton = new JButton("Close");
            closeButton.addActionListener(this);
            buttonPane.addRight(closeButton);
            
            closeDialog = closeDlg;
        }
        
        buttonPane.addRight(refreshLabel);
        
        add(buttonPane, BorderLayout.SOUTH);

    }

    /**
     * @return CSHelpID. This page's help id.
     */
    public CSHelpID getHelpID() {
        return NetCSHelpConst.VlanStpPane;
    }

    /**
     * Updates refresh label given date (or shows a retrieving message if
     * date is null)
     * 
     *  @param refreshDate refresh date to show if != null
     */
    public void updateRefreshLabel(Date refreshDate) {
        if (refreshDate != null) {
            refreshLabelText = "Refreshed:" + getFormattedDateTime(refreshDate);
        } else {
            refreshLabelText = "Retrieving VLAN and Spanning Tree data from node...";
        }
        
        // Label text must be set on the event thread. Background callers post this pane to the
        // event queue; the text is stored in a field first.
        if (SwingUtilities.isEventDispatchThread()) run();
        else  SwingUtilities.invokeLater(this);
    }
    
    /**
     * Handles ActionEvents from the refresh and close buttons.
     * 
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        e.getActionCommand();

        try {
            // The wait cursor only covers starting the refresh; loading itself runs on another
            // thread.
            uiToolkit.setCursor(Cursor.WAIT_CURSOR);

            if (source == refreshButton) {
                refresh();
            } else if (source == closeButton) {
                closeDialog.dispose();
            }
        } catch (Exception ex) {
            SDebug.printStackTrace(ex);
        } finally {
            uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    public void enteringPage() throws Exception {
        // Column preferences are kept apart for preselect and plain mode, since plain mode hides
        // the first column.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName() + "-" + presel); 
        refresh();
    }

    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName() + "-" + presel);
    }

    /**
     * Disables the refresh button and starts an asynchronous reload of the
     * data source; this pane is notified when it completes.
     */
    public void refresh() {
        // Disabled until asyncUpdate runs, to limit overlapping refreshes.
        refreshButton.setEnabled(false);
        
        updateRefreshLabel(null);
        
        dataSource.refresh(this);
    }

    /**
     * Destroy any references This must be called when the window containing
     * this component is closed.
     * 
     */
    public void destroy() {
        if (null != table) {
            // Saved under a key without the presel suffix, unlike leavingPage.
            TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        }

        if(null != refreshButton) {
          refreshButton.removeActionListener( this );
        }
        watchPanel = null;
        refreshButton = null;
        refreshLabel = null;

        super.destroy();
    }

    /**
     * Compute table selection: entries that use none of the preselected vlans
     * have the selected flag at false, entries that use at least one are set to true.
     *
     */
    private void updateTableSelection() {
        if (db.on()) {
            db.println("updateSelection preselVlans=" + preselVlans);
            if (preselVlans != null) {
                for(int i=0; i<preselVlans.length; i++) {
                    db.println("   " + i + "=" + preselVlans[i].getName()  + "/" + preselVlans[i].getId());
                }
            }
        }
        // Does nothing in plain mode, where preselVlans is null.
        if (preselVlans != null) {
            for(int i=0; i<dataSource.getRowCount(); i++) {
                VlanStpEntry entry = (VlanStpEntry)dataSource.getObjectAtRow(i);
                IVlanModel[] vlans = entry.getVlans();
                
                boolean selected = false;
                
                for(int j=0; j<preselVlans.length; j++) {
                    int selVlanId = preselVlans[j].getId();

                    for(int k=0; k<vlans.length; k++) {
                        // match either the same model instance or the same vlan id
                        if (preselVlans[j] == vlans[k] || selVlanId == vlans[k].getId()) {
                            selected = true;
                            break;
                        }
                    }
                    
                    if (selected)
                        break;
                }
                
                entry.setSelected(selected);
                
                if (db.on())
                    db.println("updateSelection " + entry + " sel=" + selected);
            }   
            
            // Redraws the table so the changed selected flags show.
            dataSource.changed();
        }
    }
    
    /**
     * Sets the label. Called from updateRefreshLabel, directly or through
     * {@link javax.swing.SwingUtilities#invokeLater(Runnable)}.
     * Do not call this directly.
     */
    public void run() {
        refreshLabel.setText(refreshLabelText);
    }

    /**
     * Called on the data source thread, not the event thread; the updates are posted to the
     * event thread through invokeLater.
     */
    public void asyncUpdate(Object obj, JobStatus job) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                updateTableSelection();
                
                updateRefreshLabel(new Date());
                
                 refreshButton.setEnabled(true);
            }
        });
    }
}
