/*
 * Swing provisioning page for a node's LAN RIP settings: whether RIP is active, the RIP version,
 * the default metric, and the authentication type and key, plus an embedded RIP address summary
 * table that is sometimes shown. The page is built on first entry and observes the LAN RIP config
 * model. refreshFromModel loads the controls and clears per-field dirty flags, user edits set
 * those flags, onValidate checks the metric, and applyChangesToModel writes back only the flagged
 * fields. Changing the version or the authentication asks for the existing key first, unless the
 * user is a superuser or no key is set.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.ILanRipConfig;
import sellatix.cms.model.ILanRipConfigModel;
import sellatix.cms.model.IRipAddressSummary;
import sellatix.cms.model.IRipAddressSummaryModel;
import sellatix.cms.model.LanRipConfigModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RipAddressSummary;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.Debug;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IOSPasswordField;
import sellatix.util.gui.TextPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Serves as its own ActionListener for the checkbox, combo box and auth button, told apart by
 * action command, and as the DocumentListener for the metric field.
 */
public class RipPane extends NodeProvPane implements ActionListener, javax.swing.event.DocumentListener
{

    private static final Debug db = new Debug("RipPane");

    JComboBox ripVersionCB;

    JButton authButton;
    JCheckBox adminCB;

    JTextField ripMetricTF;

    TabbedView parent;

    NodeModelDelegate nodeModel;
    ILanRipConfigModel ripConfigModel;

    /**
     * Pending authentication type used as an index into authChoices, 0 for none and 1 for simple
     * password, held here until applyChangesToModel writes it.
     */
    protected int authTypeInt;
    protected String authKeyStr;
    /**
     * Version index the combo box is put back to when the user fails the key check, so a refused
     * change does not stay visible.
     */
    protected int lastOkRipVersion;
    /**
     * Largest key length allowed in the key edit dialog's fields and documents.
     */
    protected int maxAuthLength = 16;

    /**
     * One flag per editable field, set by user edits and cleared by refreshFromModel, so
     * applyChangesToModel copies only fields the user touched.
     */
    boolean adminDirty;
    boolean ripVersionDirty;
    boolean authTypeDirty;
    boolean authStringDirty;
    boolean ripMetricDirty;

    /**
     * The order matters: the selected index goes straight to setRipVersionType, so index 0 is
     * version 1 and index 1 is version 2.
     */
    public static String[] ripChoices = {"RIP Version 1","RIP Version 2"};
    public static String NO_AUTHENTICATION = "No Authentication";
    public static String SIMPLE_PASS = "Simple Password";
    public static String[] authChoices = {NO_AUTHENTICATION, SIMPLE_PASS};

    /**
     * Action command strings that actionPerformed compares to find which control fired.
     */
    private static String adminString = "ADMIN";
    private static String authTypeString = "AUTHTYPE";
    private static String ripVersionString = "RIP_VERSION";

    /**
     * Stays null when the summary section is hidden, so each use is guarded by a null check.
     */
    RipAddressSummaryPane rasPane;


    public RipPane(String label, TabbedView par)
    {
        super(label, par);
        parent = par;
    }

