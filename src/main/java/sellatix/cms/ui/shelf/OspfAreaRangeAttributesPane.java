package sellatix.cms.ui.shelf;

import sellatix.cms.model.IDccOspfArea;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfAreaRange;
import sellatix.cms.model.OspfAreaRange;
import sellatix.cms.model.OspfLanConfig;
import sellatix.cms.model.OspfLanConfigModel;
import sellatix.cms.model.OspfVLink;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.LeavePageException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SpinPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Shared form for creating and editing one OSPF area range; subclasses decide how the edited range
 * is written back to the node's OSPF LAN config model.
 */
public class OspfAreaRangeAttributesPane
    extends AbstractProvPane
    implements ActionListener, DocumentListener, PropertyChangeListener {

    protected INodeModel nodeModel;
    /**
     * Starts as a fresh range so validateFields always has a target to write into, even before
     * setAreaRange is called.
     */
    protected IOspfAreaRange myAreaRange = new OspfAreaRange();
    OspfLanConfigModel ospfLanConfigModel;
    protected JTextField addressTF;
    protected JComboBox rangeAreaCB;
    protected JCheckBox advertiseCB;
    protected SpinPropertyEditor maskEdit;
    JLabel rangeAddress, rangeArea, maskLength, maskProps, advertise;

    /**
     * Replaces the range being edited and redraws the fields from it.
     */
    public void setAreaRange(IOspfAreaRange r) {
        myAreaRange = r;
        refresh();
    }

    public IOspfAreaRange getAreaRange() {
        return myAreaRange;
    }

    /**
     * setNodeModel runs before the panel is built so customInit can read the DCC areas for its
     * default address. It runs again afterward, so when the model is non-null this pane is
     * registered as an observer twice.
     */
    protected OspfAreaRangeAttributesPane(String title, INodeModel nodeModel) {
        super(title, nodeModel, null);
        setNodeModel(nodeModel);
        if (db.on())
            db.println("<init>: start");

        // createAttributesPanel calls customInit, which creates every editable component, so no
        // field exists before this line.
        JPanel attributesPanel = createAttributesPanel();
        // Lay out components.
        add(attributesPanel, BorderLayout.CENTER);
        setNodeModel(nodeModel);
        if (db.on())
            db.println("<init>: finish");
    }


    @Override
	public boolean hasSubTabs() {
        return true;
    }

    @Override
	public void destroy() {
        // Clearing nodeModel first makes any later repopulateRangeAreas call take its null branch
        // instead of reading a detached model.
        nodeModel = null;
        // Assumes setNodeModel was given a non-null model; a pane built with a null model would
        // throw here.
        ospfLanConfigModel.deleteObserver(this);
        super.destroy();
    }

    /**
     * Rebuilds the area combo box from the live OSPF config. The set collapses duplicate dotted
     * strings, so an area ID reached through several sources appears only once. The HashSet gives
     * no fixed order, so item order is arbitrary.
     */
    protected void repopulateRangeAreas() {
        if (db.on())
            db.println("Repopulating the range area combobox");

        HashSet areaRanges = new HashSet();
        if ( (nodeModel != null) && (rangeAreaCB != null) && (ospfLanConfigModel != null) ) {
            OspfLanConfig lanConf = ospfLanConfigModel.getLanOspfConf();
            // The LAN's own area is offered only while its OSPF admin status is enabled.
            if (lanConf.getIfAdminStat())
                areaRanges.add(InetUtil.makeDottedString(lanConf.getAreaId()));

            OspfVLink vLink = (OspfVLink)ospfLanConfigModel.getOspfVLink();
            // A virtual link with a neighbor makes the backbone area selectable.
            if ( (vLink != null) && !vLink.hasEmptyNeighbor() )
                areaRanges.add("0.0.0.0");

            IDccOspfArea[] areas = ospfLanConfigModel.getDccOspfAreaIdArray();
            for (int areaInd = 0; areaInd < areas.length; areaInd++) {
                areaRanges.add(InetUtil.makeDottedString(areas[areaInd].getAreaId()));
            }

            // Cleared only after all sources are read, so a failure partway through leaves the old
            // items in place.
            rangeAreaCB.removeAllItems();
            Iterator it = areaRanges.iterator();
            while(it.hasNext()) {
                rangeAreaCB.addItem(it.next());
            }
        } else {
            // These messages print even when debug output is off.
            if (nodeModel == null)
                db.println("Repopulate: NodeModel null.");
            if (rangeAreaCB == null)
                db.println("Repopulate: CB is null.");
            if (ospfLanConfigModel == null)
                db.println("Repopulate: ospf lan config model is null.");
        }
    }

    /**
     * customInit is a method which sets up the components which will appear in
     * our create/edit dialogs.
     */
    protected void customInit() {
        // Init the labels.
        rangeAddress = new JLabel("Range Address: ", SwingConstants.RIGHT);
        rangeArea = new JLabel("Range Area ID: ", SwingConstants.RIGHT);
        // This label is a placeholder; updateMaskLabel overwrites it with the dotted netmask.
        maskLength = new JLabel("?????? ", SwingConstants.RIGHT);
        maskProps = new JLabel("Mask Length: ", SwingConstants.RIGHT);
        advertise = new JLabel("Advertise: ", SwingConstants.RIGHT);

        // Get the first DCC OSPF area entry for default.
        String ip = "0.0.0.0";
        try {
            if (nodeModel != null) {
                OspfLanConfigModel ospfLcm =
                    (OspfLanConfigModel)nodeModel.getOspfLanConfigModel();
                if (ospfLcm != null) {
                    IDccOspfArea[] dccAreas = ospfLcm.getDccOspfAreaIdArray();
                    if ( (dccAreas != null) && dccAreas.length > 0) {
                        // The first DCC area's ID becomes the suggested range address.
                        IIpAddr addr = dccAreas[0].getAreaId();
                        ip = InetUtil.makeDottedString(addr);
                    } else {
                        if (db.on())
                            db.println("The DCC Ospf area array was null or empty.");
                    }
                }
            }
        } catch (Exception e) {
            SDebug.printStackTrace(e);
        }

        // Init the editable components.
        addressTF = new JTextField(ip);
        addressTF.setPreferredSize(new Dimension(105,21));
        rangeAreaCB = new JComboBox();
        repopulateRangeAreas();
        advertiseCB = new JCheckBox();
        // The mask spinner allows values from 8 to 32; its value comes back as a String and is
        // parsed as one.
        maskEdit = new SpinPropertyEditor("", 1, 8, 32);
    }

    /**
     * Creates the attributes panel which will appear in our OSPF area range editor.
     * @return A rectangular package of the attributes.
     */
    protected JPanel buildAttributesPanel() {
        // Builds a separate set of components, so calling both panel builders would drop the first
        // set.
        customInit();

        rangeAddress.setBorder(
            BorderFactory.createLineBorder(Color.red, 3));
        JPanel ipPanel = new JPanel();
        ipPanel.setLayout(new GridLayout(1,3));
        ipPanel.add(rangeAddress);
        JPanel subPanel = new JPanel();
        subPanel.setLayout(new FlowLayout());
        addressTF.setPreferredSize(new Dimension(105,21));
        subPanel.add(addressTF);
        ipPanel.add(subPanel);


        rangeArea.setBorder(
           BorderFactory.createLineBorder(Color.red, 3));
        ipPanel.add(rangeArea);
        subPanel = new JPanel();
        subPanel.setLayout(new FlowLayout());
        subPanel.add(rangeAreaCB);
        ipPanel.add(subPanel);
        return ipPanel;
    }

    /**
     * Creates the attributes panel which will appear in our OSPF area range editor.
     * @return A rectangular package of the attributes.
     */
    protected JPanel createAttributesPanel() {
        // Uses absolute positions: labels sit at x=0 and editors at x=110, with rows 30 pixels
        // apart (y = 0, 30, 60, 90).
        customInit();

        JPanel ipPanel = new JPanel();
        ipPanel.setLayout(null);

        rangeAddress.setSize(100, 21);
        rangeAddress.setLocation(0, 0);
        addressTF.setSize(105, 21);
        addressTF.setLocation(110, 0);
        ipPanel.add(rangeAddress);
        ipPanel.add(addressTF);

        rangeArea.setSize(100, 21);
        rangeArea.setLocation(0, 30);
        rangeAreaCB.setSize(105, 21);
        rangeAreaCB.setLocation(110, 30);
        ipPanel.add(rangeArea);
        ipPanel.add(rangeAreaCB);

        maskProps.setSize(100, 21);
        maskProps.setLocation(0, 60);
        maskEdit.setSize(60, 21);
        maskEdit.setLocation(110, 60);

        maskLength.setSize(100, 21);
        // The dotted mask text sits right of the 60-pixel spinner (110 + 60 = 170).
        maskLength.setLocation(170, 60);
        maskLength.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        ipPanel.add(maskProps);
        ipPanel.add(maskEdit);
        ipPanel.add(maskLength);


        advertise.setSize(100,21);
        advertiseCB.setSize(105, 21);
        advertise.setLocation(0, 90);
        advertiseCB.setLocation(110, 90);
        ipPanel.add(advertise);
        ipPanel.add(advertiseCB);

        addressTF.getDocument().addDocumentListener(this);
        advertiseCB.addActionListener(this);
        // Any spinner change refreshes the dotted mask label through propertyChange.
        maskEdit.addPropertyChangeListener(this);
        return ipPanel;
    }

    /**
     * Stores the iNodeModel model for this pane.
     * @param inModel The INodeModel associated with this pane.
    */
    public void setNodeModel(INodeModel inModel) {
        nodeModel = inModel;
        isUserAuthorized(nodeModel);
        if (nodeModel != null) {
            this.ospfLanConfigModel =
                (OspfLanConfigModel)nodeModel.getOspfLanConfigModel();
            ospfLanConfigModel.addObserver(this);
        }
    }

    /**
    * Validates the fields and shows an explanatory error if they are not valid.
    *
    * @return true if validation succeeded
    */
    public boolean onValidate() {
        // Any failure in validateFields is shown to the user and reported as false rather than
        // thrown.
        try {
            validateFields();
        } catch (Exception e) {
            ErrorMsg.displayError(this, EMC.EID_FAIL_PROV_PANE_VALIDATION_PARAM_1,
                e.getMessage());
            return false; // validation failed
        }
        return true; // validation succeeded
    }

    /**
     * Verifies the fields' data and stores it in the area range.
     *
     * @throws Exception describing the first improper field
     */
    protected void validateFields() throws Exception {
        try {
            myAreaRange.setRangeAddress(InetUtil.makeIpAddr(addressTF.getText()));
        } catch (Exception e) {
            throw new Exception("Improper Range Address");
        }

        try {
            IIpAddr areaId =
                InetUtil.makeIpAddr((String)rangeAreaCB.getSelectedItem());
            myAreaRange.setRangeAreaId(areaId);
        } catch (Exception e) {
            throw new Exception("Improper Area Range Address");
        }

        try {
            int mask = Integer.parseInt((String)maskEdit.getValue());
            // The spinner keeps this within 8 to 32, so casting to short cannot truncate.
            myAreaRange.setMaskLength((short)mask);
        } catch (Exception e) {
            throw new Exception("Improper Mask Length");
        }
        myAreaRange.setAdvertise(advertiseCB.isSelected());
    }


    /**
     * Refreshes the UI from the model.
     * @exception Exception Thrown when there is a problem refreshing the UI.
     */
    public void refreshFromModel() throws Exception {
        String rangeAddressString =
            InetUtil.makeDottedString(myAreaRange.getRangeAddress());
        String areaRangeIdString =
            InetUtil.makeDottedString(myAreaRange.getRangeAreaId());
        short maskLength = myAreaRange.getMaskLength();
        boolean advertise = myAreaRange.getAdvertise();

        addressTF.setText(rangeAddressString);
        // The combo box is rebuilt before matching, so a range whose area no longer exists keeps
        // whatever item the rebuilt combo selects by default.
        repopulateRangeAreas();
        for (int i = 0; i < rangeAreaCB.getItemCount(); i++) {
            String comboString = (String)rangeAreaCB.getItemAt(i);
            if ( areaRangeIdString.equals(comboString) ) {
                rangeAreaCB.setSelectedItem(comboString);
                break;
            }
        }

        advertiseCB.setSelected(advertise);
        // The spinner is set before the label is updated so the label reads the new value.
        maskEdit.setValue(String.valueOf(maskLength));
        updateMaskLabel();

        super.refreshFromModel();
    }

    /**
     * Responds to changes in the model element being observed by this object.
     *
     * @param obs observed object (should be model)
     * @param arg additional optional argument about change
     */
    public void update(Observable obs, Object arg) {
        // A change to the OSPF config only refreshes the area choices; other observed objects go
        // to the parent class.
        if (obs instanceof OspfLanConfigModel) {
            Object selected = (rangeAreaCB != null) ? rangeAreaCB.getSelectedItem() : null;
            repopulateRangeAreas();
            if ( (selected != null) && (rangeAreaCB != null) )
                rangeAreaCB.setSelectedItem(selected);
        } else
            super.update(obs, arg);
    }

    /**
       This is the required method for implementation of the Action
       Listener.
       @param e The event object for the Action Listener.
    */
    public void actionPerformed(ActionEvent e) {
    }
    /**
       This is the required method for implementation of Document and Action
       Listners.
       @param e The event object for the Document Listener.
    */
    public void changedUpdate(DocumentEvent e) {
    }
    /**
       This is the required method for implementation of Document and Action
       Listners.
       @param e The event object for the Document Listener.
    */
    public void insertUpdate(DocumentEvent e) {
    }
    /**
       This is the required method for implementation of Document and Action
       Listners.
       @param e The event object for the Document Listener.
    */
    public void removeUpdate(DocumentEvent e) {
    }

    /**
    * @see java.awt.Component#getPreferredSize
    */
    public Dimension getPreferredSize() {
        // Covers the mask label (170 + 100) and the advertise row (90 + 21).
        Insets in = getInsets();
        return new Dimension(270 + in.left + in.right, 111 + in.top + in.bottom);
    }

    /**
    * Allows subclass override
    */
    protected AbstractLeavePageException createLeavePageException(String message) {
        if (db.on())
            db.println("createLeavePageException");
        return new LeavePageException(message);
    }

    /**
     * Main method for unit tests.
     */
    public static void main(String[] args) {
        JFrame frame =
            new JFrame("OspfAreaRangeAttributesPane Unit Test");
        frame.setSize(300, 200);
        OspfAreaRangeAttributesPane optionsPane =
            new OspfAreaRangeAttributesPane("", null);
        frame.getContentPane().add(optionsPane);
        frame.setVisible(true);
    }
    // Class constants.
    private static final SDebug db = new SDebug("OspfAreaRangeAttributesPane");


    /**
       Updates the read only text field on the mask edit field with the
       dotted string mask
    */
    protected void updateMaskLabel() {
        try {
            int mask =
                InetUtil.makeNetMask(Integer.parseInt((String)maskEdit.getValue()));
            maskLength.setText(InetUtil.makeDottedString(mask));
        } catch (NumberFormatException nfe) {
            db.finer("NumberFormatException in updateMaskLabel() " + nfe);
        }
    }

    @Override
	public void propertyChange(PropertyChangeEvent ev) {
        // Only spinner events reach this pane through its own registration, so other sources are
        // ignored.
        if (ev.getSource() instanceof SpinPropertyEditor) {
            updateMaskLabel();
        }
    }

}
