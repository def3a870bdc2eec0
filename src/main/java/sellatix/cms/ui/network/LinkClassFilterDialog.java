/*
 * Shows a modal dialog in which the user checks or unchecks each link class in the network map's
 * current scope, and saves those choices. The constructor builds a checkable list and OK/Cancel
 * buttons, then fills the list from the map's link classes and the display states already saved
 * for that scope. Pressing OK writes one display state per class through MapPersist and sets the
 * flag that isOk reports. Cancel or closing the window only disposes the dialog. Because the
 * dialog is modal, the constructor's setVisible(true) blocks until it is disposed, so a caller can
 * read isOk as soon as construction returns.
 */
package sellatix.cms.ui.network;

import sellatix.util.gui.CheckableItem;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListModel;

public class LinkClassFilterDialog extends JDialog implements ActionListener {
    private static final String TITLE = "Link Filter ";
    private static final String OK = "OK";
    private static final String CANCEL = "Cancel";
    private static final int MARGIN = 5;    // pixels

    private JButton okButton, cancelButton;
    private CheckableList ckList;
    /**
     * Becomes true only after OK is pressed and every state has been saved; it stays false for
     * Cancel or a window close.
     */
    private boolean ok = false;
    private NetworkMap netMap;

    /**
     * These values are saved as strings ("1" or "2"); when the list is filled, any stored state
     * other than DISPLAY_STATE shows the class unchecked.
     */
    public static final int DISPLAY_STATE = 1;
    public static final int HIDDEN_STATE  = 2;

    public LinkClassFilterDialog(NetworkMap netMap) {
        super(JOptionPane.getFrameForComponent(netMap), TITLE, true);

        this.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                dispose();
            }
        });

        this.netMap = netMap;
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(getListPanel(), BorderLayout.CENTER);
        c.add(getButtonPanel(), BorderLayout.SOUTH);
        // This must run after getListPanel, because it fills ckList, which getListPanel creates.
        populateLB();

        pack();
        setLocationRelativeTo(netMap);
        setVisible(true);
    }

    // Panel holding the checkable list of link classes
    private JPanel getListPanel() {
        JPanel pnl = new JPanel(new BorderLayout());
        pnl.setBorder(BorderFactory.createEmptyBorder(MARGIN,MARGIN,MARGIN,MARGIN));

        ckList = new CheckableList();
        ckList.setVisibleRowCount(6);

        pnl.add(new JLabel("Select to show/Unselect to hide:"), BorderLayout.NORTH);
        pnl.add(new UScrollPane(ckList), BorderLayout.CENTER);

        return pnl;
    }

    private JPanel getButtonPanel() {
        JPanel pnl = new JPanel();
        pnl.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));

        pnl.add(okButton = makeActionButton(OK));
        pnl.add(cancelButton = makeActionButton(CANCEL));

        return pnl;
    }

    private JButton makeActionButton(String s) {
        JButton b = new JButton(s);
        b.addActionListener(this);
        return b;
    }

    public void actionPerformed(ActionEvent ev) {
        // Any other source, such as the Cancel button, skips saving and only disposes, so the
        // stored states stay unchanged.
        if(ev.getSource() == okButton) {
            persistDisplayStates();
            ok = true;
        }
        dispose();
    }

    boolean isOk() { return ok; }

    // Populate the JList of link class depending on network view scope (DWDM, TDM, or all)
    private void populateLB() {
        TreeMap linkClasses = netMap.getLinkClassesWithinScope();   // sorted linkclass name to type map
        String scope = netMap.getNetworkViewScope();
        TreeMap lcDspStates = MapPersist.getLinkClassDisplayStates(scope);
        setTitle(TITLE + "("+scope+")");

        ArrayList checkableItems = new ArrayList();
        Map.Entry entry;
        for(Iterator iEnt = linkClasses.entrySet().iterator(); iEnt.hasNext(); ) {
            // A class with no stored state for this scope starts checked (shown).
            boolean isSelected = true;
            entry = (Map.Entry)iEnt.next();
            String linkClass = (String)entry.getKey();
            if(lcDspStates.containsKey(linkClass)) {
                if(entry.getValue() instanceof Integer) {   // Just paranoid, should be always Integer
                    int state = ((Integer)lcDspStates.get(linkClass)).intValue();
                    if(state != DISPLAY_STATE) isSelected = false;
                }
            }
            checkableItems.add(new CheckableItem(linkClass, isSelected));
        }
        // Items are sorted by their displayed name, for example DCC, GCC, OTS, PPC, Server Trail,
        // so the order does not depend on how the list was built.
        if(checkableItems.size() > 1) {
            Collections.sort(checkableItems, new Comparator() {
                public int compare(Object o1, Object o2) {
                    CheckableItem i1 = (CheckableItem)o1;
                    CheckableItem i2 = (CheckableItem)o2;
                    return i1.toString().compareTo(i2.toString());
                }
            });
        }
        ckList.setListData((CheckableItem[])checkableItems.toArray(new CheckableItem[0]));
    }

    // Store Display state of each individual link classes, and let network map display filter link
    // accordingly.
    void persistDisplayStates() {
        ListModel model = ckList.getModel();
        String netScope = netMap.getNetworkViewScope();
        for(int i=0; i<model.getSize(); i++) {
            CheckableItem item = (CheckableItem)model.getElementAt(i);
            int state = (item.isSelected()) ?  DISPLAY_STATE : HIDDEN_STATE;
            // Each item is saved under its class name and the current scope, so the same class can
            // have different states in the TDM, DWDM and All views.
            MapPersist.saveLinkClassDisplayState(item.toString(), netScope, String.valueOf(state));
        }
    }
}