    /**
     * Builds the page once; enteringPage calls it only while ripVersionCB is still null.
     */
    private void init()
    {
        final JPanel mainPanel;
        JPanel p2;

        nodeModel = (NodeModelDelegate) getUiModel().getNodeModel();

        // In secure mode on a platform that supports it, only a superuser sees the summary table;
        // otherwise it is always shown.
        boolean showRas = true;
        if ((nodeModel != null) &&
            nodeModel.getPlatform().isSecureModeSupported() &&
            nodeModel.isSecureMode())
        {
            showRas = isUserAuthorized(SecurityLevel.SUPERUSER);
        }

        // Registers as an observer of the config model; destroy removes this registration.
        ripConfigModel = nodeModel.getLanRipConfigModel();
        ((LanRipConfigModel)ripConfigModel).addObserver(this);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

        mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        add(new UScrollPane(mainPanel));

        p2= createHorizontalPanel(null);
        p2.setBorder(BorderFactory.createEmptyBorder(5,0,5,5));

        adminCB = new JCheckBox("RIP Active");
        adminCB.setActionCommand(adminString);
        adminCB.addActionListener(this);

        ripVersionCB = new JComboBox(ripChoices);
        ripVersionCB.setActionCommand(ripVersionString);
        ripVersionCB.addActionListener(this);

        //Authentication type button
        authButton = new JButton();
        authButton.setActionCommand(authTypeString);
        authButton.addActionListener(this);

        JPanel ripPanel = createVerticalPanel(null);
        JPanel row1 = createHorizontalPanel(null);
        row1.setBorder(BorderFactory.createEmptyBorder(5,0,5,5));
        row1.add(Box.createHorizontalStrut(5));
        row1.add(adminCB);
        row1.add(Box.createHorizontalGlue());
        row1.add(new JLabel("RIP Type: "));
        row1.add(ripVersionCB);
        row1.add(new JLabel("            "));

        // Metric field in the first row; getTextField makes it read-only for unauthorized users.
        ripMetricTF = getTextField(row1, " Metric: ", 4, null, null);
        row1.add(Box.createHorizontalGlue());
        row1.add(Box.createHorizontalStrut(5));
        ripPanel.add(row1);

        JPanel authPanel = createHorizontalPanel("Authentication");

        authPanel.add(Box.createHorizontalStrut(5));
        authPanel.add(new JLabel("Authentication Type: "));
        authPanel.add(authButton);
        authPanel.add(Box.createHorizontalGlue());
        authPanel.add(Box.createHorizontalStrut(5));
        ripPanel.add(authPanel);
        mainPanel.add(ripPanel);
        mainPanel.add(Box.createVerticalStrut(5));

        //RIP Address Summary Panel
        if ( showRas )
        {
            JPanel rasPanel= createHorizontalPanel("RIP Address Summary");
            rasPanel.setPreferredSize(new java.awt.Dimension(300,150));

            rasPane = new RipAddressSummaryPane("", parent);
            rasPanel.add(rasPane);
            // Exposes the summary pane's table through the inherited table field.
            table = rasPane.getTable();

            mainPanel.add(rasPanel);
        }
        //Glue to push panels to top
        mainPanel.add(new JPanel(new BorderLayout()));

        enableComponent(adminCB);
        enableComponent(ripVersionCB);
        enableComponent(ripMetricTF);
        enableComponent(authButton);

        registerWithModel();
    }

    /**
     * Wraps the field in a TextPanel and applies GridBag constraints only when both layout and
     * constraints are given. Authorized users get the document listener that marks the page dirty;
     * others get a non-editable field.
     */
    private JTextField getTextField(JPanel jp, String labelText, int cols, GridBagLayout gbl, GridBagConstraints gbc)
    {
        TextPanel tf;
        tf = new TextPanel(labelText, cols);
        JTextField access = tf.getTextField();
        if((gbl!=null)&&(gbc!=null))
            gbl.setConstraints(tf,gbc);
        jp.add(tf);
        if(isUserAuthorized())
             access.getDocument().addDocumentListener(this);
        else
            access.setEditable(false);

        return access;
    }

    /**
     * Adds a default summary only when the table is empty, then shows an info dialog and returns
     * it. Returns null when entries already exist or when any step throws, and only logs in that
     * case.
     */
    protected IRipAddressSummary createSummaryRoute()
    {
        try
        {
        IRipAddressSummaryModel model = nodeModel.getRipAddressSummaryModel();
        IRipAddressSummary[] summaries = model.getRipAddressSummaryTable();
        if (summaries.length <= 0)
        {
            IRipAddressSummary rip = new RipAddressSummary();

            short maskLength = nodeModel.getIpConfig().getNetMaskPrefixLength();
            int netMask = InetUtil.makeNetMask(maskLength);
            int ip = InetUtil.makeIpV4(nodeModel.getIpConfig().getIpAddress());
            IIpAddr networkIpAddress = InetUtil.makeIpAddr(ip & netMask);
            final short DEFAULT_COST = 1;
            rip.setSummaryAddress(networkIpAddress);
            rip.setMaskLength(maskLength);
            rip.setCost(DEFAULT_COST);
            model.setRipAddressSummary(rip);
            SellatixDialog.infoDialog(this, "Created a default RIP Address Summary of " +
            InetUtil.makeDottedString(networkIpAddress) + ".", "Created Default RIP Address Summary");
            return rip;
        }
        else
        {
            db.println("Did not add default summary, because "+summaries.length+" entries already exist.");
        }
        }
        catch(Exception ex)
        {
            db.println("Failed to create default summary address:");
            Debug.printStackTrace(ex);
        }
        return null;
    }

