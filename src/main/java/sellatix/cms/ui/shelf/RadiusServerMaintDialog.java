package sellatix.cms.ui.shelf;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.RadiusServer;
import sellatix.cms.model.RadiusServerModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.FixedLengthDocument;
import sellatix.util.gui.IntegerDocument;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Modal dialog for creating or editing a RADIUS server entry.
 */
public class RadiusServerMaintDialog extends JDialog implements ActionListener, DocumentListener {

    // button strings
    private static final String OK = "OK";
    private static final String CANCEL = "Cancel";

    private static final int MARGIN = 5;
    private static final int PORT_LENGTH = 5;

    // Visuals of this class
    public static final String CREATE_TITLE = "Create RADIUS Server Entry";
    public static final String EDIT_TITLE = "Edit RADIUS Server Entry";
    private JButton okButton;
    private JButton cancelButton;
    private JTextField ipTF;
    private JTextField sharedSecretTF;
    private JTextField authPortTF;
    private JTextField acctPortTF;
    private JLabel acctPortLabel;

    private RadiusServerInfoPane parent;
    private RadiusServerModel radiusServerModel;

    // whether the user closed the dialog with a valid "OK"
    private boolean ok = false;

    /*
     * Define debugging object for this class.
     */
    private static final SDebug db = new SDebug("RadiusServerMaintDialog");

    /**
     * Create a RS from scratch.
     */
    public RadiusServerMaintDialog(RadiusServerInfoPane parent, RadiusServerModel radiusServerModel) {
        this(parent, radiusServerModel, null);
    }

    /**
     * Edits an existing RS. The provided RS will prepopulate the values of the RS Editor.
     */
    public RadiusServerMaintDialog(RadiusServerInfoPane parent, RadiusServerModel radiusServerModel, RadiusServer rs) {
        // A null server selects the create title and default ports; a non-null server selects the
        // edit title and prefills the fields.
        this(JOptionPane.getFrameForComponent(parent), parent, radiusServerModel, rs, rs == null ? CREATE_TITLE : EDIT_TITLE);
    }

    /*-----------------------------------Private impl------------------------------------------*/

