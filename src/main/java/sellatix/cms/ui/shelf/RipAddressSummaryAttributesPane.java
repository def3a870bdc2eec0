/*
 * Builds the Swing form for one RIP address summary (summary address, a mask-length spinner with a
 * dotted-mask label beside it, and cost) and moves values between that form and the
 * IRipAddressSummary held in mySummary. The constructor runs createAttributesPanel, which calls
 * customInit to create the widgets and then places them at fixed pixel positions; subclasses
 * override customInit to adjust them. setSummary swaps in the object to edit and refreshes, and
 * refreshFromModel copies its fields into the widgets. onValidate runs validateFields, which
 * parses the widgets back into mySummary and turns any failure into a single error dialog.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRipAddressSummary;
import sellatix.cms.model.RipAddressSummary;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.LeavePageException;
import sellatix.util.Debug;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.gui.SpinPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class RipAddressSummaryAttributesPane extends AbstractProvPane
        implements DocumentListener, PropertyChangeListener {
    private static final Debug db = new Debug("RipAddrSummAttrPane");

    static final String DEFAULT_IP_ADDRESS = "";
    boolean editOnly = false;
    protected INodeModel nodeModel;
    /**
     * Starts as a fresh summary so a create pane has an object to fill; setSummary replaces it
     * with the caller's object.
     */
    protected IRipAddressSummary mySummary = new RipAddressSummary();
    protected JTextField summaryTF, costTF;
    protected SpinPropertyEditor maskEdit;
    protected JLabel summaryLbl,  maskProps, maskLengthLbl, costLbl;

    /**
     * Stores the reference itself, not a copy, so validateFields later writes straight into the
     * caller's object.
     */
    public void setSummary(IRipAddressSummary summary) {
        mySummary = summary;
        refresh();
    }

    public IRipAddressSummary getSummary() {
        return mySummary;
    }

    /**
     * createAttributesPanel, and through it customInit, run inside this constructor, so a subclass
     * override of customInit runs before the subclass constructor body does.
     */
    protected RipAddressSummaryAttributesPane(String title, INodeModel node) {
        super(title, node, null);

        setNodeModel(node);
        add(createAttributesPanel(), BorderLayout.CENTER);
    }

    public boolean hasSubTabs() {
        return true;
    }

    public void destroy() {
        nodeModel = null;
        super.destroy();
    }

    /**
     * Creates every widget, so it must run before any layout or refresh method touches them;
     * calling it again replaces the widgets with new instances.
     */
    protected void customInit() {
        summaryLbl = new JLabel("Summary Address: ", SwingConstants.LEFT);
        maskProps = new JLabel("Mask Length: ", SwingConstants.LEFT);
        maskLengthLbl = new JLabel(" ", SwingConstants.LEFT);
        costLbl = new JLabel("Cost: ", SwingConstants.LEFT);

        summaryTF = new JTextField(DEFAULT_IP_ADDRESS);
        summaryTF.setPreferredSize(new Dimension(105, 21));

        maskEdit = new SpinPropertyEditor("", 1, 8, 32);

        costTF = new JTextField();
    }

    /**
     * Leaves only the cost row editable; validateFields still re-reads the unchanged text of the
     * disabled address and mask widgets.
     */
    protected void setEditOnly() {
        summaryLbl.setEnabled(false);
        summaryTF.setEnabled(false);
        maskProps.setEnabled(false);
        maskLengthLbl.setEnabled(false);
        maskEdit.setEnabled(false);
        editOnly = true;
    }

    /**
     * Build up the Attributes Panel Builds up the attribute panel used to
     * configure this object and initializes the attributes panel
     * 
     * @returns ready to use attributes panel.
     */
    protected JPanel buildAttributesPanel() {
        // Calls customInit again, so the widgets created by any earlier layout are replaced by the
        // ones placed here.
        customInit();
        JPanel attributesPanel = new JPanel();
        attributesPanel.setLayout(new GridLayout(1, 2));
        attributesPanel.add(summaryLbl);
        JPanel ipAddressPanel = new JPanel();
        ipAddressPanel.setLayout(new FlowLayout());
        ipAddressPanel.add(summaryTF);
        attributesPanel.add(ipAddressPanel);

        return attributesPanel;
    }

    protected JPanel createAttributesPanel() {
        customInit();
        JPanel attributesPanel = new JPanel();

        // Null layout: each widget gets an explicit size and location, with rows 25 pixels apart
        // (y = 0, 25, 50), labels in the left 120 pixels and inputs starting at x = 130.
        attributesPanel.setLayout(null);

        summaryLbl.setSize(120, 21);
        summaryLbl.setLocation(0, 0);
        summaryTF.setSize(130, 21);
        summaryTF.setLocation(130, 0);
        attributesPanel.add(summaryLbl);
        attributesPanel.add(summaryTF);

        maskProps.setSize(120, 21);
        maskProps.setLocation(0, 25);
        maskEdit.setSize(40, 21);
        maskEdit.setLocation(130, 25);
        maskLengthLbl.setSize(100, 21);
        maskLengthLbl.setLocation(180, 25);
        maskLengthLbl.setAlignmentX(Component.LEFT_ALIGNMENT);
        attributesPanel.add(maskProps);
        attributesPanel.add(maskEdit);
        attributesPanel.add(maskLengthLbl);

        costLbl.setSize(120, 21);
        costLbl.setLocation(0, 50);
        costTF.setSize(130, 21);
        costTF.setLocation(130, 50);
        attributesPanel.add(costLbl);
        attributesPanel.add(costTF);

        // Listeners are attached only after the widgets are placed; the spinner's property changes
        // refresh the mask label, while the document callbacks below do nothing.
        summaryTF.getDocument().addDocumentListener(this);
        costTF.getDocument().addDocumentListener(this);
        maskEdit.addPropertyChangeListener(this);

        return attributesPanel;
    }

    /**
     * Sets the Node model for this gui object
     */
    public void setNodeModel(INodeModel model) {
        nodeModel = model;
        isUserAuthorized(nodeModel);
    }

    /**
     * Reviews and stores configuration changes made to this object.
     * 
     * @returns True if all entered configuration values have correct syntax
     */
    public boolean onValidate() {
        try {
            validateFields();
            return true;
        } catch (Exception e) {
            // Every failure in validateFields, whatever its message, produces the same validation
            // error dialog and a false result, which keeps the calling dialog open.
            db.printStackTrace(e);
            ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
            return false;
        }
    }

    protected void validateFields() throws Exception {
        int maskLength;

        IIpAddr ipAddr;

        // Extract the summaryAddress
        try {
            // The address is written into mySummary first, so if the mask or cost fails afterwards
            // the summary already holds the new address, and possibly the new mask.
            ipAddr = InetUtil.makeIpAddr(summaryTF.getText());
            mySummary.setSummaryAddress(ipAddr);
        } catch (Exception e) {
            throw new Exception("Improper Summary Address");
        }
        try {
            // Extract mask length
            maskLength = Integer.parseInt((String) maskEdit.getValue());
            mySummary.setMaskLength((short) maskLength);

            // Extract cost
            int cost = Integer.parseInt(costTF.getText());
            // Cost is capped at 15, and any value at or below that, negatives included, passes;
            // this plain Exception is logged by the second catch and rethrown unchanged.
            if (cost > 15)
                throw new Exception("Cost may not be > 15");
            mySummary.setCost((short) cost);
        } catch (NumberFormatException e) {
            throw new Exception("Improper Mask Length");
        } catch (Exception e) {
            if (db.on()) {
                db.printStackTrace(e);
            }
            throw e;
        }

        // Debug-only trace: ANDs the summary address with the netmask built from the mask length
        // and prints the result, with no effect on validation.
        if (db.on() && ipAddr != null) {
            int summary = InetUtil.makeIpV4(ipAddr);
            int mask = InetUtil.makeNetMask(maskLength);
            int maskAddr = InetUtil.makeIpV4(InetUtil.makeIpAddr(mask));
            db.println("summary & mask: " + (summary & maskAddr));
        }
    }

    public void refreshFromModel() throws Exception {
        String addressStr = InetUtil.makeDottedString(mySummary
                .getSummaryAddress());
        short mask = mySummary.getMaskLength();
        short cost = mySummary.getCost();

        summaryTF.setText(addressStr);
        // The mask length goes into the spinner as text, matching the String cast in
        // validateFields and updateMaskLabel.
        maskEdit.setValue(String.valueOf(mask));
        updateMaskLabel();
        costTF.setText(String.valueOf(cost));

        // The superclass refresh runs last, once every widget holds the summary's values.
        super.refreshFromModel();
    }

    protected void updateMaskLabel() {
        int mask;
        try {
            // Converts the spinner's prefix length into a netmask and shows it in dotted form;
            // non-numeric text leaves the previous label unchanged.
            mask = InetUtil.makeNetMask(Integer.parseInt((String) maskEdit
                    .getValue()));
            maskLengthLbl.setText(InetUtil.makeDottedString(mask));
        } catch (NumberFormatException nfe) {
        }
    }

    // 
    // implements: PropertyChangeListener
    // 
    public void propertyChange(PropertyChangeEvent e) {
        Object source = e.getSource();

        // Only events from the mask spinner, the one property-change source registered in
        // createAttributesPanel, update the label.
        if (source instanceof SpinPropertyEditor) {
            updateMaskLabel();
        }
    }

    /**
     * Document events from the address and cost fields need no handling, because their text is
     * read only when validation runs.
     */
    public void changedUpdate(DocumentEvent documentEvent) {
    }

    public void insertUpdate(DocumentEvent documentEvent) {
    }

    public void removeUpdate(DocumentEvent documentEvent) {
    }

    public Dimension getPreferredSize() {
        // The absolutely positioned inner panel cannot size itself, so the pane reports a fixed
        // size that covers the three rows (the last row ends at y = 71).
        return new Dimension(275, 85);
    }

    protected AbstractLeavePageException createLeavePageException(String title) {
        // Returns a LeavePageException carrying the given title; the debug line only traces the
        // call.
        if (db.on()) {
            db.println("createLeavePageException");
        }
        return new LeavePageException(title);
    }
}