    /**
     * Copies the dirty fields onto the fetched config and saves it with one setLanRipConfig call.
     * The metric parse relies on onValidate having accepted the text. Dirty flags are not cleared
     * here.
     */
    public void applyChangesToModel()
        throws Exception
    {
        ILanRipConfig lanRipConfig = ripConfigModel.getLanRipConfig();
        boolean changed_flag = false;
        if(adminDirty)
        {
            lanRipConfig.setIfAdminStat(adminCB.isSelected());
            changed_flag = true;
        }
        if(ripMetricDirty)
        {
            lanRipConfig.setDefaultMetric((short)Integer.parseInt(ripMetricTF.getText()));
            changed_flag = true;
        }
        if(authTypeDirty)
        {
            lanRipConfig.setAuthType(authTypeInt);
            changed_flag = true;
        }
        if(authStringDirty)
        {
            lanRipConfig.setAuthKey(authKeyStr);
            changed_flag = true;
        }
        // Applied after the auth steps, so choosing version 1 (index 0) overrides any pending auth
        // type or key with none and an empty key.
        if(ripVersionDirty)
        {
            int index=ripVersionCB.getSelectedIndex();
            lanRipConfig.setRipVersionType(index);
            if(index==0){
                lanRipConfig.setAuthType(0);
                lanRipConfig.setAuthKey("");
            }
            changed_flag = true;
        }
        if(changed_flag)
        {
            try
            {
                ripConfigModel.setLanRipConfig(lanRipConfig);
            }
            catch(Exception e)
            {
                // A rejected save shows the error and skips the summary step below.
                ErrorMsg.displayError(this, EMC.EID_RIP_OSPF_ACTIVE_ON_LAN, e.getMessage());
                return;
            }
            // A default summary is considered only when RIP was switched on in this apply, not on
            // every save while it is active.
            if (adminDirty && adminCB.isSelected())
            {
                IRipAddressSummary rip = createSummaryRoute();
                if (rip != null)
                {
                    nodeModel.getRipAddressSummaryModel().setRipAddressSummary(rip);
                }
            }
        }
    }

    /**
     * Loads every control from the model. Secure mode forces the RIP Active box off and disabled,
     * whatever the model says.
     */
    public void refreshFromModel()
        throws Exception
    {
        if(db.on()) db.println("refreshFromModel()");

        ILanRipConfig lanRipConfig = ripConfigModel.getLanRipConfig();

        if(nodeModel.isSecureMode())
        {
            adminCB.setSelected(false);
            adminCB.setEnabled(false);
        }
        else
        {
            adminCB.setSelected(lanRipConfig.getIfAdminStat());
            enableComponent(adminCB);
        }

        lastOkRipVersion = lanRipConfig.getRipVersionType();
        // The listener is detached while the index is set, so this programmatic change does not
        // trigger the key prompt in actionPerformed.
        ripVersionCB.removeActionListener(this);
        ripVersionCB.setSelectedIndex(lastOkRipVersion);
        ripVersionCB.addActionListener(this);
        enableVersion(adminCB);

        authTypeInt = lanRipConfig.getAuthType();
        // Uses the auth type as an array index, so the model's type must be 0 or 1.
        authButton.setText(authChoices[authTypeInt]);

        authKeyStr = lanRipConfig.getAuthKey();

        // Setting the text fires the document listener and sets ripMetricDirty; the flags are
        // therefore cleared after this, not before.
        ripMetricTF.setText(String.valueOf(lanRipConfig.getDefaultMetric()));

        ripMetricDirty=false;
        authStringDirty=false;
        authTypeDirty=false;
        ripVersionDirty=false;
        adminDirty=false;

        // Summary buttons and metric field follow the RIP Active state.
        disableRas(!adminCB.isSelected());
        enableMetric(adminCB.isSelected());
    }

    /**
     * Checks the metric only when it was edited. The range is 1 to 15: "16" gives a range error,
     * while "abc" or empty text gives an invalid-number error. Either case returns false.
     */
    public boolean onValidate()
    {
        if(ripMetricDirty)
        {
            try
            {
                int metric = Integer.parseInt(ripMetricTF.getText());
                if(metric < 1 || metric > 15)
                {
                    ErrorMsg.displayError(this, EMC.EID_RIP_METRIC_RANGE);
                    return(false);
                }
            }
            catch (NumberFormatException ex)
            {
                ErrorMsg.displayError(this, EMC.EID_RIP_METRIC_INVALID);
                return(false);
            }
        }
        return(true);
    }

