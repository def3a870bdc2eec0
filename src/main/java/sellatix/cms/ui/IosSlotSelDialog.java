/*
 * Modal chooser for an IOS session: the user picks a node that has IOS modules, then one of its
 * slots. The constructor gathers such nodes sorted by name and preselects a preferred node. It
 * then fills the slot list for the current node and blocks in a modal option dialog, after which
 * callers read isOk and getModuleModel. Both combo boxes hold two-element rows of display text and
 * model object, drawn by NodeSlotRenderer. Choosing a node repopulates the slot box through
 * itemStateChanged.
 */
package sellatix.cms.ui;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListCellRenderer;

class IosSlotSelDialog implements ItemListener {

    private static final String QUESTION_ICON_STR = 
        "/images/icons/question32.gif";
    private static final ImageIcon QUESTION_ICON =
        new ImageIcon(IosSlotSelDialog.class.getResource(QUESTION_ICON_STR));

    private Frame parent;
    private JComboBox nodeCB;
    private JComboBox slotCB;
    private IModuleModel moduleModel;
    /**
     * Set only when the dialog closes with OK. It stays false when no node qualifies and the
     * dialog is never shown.
     */
    private boolean ok = false;

    public static final SDebug db =
        new SDebug("IosSlotSelDialog");

    public IosSlotSelDialog(Frame parent, INodeModel selNode) {
        this.parent = parent;

        Object[][] itemData = getItemData();
        // With no qualifying node the user gets an error and no dialog, so isOk stays false and
        // getModuleModel returns null.
        if (itemData == null) {
            ErrorMsg.displayError(parent, NEMC.EID_UNABLE_LOCATE_IOS_CARD_NODE);
            return;
        }
        nodeCB = new JComboBox(itemData);
        nodeCB.setRenderer(new NodeSlotRenderer());
        nodeCB.addItemListener(this);
        slotCB = new JComboBox();
        slotCB.setRenderer(new NodeSlotRenderer());

        if (selNode != null) {
            setPreferredNode(selNode);
        }
        
        // Fired by hand because setPreferredNode raises an item event only if it changes the
        // selection. This call fills the slot box for whichever node is selected now.
        itemStateChanged(new ItemEvent(nodeCB, ItemEvent.ITEM_STATE_CHANGED,
                                       nodeCB.getSelectedItem(),
                                       ItemEvent.SELECTED));
        show(); //show UI
    }

    /**
     * the preferred node is usually determined by selected node at 
     * the component tree panel
     */
    private void setPreferredNode(INodeModel node) {
        if (node == null) return;

        for (int i=0; i < nodeCB.getItemCount(); i++) {
            Object[] row = (Object[])nodeCB.getItemAt(i);
            // Matched by identity against the row's model object. If no row matches, the combo
            // keeps its default first item.
            if (row != null && row[1] == node) {
                nodeCB.setSelectedIndex(i);
                break;
            }
        }
    }

    private void show() {
        Object[] elementList = new Object[] {new JLabel("Select Node for IOS Session"),
                                             nodeCB,
                                             new JLabel("Select Slot"),
                                             slotCB};
        JOptionPane optionPane = new JOptionPane(elementList,
                                                 JOptionPane.QUESTION_MESSAGE,
                                                 JOptionPane.OK_CANCEL_OPTION,
                                                 QUESTION_ICON);
        
        JDialog dialog = optionPane.createDialog(parent, "Select Node and Slot");
        dialog.show();
        // getValue is null when the dialog is closed without a button; otherwise it is the Integer
        // of the pressed option.
        if (optionPane.getValue() != null) {
            if (((Integer)optionPane.getValue()).intValue() == JOptionPane.OK_OPTION) {
                Object[] row = (Object[])slotCB.getSelectedItem();
                if (row != null) {
                    moduleModel = (IModuleModel)row[1];
                }
                // ok is set even when no slot row is selected, which leaves moduleModel null.
                ok = true;
            }
        }
    }

    public void itemStateChanged(ItemEvent e) {
        // Events from any other source are ignored, and nothing happens while no node is selected.
        if (e.getSource() != nodeCB) return;

        if (nodeCB.getSelectedIndex() >= 0) {
            populateSlotCB((INodeModel)((Object[])nodeCB.getSelectedItem())[1]);
        }
    }

    public boolean isOk() {
        return ok;
    }

    public IModuleModel getModuleModel() {
        return moduleModel;
    }

    private void populateSlotCB(INodeModel node) {
        // Guards against a call before slotCB exists. For an uninitialised node, the previous slot
        // entries remain.
        if (slotCB == null || node.isInited() == false) {
            return;
        }

        if (slotCB.getItemCount() > 0) {
            slotCB.removeAllItems();
        }
        
        IModuleModel[] modList = node.getIosModuleList();
        for (int i=0; i < modList.length; i++) {
            Object[] row = new Object[2];
            // The slot label comes from the entity cell renderer that the element factory provides
            // for this node.
            row[0] = ElementFactoryFinder.getElementFactory(node).
                            createEntityCellRenderer(modList[i]).
                            getString(modList[i], null);
            row[1] = modList[i];
            slotCB.addItem(row);
        }
    }

    /**
     * this look-multi-dimensional array is really for the JComboBoxes
     * goofyness
     */
    private Object[][] getItemData() {
        //get only nodes with ios slot data
        Iterator it = Network.instance().getElements().iterator();
        TreeMap sortedMap = new TreeMap();
        while (it.hasNext()) {
            INetElement e = (INetElement)it.next();
            if (e.getNodeModel().isInited() &&
                e.getNodeModel().getIosModuleList().length > 0) {
                // Keyed by name, so rows come out sorted by name, and a later node with the same
                // name replaces an earlier one.
                sortedMap.put(e.getNodeModel().getName(), e.getNodeModel());
            }
        }
        if (sortedMap.size() == 0) return (Object[][]) null;
        Object[][] data = new Object[sortedMap.size()][2];
        Object[] keys = sortedMap.keySet().toArray();
        for (int i=0; i < keys.length; i++) {
            data[i][0] = keys[i]; //node name
            data[i][1] = sortedMap.get(keys[i]); //node object
        }
        return data;
    }

    class NodeSlotRenderer extends JLabel implements ListCellRenderer {
        public NodeSlotRenderer() {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus)
        {
            Object[] obj = (Object[])value;
            try {
                // A null row throws inside the try and is ignored, which leaves the label with its
                // previous text.
                this.setText(((String)obj[0]).toString());
            } catch (Exception e) {}
            // Selected rows use the list's selection background with white text; other rows are
            // black on white.
            setBackground(isSelected ? list.getSelectionBackground() : Color.white);
            setForeground(isSelected ? Color.white : Color.black);
            return this;
        }
    }
}
