/*
 * Shows and edits one OSI router: its system ID, its enabled flag and a list of up to three area
 * addresses, where the first entry is the primary one. The constructor takes the router, subnet
 * and OSI models from the delegate and builds the controls, then setSelectedRouter picks a router
 * and refreshFromModel copies its state into them. Add and Edit open OsiAreaAddressDialog with
 * this pane, while doAdd, doEdit and Delete change only the list model. Every list entry carries a
 * one-character marker that each read strips off. onValidate checks the enable ordering between
 * routers, and applyChangesToModel pushes the differences back into the router model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.RouterModel;
import sellatix.cms.model.SubnetModel;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is a pane that is used for viewing and editing the router
 * MAA's, system ID, and enable/disable of a single OSI router.
 * 
 */
public class OsiRouterEditPane extends JPanel implements ActionListener,
        ListSelectionListener
{

    public OsiRouterEditPane(NodeModelDelegate del)
    {
        // The three models are read again later by onValidate and applyChangesToModel, and
        // destroy() clears them.
        routerModel = del.getRouterModel();
        subnetModel = del.getSubnetModel();
        osiModel = del.getOsiModel();
        init();
    }

    private void init()
    {
        // selectedRouter is still null while the constructor runs, so the title reads "Router 1"
        // until setSelectedRouter sets it again.
        setBorder(BorderFactory.createTitledBorder("Router "
                + (selectedRouter != null ? Integer
                        .toString(selectedRouter.routerNumber) : "1")));
        // createAreaAddrRow must run here because it creates the list model, the list and the
        // buttons that every other method uses.
        Box vb = Box.createVerticalBox();
        vb.add(createSysIdRow());
        vb.add(Box.createVerticalGlue());
        vb.add(createEnabledRow());
        vb.add(Box.createVerticalGlue());
        vb.add(createAreaAddrRow());
        add(vb);
    }

    protected void setSelectedRouter(sRouter sr)
    {
        selectedRouter = sr;
        // Only router 1 puts the asterisk on its first entry, so only for router 1 does the label
        // explain that mark.
        if (selectedRouter != null && selectedRouter.routerNumber == 1)
            nsapImpactLB.setText(NSAP_IMPACT);
        setBorder(BorderFactory.createTitledBorder("Router "
                + (selectedRouter != null ? Integer
                        .toString(selectedRouter.routerNumber) : "1")));

        // refreshFromModel reads the router's fields, so the pane shows nothing useful until a
        // router has been set here.
        refreshFromModel();
    }

    private void showAddDialog()
    {
        // Here the second argument is true; showEditDialog builds the same dialog class with
        // false.
        OsiAreaAddressDialog areaAddrDialog = new OsiAreaAddressDialog(this,
                true);
        areaAddrDialog.show();
        areaAddrDialog.dispose();

    }

    private void showEditDialog()
    {
        OsiAreaAddressDialog areaAddrDialog = new OsiAreaAddressDialog(this,
                false);
        String str = (String) areaAddrList.getSelectedValue();
        int sel = areaAddrList.getSelectedIndex();
        // Edit is enabled only when helpEnable sees a selected index above -1, so a selected value
        // exists here, and its one-character marker is cut off before the dialog shows it.
        areaAddrDialog.setAreaAddress(str.substring(ASTERISK.length()));
        areaAddrDialog.show();
        areaAddrDialog.dispose();
    }

    protected void doAdd(String newStr) throws Exception
    {
        // Once the list holds MAX_MAA (3) entries, the string is neither checked nor added, and no
        // error is raised.
        if (areaAddrListModel.getSize() < MAX_MAA)
        {
            // do this just to validate the string
            OsiHelper.getAreaAddressBytes(newStr);
            // An invalid string has already thrown from getAreaAddressBytes, so the list only ever
            // receives strings that parse. An added entry gets the space marker.
            areaAddrListModel.addElement(SPACE
                    + OsiHelper.formatAreaAddressString(newStr));
        }
        helpEnable();
    }

    protected void doEdit(String newStr) throws Exception
    {
        db.fine("actionPerformed(): editing " + areaAddrList.getSelectedIndex());
        int selectedIndex = areaAddrList.getSelectedIndex();
        String curStr = (String) areaAddrList.getSelectedValue();
        curStr = curStr.substring(ASTERISK.length());
        // Need to replace \\. with "" to get rid of all periods.
        // Otherwise the code won't catch the case where you change
        // the string to just one period.
        if (newStr.replaceAll("\\.", "").equals(curStr.replaceAll("\\.", "")))
            return;

        // Make sure they are not replacing the selected MAA with
        // an already exisiting MAA in the list.
        for (int i = 1; i < areaAddrListModel.getSize(); i++)
        {
            String currentValue = normalize(((String) areaAddrListModel.get(i))
                    .substring(ASTERISK.length()));
            String newValue = normalize(newStr);
            if (currentValue.equals(newValue))
            {
                throw new Exception("Changing to an existing MAA not allowed.");
            }
        }

        // Removing and then inserting at the same index keeps the entry's position. Router 1's
        // first entry gets its asterisk back.
        areaAddrListModel.remove(selectedIndex);
        String prefix = (selectedIndex == 0
                && selectedRouter.routerNumber == 1) ? ASTERISK : SPACE;
        areaAddrListModel.insertElementAt(prefix
                + OsiHelper.formatAreaAddressString(newStr), selectedIndex);
        // With the selection cleared, helpEnable turns Edit and Delete off until the user picks an
        // entry again.
        areaAddrList.clearSelection();
        helpEnable();
    }

    private void removeSelectedMAA() {
        // helpEnable enables Delete only for index 1 and above, so this button never removes the
        // primary entry.
        if (areaAddrList.getSelectedIndex() > -1) {
            db.fine("actionPerformed(): removing "
                    + areaAddrList.getSelectedIndex());
            areaAddrListModel.remove(areaAddrList.getSelectedIndex());
            areaAddrList.clearSelection();
        }
        helpEnable();
    }

    public void actionPerformed(ActionEvent evt)
    {
        Object src = evt.getSource();
        // The checkbox only updates the buttons; the router model changes only when
        // applyChangesToModel runs.
        if (src.equals(enabledCB))
        {
            helpEnable();
        }
        else if (src.equals(maaAddB))
        {
            showAddDialog();
        }
        else if (src.equals(maaEditB))
        {
            showEditDialog();
        }
        else if (src.equals(maaDeleteB))
        {
            removeSelectedMAA();
        }
    }

    public void valueChanged(ListSelectionEvent e)
    {
        db.fine("valueChanged()");
        // Intermediate events are skipped while a selection is still being adjusted, so the
        // buttons update once per finished change.
        if (!e.getValueIsAdjusting())
        {
            helpEnable();
        }
    }

    /**
     * Router 1 must stay enabled while any router from 2 up to the router count is enabled, and no
     * router above 1 may be enabled while router 1 is disabled. Example: with three routers where
     * only router 3 is also enabled, unchecking router 1 throws a message that names router 3.
     */
    public void onValidate() throws Exception
    {
        if (selectedRouter.routerNumber == 1 && enabledCB.isSelected() == false)
        {
            for (int i = 2; i <= routerModel.getOsiRouters().length; i++)
            {
                if (routerModel.getEnabled(i))
                {
                    throw new Exception("Router #" + 1
                            + " may not be disabled until router #" + i
                            + " is disabled.");
                }
            }
        }
        else if (selectedRouter.routerNumber > 1
                && enabledCB.isSelected() == true
                && routerModel.getEnabled(1) == false)
        {
            throw new Exception("Router #" + selectedRouter.routerNumber
                    + " may not be enabled until router #1 is enabled.");
        }
    }

    /**
     * Apart from helpEnable, which checks for nulls, the other methods dereference these fields,
     * so the pane cannot be used after this call.
     */
    public void destroy()
    {
        selectedRouter = null;
        routerModel = null;
        subnetModel = null;
        osiModel = null;
        enabledCB = null;
        areaAddrList = null;
        areaAddrListModel = null;
        maaAddB = null;
        maaEditB = null;
        maaDeleteB = null;
    }

    /*
     * Trims the specified string and returns it formatted as an area
     * address.
     */
    String normalize(String nsapStr)
    {
        // List entries and strings built from address bytes go through the same trim-and-format
        // step, so they compare as equal strings.
        nsapStr = nsapStr.trim();
        return OsiHelper.formatAreaAddressString(nsapStr);
    }

    public void applyChangesToModel() throws Exception
    {
        try {
            // In routing mode 1, enabling this router requires every other enabled router to hold
            // the same addresses in the same order. Example: [A,B] against [B,A] fails. On a
            // mismatch, an error is shown and nothing is applied, including the enable flag.
            if (osiModel.getRoutingMode() == 1
                    && enabledCB.isSelected()) {
                sRouter[] routerList = routerModel.getRouterList();
                boolean areaEquals = true;
                for (int i = 0; i < routerList.length; i++) {
                    if (routerList[i].routerNumber != selectedRouter.routerNumber
                            && routerList[i].enabled) {
                        // A different count ends the whole scan at once. A value mismatch ends
                        // only the inner loop, but areaEquals stays false.
                        int routerAddrLength = routerList[i].addrList.length;
                        if (routerAddrLength == areaAddrListModel.getSize()) {
                            for (int j = 0; j < routerAddrLength; j++) {
                                if (!OsiHelper.getAreaAddressString(
                                        routerList[i].addrList[j]).equals(
                                        normalize(((String) areaAddrListModel
                                                .get(j))
                                                .substring(ASTERISK.length())))) {
                                    areaEquals = false;
                                    break;
                                }
                            }
                        } else {
                            areaEquals = false;
                            break;
                        }
                    }
                }
                if (!areaEquals) {
                    ErrorMsg.displayError(this, EMC.EID_OSI_AREA_NOT_SAME);
                    return;
                }
            }

            // The enable flag is applied before any address change. When disabling a router that
            // still has subnets, answering No returns before any address is touched.
            if (selectedRouter.enabled != enabledCB.isSelected()) {
                if (enabledCB.isSelected() == false
                        && subnetModel.getSubnetList(selectedRouter.routerNumber).length > 0
                        && !SellatixDialog.yesNoDialog(this, 
                            ErrorMsg.getString(EMC.WID_OSI_ROUTER_HAS_SUBNET) +
                            "Are you sure you want to disable the selected router?", "Disable Router")) {
                    return;
                }
                routerModel.setEnabled(selectedRouter.routerNumber,
                        enabledCB.isSelected());
            }

            // Only entries after the primary are diffed, as normalized strings. Example: router
            // [P,A,B] and list [P,A,C] give delete [B] and add [C].
            ArrayList delAddrList = new ArrayList();
            ArrayList addAddrList = new ArrayList();
            for (int i = 1; i < selectedRouter.addrList.length; i++) {
                String newValue = OsiHelper
                        .getAreaAddressString(selectedRouter.addrList[i]);
                boolean foundMatch = false;
                for (int j = 1; j < areaAddrListModel.getSize(); j++) {
                    String currentValue = normalize(((String) areaAddrListModel
                            .get(j)).substring(ASTERISK.length()));
                    if (newValue.equals(currentValue)) {
                        foundMatch = true;
                        break;
                    }
                }
                if (!foundMatch) {
                    delAddrList.add(selectedRouter.addrList[i]);
                }
            }
            for (int i = 1; i < areaAddrListModel.getSize(); i++) {
                String currentValue = normalize(((String) areaAddrListModel
                        .get(i)).substring(ASTERISK.length()));
                boolean foundMatch = false;
                for (int j = 1; j < selectedRouter.addrList.length; j++) {
                    String newValue = OsiHelper
                            .getAreaAddressString(selectedRouter.addrList[j]);
                    if (currentValue.equals(newValue)) {
                        foundMatch = true;
                        break;
                    }
                }
                if (!foundMatch) {
                    addAddrList.add(OsiHelper
                            .getAreaAddressBytes(currentValue));
                }
            }

            // now tell the routerModel object the changes.
            Iterator i = delAddrList.iterator();
            while (i.hasNext()) {
                routerModel.removeMAA(selectedRouter.routerNumber,
                        (byte[]) i.next());
            }

            // remember that the MAA are in a list,
            // and the first element in the list is the PAA.
            // compare if the PAA changed or not
            if (areaAddrListModel.getSize() > 0) {
            String currentValue = normalize(((String) areaAddrListModel.get(0))
                    .substring(ASTERISK.length()));

            // If the router had no addresses, changePAA is skipped. In that case the first list
            // entry is added ahead of the others.
            if (selectedRouter.addrList.length == 0)
                addAddrList.add(0, OsiHelper.getAreaAddressBytes(currentValue));
            else if (!OsiHelper.getAreaAddressString(selectedRouter.addrList[0])
                            .equals(currentValue))
                routerModel.changePAA(selectedRouter.routerNumber, OsiHelper
                        .getAreaAddressBytes(currentValue));
            }

            // Additions go last, after the removals and after any change to the primary address.
            i = addAddrList.iterator();
            while (i.hasNext()) {
                routerModel.addMAA(selectedRouter.routerNumber,
                        (byte[]) i.next());
            }
        }
        catch (Exception e)
        {
            // Calls already made on routerModel before the failure are not undone; the exception
            // is logged and rethrown to the caller.
            db.severe(e.toString());
            throw e;
        }
    }

    /**
     * Refreshes the controls from the selected router.
     * 
     */
    public void refreshFromModel()
    {
        // The list is rebuilt from the router's address array. Any unsaved edits in the list are
        // discarded, and the selection is cleared.
        enabledCB.setSelected(selectedRouter.enabled);
        sysIdL.setText(OsiHelper.getSystemIdString(selectedRouter.sysId));

        areaAddrListModel.clear();
        String s;
        for (int i = 0; i < selectedRouter.addrList.length; i++)
        {
            if (i == 0 && selectedRouter.routerNumber == 1)
            {
                s = ASTERISK;
            }
            else s = SPACE;
            areaAddrListModel.addElement(s
                    + OsiHelper.getAreaAddressString(selectedRouter.addrList[i]));
        }
        areaAddrList.clearSelection();

        helpEnable();
    }

    /**
     * Return a component for display as the system ID
     */
    private JComponent createSysIdRow()
    {
        JPanel rowPanel = new JPanel(new BorderLayout());

        Box b = Box.createHorizontalBox();
        b.add(new JLabel("System ID: "));
        // The label is created only once, so calling this again reuses the same label; the
        // checkbox and buttons below follow the same pattern.
        if (sysIdL == null) sysIdL = new JLabel("");
        b.add(sysIdL);
        b.add(Box.createHorizontalStrut(10));
        rowPanel.add(b, BorderLayout.CENTER);
        return rowPanel;
    }

    /**
     * Return a component allowing the operator to enable/disable this router.
     */
    private JComponent createEnabledRow()
    {
        JPanel rowPanel = new JPanel(new BorderLayout());
        Box b = Box.createHorizontalBox();
        if (enabledCB == null)
        {
            enabledCB = new JCheckBox("Enable Router");
            enabledCB.addActionListener(this);
        }
        b.add(enabledCB);
        rowPanel.add(b, BorderLayout.CENTER);

        return rowPanel;
    }

    /**
     * Return a component for creating the area address part of this dialog.
     */
    private JComponent createAreaAddrRow()
    {
        JPanel rowPanel = new JPanel(new BorderLayout());
        // The row has a fixed preferred size of 370 by 140 pixels, so the pane does not resize
        // with the number of entries.
        rowPanel.setPreferredSize(new Dimension(370, 140));
        //
        // Now create a list of area addresses
        //
        Box b = Box.createVerticalBox();
        areaAddrListModel = new DefaultListModel();
        areaAddrList = new JList(areaAddrListModel);
        areaAddrList.setFont(OsiHelper.FIXED_WIDTH_FONT);

        areaAddrList.addListSelectionListener(this);
        // Single selection lets getSelectedIndex and getSelectedValue refer to one entry
        // throughout this class.
        areaAddrList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        b.add(new UScrollPane(areaAddrList));
        
        b.add(Box.createVerticalGlue());
        JPanel panel = new JPanel(new BorderLayout());
        // The label starts as a single space and gets the asterisk note from setSelectedRouter for
        // router 1.
        nsapImpactLB = new JLabel(SPACE);
        panel.add(nsapImpactLB, BorderLayout.WEST);
        b.add(panel);

        b.add(Box.createVerticalGlue());
        b.add(createAreaAddrButtonBar());
        rowPanel.add(b, BorderLayout.CENTER);
        rowPanel.setBorder(BorderFactory
                .createTitledBorder("Manual Area Addresses"));
        return rowPanel;
    }

    private JComponent createAreaAddrButtonBar()
    {
        JPanel bottomPanel;
        bottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        if (maaAddB == null)
            maaAddB = makeActionButton("Add...");
        if (maaEditB == null)
            maaEditB = makeActionButton("Edit...");
        if (maaDeleteB == null)
            maaDeleteB = makeActionButton("Delete");
        bottomPanel.add(maaAddB);
        bottomPanel.add(maaEditB);
        bottomPanel.add(maaDeleteB);
        return bottomPanel;
    }

    private JButton makeActionButton(String caption)
    {
        JButton b = new JButton(caption);
        b.addActionListener(this);
        return b;
    }

    /**
     * Example: with the checkbox on, three entries and index 0 selected, Add is off (the list is
     * full), Delete is off (the primary entry is selected) and Edit is on.
     */
    private void helpEnable()
    {
        // the controls may not exist yet, or may already be released by destroy()
        if (areaAddrListModel != null && areaAddrList != null && maaAddB != null
                && maaEditB != null && maaDeleteB != null) {
            boolean on = enabledCB.isSelected();
            // When the checkbox is off, all three buttons are disabled, whatever the list holds.
            maaAddB.setEnabled(on && areaAddrListModel.getSize() < MAX_MAA);
            maaDeleteB.setEnabled(on && areaAddrList.getSelectedIndex() > 0);
            maaEditB.setEnabled(on && areaAddrList.getSelectedIndex() > -1);
        }
    }

    /**
     * The same limit caps the list in both doAdd and helpEnable.
     */
    private final int MAX_MAA = 3;

    /**
     * Every read strips ASTERISK.length() characters, whichever marker an entry has, so the
     * asterisk and space markers must be the same length.
     */
    private String ASTERISK = "*";

    private String SPACE = " ";

    private String NSAP_IMPACT = ASTERISK + " impacts local NSAP";

    // Model data
    private sRouter selectedRouter;

    private RouterModel routerModel;

    private SubnetModel subnetModel;

    private OsiModel osiModel;

    // GUI controls.
    private JLabel sysIdL = null;

    private JCheckBox enabledCB = null;

    private JList areaAddrList = null;

    private DefaultListModel areaAddrListModel = null;

    private JButton maaAddB = null;

    private JButton maaEditB = null;

    private JButton maaDeleteB = null;

    private JLabel nsapImpactLB;

    /**
     * Logger shared by every instance of the pane.
     */
    private static final SDebug db = new SDebug("OsiRouterEditPane");

}