    /**
     * Returns true without prompting for a superuser, when the type is no authentication, or when
     * the stored key is empty. Otherwise it asks for the key and succeeds only on OK with an exact
     * match. A mismatch shows an error, and Cancel returns false silently.
     */
    protected boolean authCheckSucceeded()
    {
        boolean ret = false;
        if(isUserAuthorized(SecurityLevel.SUPERUSER))
            return(true);
        JPasswordField passwordField;
        try
        {
            passwordField = new JPasswordField();
            if(authTypeInt==0)  //no passwd required
                return(true);
            if(authKeyStr.equals("")) // we have no password, so allow any
                return(true);
            Object[] message = new Object[2];
            message[0] = "Enter Existing Authentication Key:";
            message[1] = passwordField;
            final String okText = "OK";
            Object[] options = { okText, "Cancel" };
            JOptionPane optionPane = new JOptionPane(message, JOptionPane.PLAIN_MESSAGE,
                                                     JOptionPane.YES_NO_OPTION, null,
                                                     options, options[0]);

            // The option pane and the password field are passed to the dialog in this list.
            ArrayList<Object> list = new ArrayList<Object>();
            list.add(optionPane);
            list.add(passwordField);

            final AuthKeyDialog dialog = AuthKeyDialog.instance(this, true, "Authentication Key Entry", list);

            try
            {
                dialog.show();

                if(optionPane.getValue().equals(okText))
                {
                    String entry = new String(passwordField.getPassword());
                    ret = entry.equals(authKeyStr);
                    if(!ret)
                        ErrorMsg.displayError(this, EMC.EID_AUTH_KEY_MISMATCH);
                }
            }
            catch(Exception e)
            {
                Debug.printStackTrace(e);
                ErrorMsg.displayError(this, EMC.EID_AUTH_ERROR);
            }
        }
        catch(Exception e)
        {
            Debug.printStackTrace(e);
            ErrorMsg.displayError(this, EMC.EID_AUTH_ERROR);
        }
        return(ret);
    }

    /**
     * Passes the flag to the summary pane's buttons; does nothing when the summary is hidden.
     */
    private void disableRas(boolean disable)
    {
        if (rasPane != null)
        {
            rasPane.disableAllButtons(disable);
        }
    }

    /**
     * Disabling is unconditional, while enabling goes through enableComponent.
     */
    private void enableMetric(boolean enable)
    {
        if (!enable)
        {
            ripMetricTF.setEnabled(false);
        }
        else
        {
            enableComponent(ripMetricTF);
        }
    }

    /**
     * The version combo is locked while RIP Active is checked. The auth button works only with
     * version 2 (index 1) and an authorized user.
     */
    private void enableVersion(JCheckBox cb)
    {
        if(cb.isSelected())
            ripVersionCB.setEnabled(false);
        else
            ripVersionCB.setEnabled(isUserAuthorized());

        authButton.setEnabled((ripVersionCB.getSelectedIndex()==1)&&isUserAuthorized());
    }

    /**
     * Any document change marks the page dirty, but only the metric document sets ripMetricDirty.
     */
    protected void documentModified(javax.swing.event.DocumentEvent e)
    {
        setDirty();
        Object source = e.getDocument();
        if(source == ripMetricTF.getDocument())
            ripMetricDirty= true;
    }

    public void changedUpdate(javax.swing.event.DocumentEvent e)
    {
        documentModified(e);
    }

    public void insertUpdate(javax.swing.event.DocumentEvent e)
    {
        documentModified(e);
    }

    public void removeUpdate(javax.swing.event.DocumentEvent e)
    {
        documentModified(e);
    }

    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();

