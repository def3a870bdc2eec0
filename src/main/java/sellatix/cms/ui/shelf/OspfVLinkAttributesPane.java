/*
 * Builds the form for one OSPF virtual link: neighbor address, transmit delay, retransmit, hello
 * and dead intervals, authentication type and key. The constructor lays out the fields at fixed
 * pixel positions. refreshFromModel copies the held myVLink into the fields. onValidate runs
 * validateFields, which checks the entries and writes them back into myVLink, and it reports any
 * problem through an error dialog. setVLink swaps the held link and refreshes the form, and
 * setEditOnly locks the neighbor field for editing an existing link.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfVLink;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.OspfVLink;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.LeavePageException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class OspfVLinkAttributesPane extends AbstractProvPane implements
        ActionListener, DocumentListener {

    /**
     * Empty start text for the neighbor field.
     */
    static final String DEFAULT_IP_ADDRESS = "";
    /**
     * When true, validation skips the neighbor address and leaves it unchanged in myVLink.
     */
    boolean editOnly = false;
     
    /**
     * The link shown by the form; validateFields stores user input into this object in place.
     */
    protected IOspfVLink myVLink = new OspfVLink();

    protected INodeModel nodeModel;

    protected JTextField neighborTF, transitTF, retransitTF, helloTF, deadTF;

    protected JComboBox authTypeCB;

    protected JPasswordField authKeyPF, confirmKeyPF;

    JLabel neighborLbl, transitLbl, retransitLbl, helloLbl, deadLbl, authTypeLbl, 
    authKeyLbl, confirmKeyLbl;

    /**
     * Replaces the held link and refreshes the form, whose refreshFromModel copies the new link
     * into the fields.
     */
    public void setVLink(IOspfVLink v) {
        myVLink = v;
        refresh();
    }

    public IOspfVLink getVLink() {
        return myVLink;
    }

    /**
     * The attributes panel is built here, so every label and field exists once the constructor
     * returns.
     */
    protected OspfVLinkAttributesPane(String name, INodeModel node) {
        super(name, node, null);
        setNodeModel(node);
        if (db.on()) db.println("<init>: start");

        add(createAttributesPanel(), BorderLayout.CENTER);

        setNodeModel(node);
        
        if (db.on()) db.println("<init>: finish");
    }

    public boolean hasSubTabs() {
        return true;
    }

    public void destroy() {
        nodeModel = null;
        super.destroy();
    }

    /**
     * Creates new component instances each time it runs, so buildAttributesPanel and
     * createAttributesPanel each replace any components made earlier. The combo box choices come
     * from OspfPane.authChoices, and the selected index is the stored auth type.
     */
    protected void customInit() {

        neighborLbl = new JLabel("Neighbor: ", SwingConstants.LEFT);
        transitLbl = new JLabel("Transmit Delay (sec): ", SwingConstants.LEFT);
        retransitLbl = new JLabel("Retransmit Int (sec): ", SwingConstants.LEFT);
        helloLbl = new JLabel("Hello Int (sec): ", SwingConstants.LEFT);
        deadLbl = new JLabel("Dead Int (sec): ", SwingConstants.LEFT);
        authTypeLbl = new JLabel("Auth Type: ", SwingConstants.LEFT);
        authKeyLbl = new JLabel("Auth Key: ", SwingConstants.LEFT);
        confirmKeyLbl = new JLabel("Confirm Auth Key: ", SwingConstants.LEFT);

        neighborTF = new JTextField(DEFAULT_IP_ADDRESS);
        neighborTF.setPreferredSize(new Dimension(105, 21));
        transitTF = new JTextField();
        retransitTF = new JTextField();
        helloTF = new JTextField();
        deadTF = new JTextField();
        authTypeCB = new JComboBox(OspfPane.authChoices);

        authKeyPF = new JPasswordField();
        confirmKeyPF = new JPasswordField();
       
    }

    /**
     * Needs the components built by the constructor; setting editOnly also turns off neighbor
     * validation.
     */
    protected void setEditOnly() {
        neighborLbl.setEnabled(false);
        neighborTF.setEnabled(false);
        editOnly = true;
    }
        
    /**
     * Alternative layout that holds only the neighbor row, with a red-bordered label.
     */
    protected JPanel buildAttributesPanel() {
        customInit();
        neighborLbl.setBorder(BorderFactory.createLineBorder(Color.red, 3));
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new GridLayout(1, 2));
        topPanel.add(neighborLbl);
        JPanel tmp = new JPanel();
        tmp.setLayout(new FlowLayout());
        tmp.add(neighborTF);
        topPanel.add(tmp);

        return topPanel;
    }

    /**
     * Absolute layout: each row sits 25 pixels below the previous one. Left-column labels are at x
     * 0 with fields at x 140, and right-column labels are at x 250 with fields at x 380.
     */
    protected JPanel createAttributesPanel() {
        customInit();
        JPanel topPanel = new JPanel();
        topPanel.setLayout(null);
        neighborLbl.setSize(130, 21);
        neighborLbl.setLocation(0, 0);
        neighborTF.setSize(100, 21);
        neighborTF.setLocation(140, 0);
        topPanel.add(neighborLbl);
        topPanel.add(neighborTF);

        transitLbl.setSize(130, 21);
        transitLbl.setLocation(0, 25);
        transitTF.setSize(30, 21);
        transitTF.setLocation(140, 25);
        topPanel.add(transitLbl);
        topPanel.add(transitTF);

        authTypeLbl.setSize(100, 21);
        authTypeLbl.setLocation(250, 25);
        authTypeCB.setSize(130, 21);
        authTypeCB.setLocation(380, 25);
        topPanel.add(authTypeLbl);
        topPanel.add(authTypeCB);
        
        helloLbl.setSize(130, 21);
        helloLbl.setLocation(0, 50);
        helloTF.setSize(30, 21);
        helloTF.setLocation(140, 50);
        topPanel.add(helloLbl);
        topPanel.add(helloTF);
        
        authKeyLbl.setSize(60, 21);
        authKeyLbl.setLocation(250, 50);
        authKeyPF.setSize(100, 21);
        authKeyPF.setLocation(380, 50);
        topPanel.add(authKeyLbl);
        topPanel.add(authKeyPF);
        
        retransitLbl.setSize(140, 21);
        retransitLbl.setLocation(0, 75);
        retransitTF.setSize(30, 21);
        retransitTF.setLocation(140, 75);
        topPanel.add(retransitLbl);
        topPanel.add(retransitTF);

        confirmKeyLbl.setSize(140, 21);
        confirmKeyLbl.setLocation(250, 75);
        confirmKeyPF.setSize(100, 21);
        confirmKeyPF.setLocation(380, 75);
        topPanel.add(confirmKeyLbl);
        topPanel.add(confirmKeyPF);
        
        deadLbl.setSize(100, 21);
        deadLbl.setLocation(0, 100);
        deadTF.setSize(50, 21);
        deadTF.setLocation(140, 100);
        topPanel.add(deadLbl);
        topPanel.add(deadTF);

        // The document listener methods are empty, so these registrations trigger nothing; only
        // the combo box listener does any work.
        neighborTF.getDocument().addDocumentListener(this);
        transitTF.getDocument().addDocumentListener(this);
        retransitTF.getDocument().addDocumentListener(this);
        helloTF.getDocument().addDocumentListener(this);
        deadTF.getDocument().addDocumentListener(this);
        authKeyPF.getDocument().addDocumentListener(this);
        authTypeCB.addActionListener(this);
        confirmKeyPF.getDocument().addDocumentListener(this);

        return topPanel;
    }

    public void setNodeModel(INodeModel node) {
        nodeModel = node;
    }

    /**
     * Returns true only when validateFields succeeds. InvalidData shows the blank-key error, and
     * every other exception shows a generic validation error, with its message going only to the
     * stack trace.
     */
    public boolean onValidate() {
        try {
            validateFields();
            return true;
        } catch (InvalidData data) {
            ErrorMsg.displayError(this, EMC.EID_AUTH_KEY_BLANK);
            return false;
        } catch (Exception e) {
            SDebug.printStackTrace(e);
            ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
            return false;
        }
    }

    protected void validateFields() throws Exception, InvalidData {

        int temp = 0;

        String authKey = String.valueOf(authKeyPF.getPassword());

        // Index 0 means no authentication, so the key checks are skipped. Otherwise the key must
        // be 1 to 8 characters and match the confirmation; for example, a nine-character key is
        // rejected.
        if (authTypeCB.getSelectedIndex() != 0) {
            if (authKey.length() == 0)
                throw new InvalidData("");

            if (authKey.length() > 8)
                throw new Exception("The authentication key may only be eight characters maximum.");

            if (!authKey.equals(String.valueOf(confirmKeyPF.getPassword())))
                throw new Exception("Confirm key is not the same as the authentication key.");
        }

        if (!editOnly) {

            if (neighborTF.getText().equals("")
                    || neighborTF.getText().equals("0.0.0.0"))
                throw new Exception("Neighbor Address may not be empty or 0.0.0.0");
            try {
                myVLink.setNeighbor(InetUtil.makeIpAddr(neighborTF.getText()));
            } catch (Exception e) {
                throw new Exception("Improper Neighbor Address");
            }
        }

        // Fields are stored one by one, so a parse failure part way leaves the earlier values
        // already written into myVLink. The short casts keep only the low 16 bits, so 70000 is
        // stored as 4464.
        try {
            temp = Integer.parseInt(transitTF.getText());
            myVLink.setTransitDelay((short) temp);

            temp = Integer.parseInt(retransitTF.getText());
            myVLink.setRetransitInterval((short) temp);

            temp = Integer.parseInt(helloTF.getText());
            myVLink.setHelloInterval((short) temp);

            temp = Integer.parseInt(deadTF.getText());
            myVLink.setDeadInterval(temp);

            temp = authTypeCB.getSelectedIndex();
            myVLink.setAuthType(temp);

            myVLink.setAuthKey(authKey);
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Copies each value of myVLink into its field before letting the superclass finish the
     * refresh; the auth type is used directly as the combo box index.
     */
    public void refreshFromModel() throws Exception {

        String neighbor = InetUtil.makeDottedString(myVLink.getNeighbor());
        short tDel = myVLink.getTransitDelay();
        short tReT = myVLink.getRetransitInterval();
        short hello = myVLink.getHelloInterval();
        int dead = myVLink.getDeadInterval();
        int aType = myVLink.getAuthType();
        String aKey = myVLink.getAuthKey();

        neighborTF.setText(neighbor);
        transitTF.setText(String.valueOf(tDel));
        retransitTF.setText(String.valueOf(tReT));
        helloTF.setText(String.valueOf(hello));
        deadTF.setText(String.valueOf(dead));
        authTypeCB.setSelectedIndex(aType);
        authKeyPF.setText(aKey);

        super.refreshFromModel();
    }

    /**
     * Auth type index 0 disables and blanks both key fields; any other index enables them and
     * keeps their text.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == authTypeCB) {
            if (authTypeCB.getSelectedIndex() == 0) {
                authKeyPF.setEnabled(false);
                authKeyPF.setText("");
                confirmKeyPF.setEnabled(false);
                confirmKeyPF.setText("");
            } else {
                authKeyPF.setEnabled(true);
                confirmKeyPF.setEnabled(true);
            }
        }
    }

    public void changedUpdate(DocumentEvent e) {}

    public void insertUpdate(DocumentEvent e) {}

    public void removeUpdate(DocumentEvent e) {}

    /**
     * Fixed size that fits the absolute layout, since no layout manager is there to compute one.
     */
    public Dimension getPreferredSize() {
        return new Dimension(550, 150);
    }

    /**
     * Wraps the given XML data in a LeavePageException.
     */
    protected AbstractLeavePageException createLeavePageException(String xmlData) {
        if (db.on()) db.println("createLeavePageException");
        return new LeavePageException(xmlData);
    }

    /**
     * Stand-alone test window of 500 by 250 pixels holding a pane built with an empty name and no
     * node model.
     */
    public static void main(String[] args) {

        JFrame win = new JFrame("OspfVLinkAttributesPane Unit Test");

        win.setSize(500, 250);
        win.getContentPane().add(
                new OspfAreaRangeAttributesPane("", null));

        win.setVisible(true);

    }
    /**
     * Declared last but static, so it is ready before any constructor uses it.
     */
    private static final SDebug db = new SDebug("OspfVLinkAttributesPane");

}