    private RadiusServerMaintDialog(Frame parentFrame, RadiusServerInfoPane parent, RadiusServerModel radiusServerModel, RadiusServer rs, String title) {
        // The dialog is modal, so setVisible at the end of this constructor blocks until the
        // dialog is disposed.
        super(parentFrame, title, true);

        this.radiusServerModel = radiusServerModel;

        // dispose the dialog when its window is closed
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                dispose();
            }
        });

        this.parent = parent;

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        // The fields are built before the prefill step that follows, because refreshFromModel and
        // the default-port helpers write into them.
        contentPane.add(getAttrsPanel(), BorderLayout.NORTH);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

        if (rs != null)
            refreshFromModel(rs);
        else {
            putDefaultAuthPort();
            putDefaultAcctPort();
        }

        pack();
        setLocationRelativeTo(parentFrame);
        // This call blocks until the user closes the dialog, so the object is fully decided once
        // the constructor returns.
        setVisible(true);

    } // ctor

    // look up the default value of a property, falling back to defValue
    private String helpPutDefault(String propName, String defValue) {
        String rv = defValue; // in case getDefaultValue() fails somehow
        try {
            // The node default overrides the supplied fallback; on any failure the fallback is
            // returned, for example "1812" for the authentication port.
            rv = radiusServerModel.getNodeModel().getDefaultValue(propName);

        } catch (NoSuchDefault e) {
            db.severe("helpPutDefault(): no such default " + propName);
        } catch (Exception e) {
            db.severe("helpPutDefault():unexpected exception from getDefaultValue():" + e);
        }
        return rv;
    }

    // put the default value in the authentication port field
    private void putDefaultAuthPort() {
        if (authPortTF != null) {
            String rv = helpPutDefault("NODE.security.radiusServer.AuthenticationPort", "1812");
            authPortTF.setText(rv);
        }
    }

    // put the default value in the accounting port field
    private void putDefaultAcctPort() {
        if (acctPortTF != null) {
            String rv = helpPutDefault("NODE.security.radiusServer.AccountingPort", "1813");
            acctPortTF.setText(rv);
        }
    }

    // update the display from the passed in RS
    private void refreshFromModel(RadiusServer rs) {
        ipTF.setText(InetUtil.makeDottedString(rs.getIpAddr()));
        sharedSecretTF.setText(new String(rs.getSecret()));
        authPortTF.setText(String.valueOf(rs.getAuthPort()));
        acctPortTF.setText(String.valueOf(rs.getAcctPort()));

    }

    /**
     * Called when a button is pressed in the bottom of this dialog.
     * 
     * @see java.awt.event.ActionEvent
     */
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        if (source == okButton) {
            // OK closes the dialog only if validation passes; otherwise the dialog stays open with
            // the error shown.
            if (validateFields()) {
                ok = true;
                dispose();
            }
        } else if (source == cancelButton) {
            dispose();
        }
    }

    /**
     * @return a new radius server with the provided values from the textfields.
     */
    public RadiusServer getRadiusServer() {
        IIpAddr ipAddr = getIpAddr();
        int authPort = getAuthPort();
        int acctPort = getAcctPort();

        // The secret uses the platform default charset for getBytes.
        byte[] secret = getSharedSecret().getBytes();
        RadiusServer rs = new RadiusServer(ipAddr, authPort, acctPort, secret);
        return rs;
    }

    /**
     * Tells whether the user closed this dialog with "OK" and valid fields.
     * 
     * @return true if ok was pressed and the fields were valid, false otherwise
     */
    public boolean isOk() {
        return ok;
    }

    // panel to contain the attributes of the radius server
    private JPanel getAttrsPanel() {
        JPanel attrsPanel = new JPanel();
        attrsPanel.setLayout(new GridLayout(0, 2, MARGIN, MARGIN));
        attrsPanel.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));

        attrsPanel.add(createLabel("IP Address:", 140, 20));
        attrsPanel.add(ipTF = new JTextField());

        attrsPanel.add(createLabel("Shared Secret:", 140, 20));
        attrsPanel.add(sharedSecretTF = new JTextField());

        attrsPanel.add(createLabel("Authentication Port:", 140, 20));
        attrsPanel.add(authPortTF = new JTextField());

        acctPortLabel = createLabel("Accounting Port:", 140, 20);
        attrsPanel.add(acctPortLabel);
        attrsPanel.add(acctPortTF = new JTextField());

        ipTF.getDocument().addDocumentListener(this);

        // Input longer than the model's maximum secret length is limited by the document, and each
        // text field's listener is attached after its document is installed.
        sharedSecretTF.setDocument(new FixedLengthDocument(RadiusServerModel.getMaxSecretLength()));
        sharedSecretTF.getDocument().addDocumentListener(this);

        // Port fields accept integers from 0 to 65535, at most five digits.
        authPortTF.setDocument(new IntegerDocument(0, 65535, PORT_LENGTH));
        authPortTF.getDocument().addDocumentListener(this);

        acctPortTF.setDocument(new IntegerDocument(0, 65535, PORT_LENGTH));
        acctPortTF.getDocument().addDocumentListener(this);

        return attrsPanel;

    } // getAttrsPanel

    private JLabel createLabel(String labelStr, int width, int height) {
        JLabel label = new JLabel(labelStr);
        label.setPreferredSize(new Dimension(width, height));
        return label;
    }

    // panel to hold the buttons
    private JPanel getButtonPanel() {
        JPanel pan = new JPanel();
        pan.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));

        pan.add(okButton = makeActionButton(OK));
        pan.add(cancelButton = makeActionButton(CANCEL));

        // OK stays disabled until a field is edited, so an edit dialog that was opened and left
        // unchanged cannot be confirmed.
        okButton.setEnabled(false); // until one of the fields is changed

        return pan;
    }

    // make a button that has this dialog as its listener
    private JButton makeActionButton(String buttonText) {
        JButton b = new JButton(buttonText);
        b.addActionListener(this);
        return b;
    }

    // ------ getters that return the appropriate type from the TextFields ---

    /**
     * @return the IP address from the ipTF text field
     */
    private IIpAddr getIpAddr() {
        String text = ipTF.getText();
        return InetUtil.makeIpAddr(text);
    }

    /**
     * @return the shared secret, from sharedSecretTF text field
     */
    private String getSharedSecret() {
        return sharedSecretTF.getText();
    }

    /**
     * @return the auth port, converted to integer from a string, from authPortTF.
     */
    private int getAuthPort() {
        String str = authPortTF.getText();
        return getPort(str);
    }

    /**
     * @return the acct port, converted to integer from a string, from acctPortTF.
     */
    private int getAcctPort() {
        String str = acctPortTF.getText();
        return getPort(str);
    }

    private int getPort(String str) {
        int port = 0;
        try {
            // Text that does not parse is logged and yields port 0. An empty field cannot reach
            // this point because validateFields rejects it first.
            port = Integer.parseInt(str);
        } catch (Exception e) {
            db.printStackTrace(e);
        }

        return port;
    }

    // model change listeners
    public void changedUpdate(DocumentEvent e) {
        okButton.setEnabled(true);
    }

    public void insertUpdate(DocumentEvent e) {
        okButton.setEnabled(true);
    }

    public void removeUpdate(DocumentEvent e) {
        okButton.setEnabled(true);
    }

    /*
     * Validate all fields. If one fails, displays an error and returns false. Returns true otherwise.
     */
    private boolean validateFields() {
        String field;

        try {
            // The IP address is validated by attempting the same conversion that getRadiusServer
            // uses; any exception counts as invalid.
            getIpAddr();
        } catch (Exception e) {
            ErrorMsg.displayError(this, EMC.EID_INVALID_IP_ADDR_PARAM_1, ipTF.getText());
            return false;
        }

        if (sharedSecretTF.getText().length() == 0) {
            field = "Shared Secret";
            ErrorMsg.displayError(this, EMC.EID_FIELD_IS_REQUIRED_PARAM_1, field);
            return false;
        }

        if (authPortTF.getText().length() == 0) {
            field = "Authentication Port";
            ErrorMsg.displayError(this, EMC.EID_FIELD_IS_REQUIRED_PARAM_1, field);
            return false;
        }

        if (acctPortTF.getText().length() == 0) {
            field = "Accounting Port";
            ErrorMsg.displayError(this, EMC.EID_FIELD_IS_REQUIRED_PARAM_1, field);
            return false;
        }

        // Only emptiness is checked for the secret and ports; the range check relies on
        // IntegerDocument.
        return true;
    }

}