        // Toggling RIP Active updates the summary buttons and the metric field together.
        if(command.equals(adminString))
        {
            setDirty();
            adminDirty = true;
            disableRas(!adminCB.isSelected());
            enableMetric(adminCB.isSelected());
            if (ripMetricTF.isEnabled())
            {
                // Checking the box resets the metric to 8. When the document listener is attached,
                // this also marks the metric dirty.
                ripMetricTF.setText("8");
            }

        }
        else if(command.equals(ripVersionString))
        {
            // A version change requires the key check. On failure, the combo reverts to
            // lastOkRipVersion with the listener detached so the revert does not prompt again.
            if(authCheckSucceeded())
            {
                setDirty();
                ripVersionDirty= true;
                lastOkRipVersion=ripVersionCB.getSelectedIndex();

                // Version 1 carries no authentication, so the type and key are cleared, both
                // marked dirty, and the auth button is disabled.
                if(lastOkRipVersion==0)
                {
                    authTypeInt=0;
                    authKeyStr="";
                    authStringDirty= true;
                    authTypeDirty = true;
                    authButton.setText(authChoices[authTypeInt]);
                    authButton.setEnabled(false);
                }
                else
                {
                    authButton.setEnabled(isUserAuthorized());
                }

            }
            else
            {
                ripVersionCB.removeActionListener(this);
                ripVersionCB.setSelectedIndex(lastOkRipVersion);
                ripVersionCB.addActionListener(this);
            }
        }
        else if(command.equals(authTypeString))
        {
            // Opens the edit dialog only after the existing key is confirmed.
            if(authCheckSucceeded())
            {
                try
                {
                    final IOSPasswordField passwordField = new IOSPasswordField(maxAuthLength);
                    final IOSPasswordField confirmField = new IOSPasswordField(maxAuthLength);
                    final JComboBox authType = new JComboBox(authChoices);
                    // Choosing "No Authentication" clears and disables both key fields; choosing a
                    // password type enables them.
                    authType.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            boolean type = authType.getSelectedIndex() == 0;
                            if(type)
                            {
                                passwordField.setText("");
                                confirmField.setText("");
                            }
                            passwordField.setEnabled(!type);
                            confirmField.setEnabled(!type);
                        }
                    });

                    // Preselects the current type so the dialog opens on the stored setting.
                    authType.setSelectedIndex(authTypeInt);

                    passwordField.setText("");

                    Object[] message;
                    message = new Object[6];
                    message[0] = "Authentication Type";
                    message[1] = authType;
                    message[2] = "Enter Authentication Key";
                    message[3] = passwordField;
                    message[4] = "Confirm Authentication Key";
                    message[5] = confirmField;

                    final String okText = "OK";
                    Object[] options = { okText, "Cancel" };
                    JOptionPane optionPane = new JOptionPane(message, JOptionPane.PLAIN_MESSAGE,
                                                             JOptionPane.YES_NO_OPTION, null,
                                                             options, options[0]);

                    ArrayList<Object> list = new ArrayList<Object>();
                    list.add(optionPane);
                    list.add(passwordField);
                    list.add(confirmField);
                    list.add(authType);

                    final AuthEditDialog dialog = AuthEditDialog.instance(this, true, "Edit Authentication Key", list);
                    dialog.setMaxDocLength(maxAuthLength);

                    try
                    {
                        dialog.show();

                        // On OK the new type and key are stored in authTypeInt and authKeyStr.
                        // They are marked dirty, and so saved, only when the type is none or the
                        // key passes the IOS compliance check.
                        if(optionPane.getValue().equals(okText))
                        {
                            authTypeInt = authType.getSelectedIndex();
                            authKeyStr = String.valueOf(passwordField.getPassword());
                            authButton.setText(authChoices[authTypeInt]);
                            if((authTypeInt != 0) && (passwordField.isValidPID() == false))
                            {
                                ErrorMsg.displayError(this, EMC.EID_AUTH_KEY_NOT_IOS_COMPLIANT,
                                                      passwordField.getExceptionMsg());
                            }
                            else
                            {
                                setDirty();
                                authTypeDirty= true;
                                authStringDirty= true;
                            }
                        }
                    }
                    catch(Exception ex)
                    {
                        Debug.printStackTrace(ex);
                    }
                }
                catch(Exception ex)
                {
                    db.println("auth check succeeded, but setting failed.");
                    Debug.printStackTrace(ex);
                }
            }
            else
            {
                db.println("Authentication failed.");
            }
        }
    }

    /**
     * Detaches from the config model and tears down the summary pane before the superclass
     * cleanup.
     */
    public void destroy()
    {
        if (ripConfigModel != null)
            ((LanRipConfigModel)ripConfigModel).deleteObserver(this);

        if (rasPane != null)
        {
            rasPane.destroy();
            rasPane = null;
        }
        super.destroy();

        nodeModel = null;
    }

    /**
     * The first entry builds the page, with a null ripVersionCB marking it as not built yet. Each
     * entry is then forwarded to the summary pane.
     */
    public void enteringPage()
        throws Exception
    {
        if(ripVersionCB == null)
            init();

        if (rasPane != null)
            rasPane.enteringPage();

         super.enteringPage();
    }

    /**
     * Forwards leaving the page to the summary pane when it exists.
     */
    public void leavingPage()
        throws Exception
    {
        if (rasPane != null)
          rasPane.leavingPage();

        super.leavingPage();
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.RipPane;
    }
}
