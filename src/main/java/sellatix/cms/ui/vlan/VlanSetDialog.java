/*
 * Modal dialog listing every VLAN known to the shared VlanSetManager, sorted with
 * NetVlanInfoComparator, with buttons to open the creation dialog, delete the selected VLANs, or
 * close. Building the content pane registers the dialog as an observer of the manager and fills
 * the list. Each manager notification rebuilds the list on the Swing event thread, and dispose
 * removes the observer again.
 */
package sellatix.cms.ui.vlan;

import sellatix.cms.model.IVlanModel;
import sellatix.cms.topo.ITopology;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NetVlanInfoCellRenderer;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.cms.vlan.NetVlanInfoComparator;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Establishes and maintains the VLAN Definitions Dialog.
 */
public class VlanSetDialog extends UDialog implements ActionListener, Observer {

    public static final String TITLE = "All VLANs";
    public static final String CREATE = "Create...";
    public static final String DELETE = "Delete...";
    public static final String CLOSE  = "Close";

    private JButton createButton, deleteButton, closeButton;
    private static VlanSetManager vsm = VlanSetManager.instance();

    private DefaultListModel vlanListModel;
    private JList vlanList;
    private static int LIST_ROW_COUNT = 6;
    
    public static VlanSetDialog instance(Frame frame){
        return new VlanSetDialog(frame);
    }
    
    private VlanSetDialog(Frame frame){
        super(frame, TITLE, true);
    }

    protected void initContentPane(JPanel mainPanel, Object windowPlacement){
        mainPanel.add(getMainPanel(), BorderLayout.CENTER);
        mainPanel.add(getButtonPanel(), BorderLayout.SOUTH);
        vsm.addObserver(this);
        refreshList();
    }

    private JComponent getMainPanel(){
        vlanListModel = new DefaultListModel();
        vlanList = new JList(vlanListModel);
        vlanList.setCellRenderer(new NetVlanInfoCellRenderer());
        // The prototype string gives every row a fixed size, so the list need not measure each
        // entry.
        vlanList.setPrototypeCellValue("Administration (42)");
        vlanList.setVisibleRowCount(LIST_ROW_COUNT);
        return new UScrollPane(vlanList);        
    }

    private JPanel getButtonPanel(){
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        p.add(createButton = makeActionButton(CREATE));
        p.add(deleteButton = makeActionButton(DELETE));
        p.add(closeButton  = makeActionButton(CLOSE));
        return p;
    }

    private void refreshList(){
        // The comparator fixes the display order; entries it reports as equal are kept only once.
        Set<NetVlanInfo> nvis = new TreeSet<NetVlanInfo>(new NetVlanInfoComparator());
        nvis.addAll(VlanSetManager.instance().allNetVlansList());
        // Resizing and then overwriting in place reuses the model: a shorter list drops the
        // surplus rows at the end, and a longer one gains rows that the loop fills.
        vlanListModel.setSize(nvis.size());
        int i = 0;
        for(NetVlanInfo nvi: nvis){
            vlanListModel.setElementAt(nvi, i++);            
        }
    }
    
    private JButton makeActionButton(String buttonName){
        JButton button = new JButton(buttonName);
        button.addActionListener(this);
        return button;
    }

    public void actionPerformed (ActionEvent ev) {
        Object source = ev.getSource();
        if    (source == createButton) {
            // The creation dialog is modal; if the manager then notifies its observers, update
            // refreshes this list.
            VlanCreationDialog.instance(this).show();
        }
        else if (source == deleteButton) {
            deleteSelectedVlans();
        }
        else if (source == closeButton) {
            dispose();
        }        
    }

    /**
     * Stops observing the VLAN set manager before disposing the dialog.
     */
    public void dispose(){
        // Without this, the manager would keep a reference to the closed dialog and keep
        // refreshing its list.
        vsm.deleteObserver(this);
        super.dispose();
    }

    private void deleteSelectedVlans(){
        ListSelectionModel lsm = vlanList.getSelectionModel();    
        if(lsm.isSelectionEmpty()) {
            ErrorMsg.displayError(this, NEMC.EID_NO_VLANS_SELECTED);
            return;
        }
        // Selected rows lie only between the lowest and highest selected index, so the loop below
        // scans just that range and checks each index.
        int minIndex = lsm.getMinSelectionIndex();
        int maxIndex = lsm.getMaxSelectionIndex();

        boolean result = SellatixDialog.yesNoDialog(this, 
            "Really delete selected VLAN" + (minIndex < maxIndex? "s?" : "?"), "Delete VLANs");
            
        if(!result) return;
        StringBuffer errorMessage = new StringBuffer();
        for(int i = minIndex; i <= maxIndex; i++){
            if(lsm.isSelectedIndex(i)){
                NetVlanInfo nvi = (NetVlanInfo)vlanListModel.getElementAt(i);
                IVlanModel vlan = nvi.vlan;
                // The default VLAN is never deleted; an error is shown for it, and the remaining
                // rows are still processed.
                if(vlan.getId() == VlanSetManager.DEFAULT_VLAN_ID){
                    ErrorMsg.displayError(this, NEMC.EID_CANNOT_DELETE_DEFAULT_VLAN);
                    continue;
                }
                try{
                    ITopology topo = (ITopology)Network.instance().getTopologyMap().get(new Integer(nvi.topoId));
                    vsm.deleteVlan(vlan, topo);
                    // JList shifts its selection model when model rows are removed, so the next
                    // row and its selection state both move to index i; decrementing i makes the
                    // loop examine that index again.
                    vlanListModel.removeElementAt(i);
                    i--;
                }
                catch(Exception ex){
                    errorMessage.append(NetVlanInfoCellRenderer.getString(nvi, false));
                    errorMessage.append(": ");
                    errorMessage.append(ex.getMessage());
                    errorMessage.append("\n");
                }
            }
        }
        if(errorMessage.length() > 0){
            ErrorMsg.displayError(this, NEMC.EID_ERROR_DELETING_VLANS_PARAM_1, errorMessage.toString());
        }
        lsm.clearSelection();
    }

    /**
     * Refresh the list when a vlan definition changes.
     */
    public void update(Observable o, Object arg){
        // Notifications may arrive on any thread, so the rebuild is queued onto the Swing event
        // thread.
        if(o instanceof VlanSetManager){
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    refreshList();
                }
            });
        }
    }
}
