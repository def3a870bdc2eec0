/*
 * Builds the form panel used by UserChangeDialog: a two-column grid of labels and fields for name,
 * passwords, security level and three account flags, filled from the constructor's values. The
 * node model passed in decides which controls appear and which can be edited. The old-password
 * field is added only when the node's user name equals the edited user. The level and flag
 * controls stay enabled only when that node's level is SUPERUSER and the edited user is someone
 * else. Getters read the current state of the controls back, and the two password checks report
 * failure through a stored message that getExceptionMessage returns.
 */
package sellatix.cms.ui;

import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.LetterOrDigitTextField;
import sellatix.util.gui.TL1PasswordField;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UserChangePane extends JPanel
{
    // user entries
    static final int MIN_CHARS = 6;
    /**
     * Pixel gap used for both horizontal and vertical spacing in the grid.
     */
    static final int MARGIN = 5;
    protected LetterOrDigitTextField nameTF;
    /**
     * oldPasswordTF stays null unless the edited user is the node's own user; getOldPassword
     * checks for that.
     */
    protected TL1PasswordField oldPasswordTF, newPasswordTF, confirmedNewPasswordTF;
    protected JComboBox securityLevelCB;
    protected JCheckBox lockedOutCB;
    protected JCheckBox disabledCB;
    protected JCheckBox forcePasswordChangeCB;

    private String userName;
    private SecurityLevel securityLevel;
    private boolean lockedOut;
    private boolean disabled;
    private boolean forcePasswordChange;

    /**
     * Holds the message from the most recent failed password check. It is not cleared when a later
     * check passes, so read it only right after a check reports failure.
     */
    private String exceptionMessage = null;


    /**
     * Constructor.
     */
    public UserChangePane(String userName, NodeModel nodeModel, SecurityLevel securityLevel,
                          boolean lockedOut, boolean disabled, boolean forcePasswordChange)
    {
        // save data
        this.userName = userName;
        this.securityLevel = securityLevel;
        this.lockedOut = lockedOut;
        this.disabled = disabled;
        this.forcePasswordChange = forcePasswordChange;

        // create the dialog panel
        JPanel panel = createAttrsPanel(nodeModel);
        add(panel, BorderLayout.CENTER);

    }


    private JPanel createAttrsPanel(NodeModel nodeModel)
    {
        JPanel attrsPanel = new JPanel();
        // Zero rows lets the grid add rows as needed across two columns, so each label must be
        // added just before its control to keep the pair on one row.
        attrsPanel.setLayout(new GridLayout(0, 2, MARGIN, MARGIN)); // rows cols hgap vgap

        // name entry field
        attrsPanel.add(new JLabel("Name:"));
        nameTF = new LetterOrDigitTextField(20);
        attrsPanel.add(nameTF);
        // A known user name is shown read-only; a null name leaves the field empty and editable.
        if(userName != null)
        {
            nameTF.setText(userName);
            nameTF.setEnabled(false);
        }

        // password entry fields
        if(nodeModel.getUserName().equals(userName))
        {
            // Only a user changing their own account must supply the old password.
            attrsPanel.add(new JLabel("Old Password:"));
            oldPasswordTF = new TL1PasswordField(20);
            attrsPanel.add(oldPasswordTF);
        }
        attrsPanel.add(new JLabel("New Password:"));
        newPasswordTF = new TL1PasswordField(20);
        attrsPanel.add(newPasswordTF);
        attrsPanel.add(new JLabel("Confirm New Password:"));
        confirmedNewPasswordTF = new TL1PasswordField(20);
        attrsPanel.add(confirmedNewPasswordTF);

        // security level list
        attrsPanel.add(new JLabel("Security Level:"));
        securityLevelCB = new JComboBox(EnumStrings.getStrings(SecurityLevel.class));
        // The combo lists the level names in enum order and selects by value(), which requires
        // value() to equal the position in that list; getSecurityLevel maps the index back through
        // from_int. For example, a level whose value is 2 selects the third entry.
        securityLevelCB.setSelectedIndex(securityLevel.value());
        attrsPanel.add(securityLevelCB);

        // locked out
        attrsPanel.add(new JLabel("Lock out:"));
        lockedOutCB = new JCheckBox();
        lockedOutCB.setSelected(lockedOut);
        attrsPanel.add(lockedOutCB);

        // disabled
        attrsPanel.add(new JLabel("Disable:"));
        disabledCB = new JCheckBox();
        disabledCB.setSelected(disabled);
        attrsPanel.add(disabledCB);

        // force change password on next login (only for SUPERUSER)
        attrsPanel.add(new JLabel("Change Password On Next Login:"));
        forcePasswordChangeCB = new JCheckBox();
        forcePasswordChangeCB.setSelected(forcePasswordChange);
        attrsPanel.add(forcePasswordChangeCB);

        // handle the case of non superuser (except for own change)
        if((nodeModel.getSecurityLevel().value() != SecurityLevel.SUPERUSER.value())
           || (nodeModel.getUserName().equals(userName)))
        {
            // Disabled when the node's own user is not a superuser, or when a superuser edits
            // their own account, so a superuser cannot change their own level or lock themselves
            // out here.
            securityLevelCB.setEnabled(false);
            lockedOutCB.setEnabled(false);
            disabledCB.setEnabled(false);
            forcePasswordChangeCB.setEnabled(false);
        }

        return attrsPanel;
    }


    public String getUserName()
    {
        return nameTF.getText();
    }


    public String getOldPassword()
    {
        String tmp;
        if(null != oldPasswordTF)
        {
            // A missing field yields an empty string, so callers can test its length without a
            // null check.
            tmp = new String(oldPasswordTF.getPassword());
        }
        else
        {
            tmp = new String();
        }
        return tmp;
    }


    public String getNewPassword()
    {
        return new String(newPasswordTF.getPassword());
    }


    public String getConfirmPassword()
    {
        return new String(confirmedNewPasswordTF.getPassword());
    }


    public SecurityLevel getSecurityLevel()
    {
        SecurityLevel rc;

        // get the security level
        rc = null;
        try
        {
            rc = SecurityLevel.from_int(securityLevelCB.getSelectedIndex());
        }
        catch(Exception e)
        {
            // the only case here is when securityLevelCB.getSelectedIndex()
            // doesn't return a good int.
            // we don't care too much about that path
            db.finest("Exception in getSecurityLevel(), returning null " + e);
        }
        return rc;
    }


    public boolean getLockedOut()
    {
        return lockedOutCB.isSelected();
    }


    public boolean getUserDisabled()
    {
        return disabledCB.isSelected();
    }


    public boolean getUserForcePasswordChange()
    {
        return forcePasswordChangeCB.isSelected();
    }


    /**
     *
     * @return false if the new password fails the PID check
     */
    public boolean isPasswordValidPID()
    {
        boolean rc = true;

        // isValidPID signals failure only by throwing; a normal return means the password passed.
        try
        {
            newPasswordTF.isValidPID();
        }
        catch(Exception e)
        {
            exceptionMessage = e.getMessage();
            rc = false;

            if(db.on())
                db.println("Exception caught in UserChangePane::isPasswordValidPID(): " + e);
        }

        return rc;
    }


    /**
     * Get the object's exception message
     *
     * @see #isPasswordValidPID()
     * @see #isPasswordSimple(String)
     *
     * @return object's exception message
     */
    public String getExceptionMessage()
    {
        return exceptionMessage;
    }


    /**
     *
     * @param userName user name the password is checked against
     * @return true if the password is "too" simple -- the simplicity check fails
     */
    public boolean isPasswordSimple(String userName)
    {
        boolean rc = false;

        // The sense is the reverse of isNotTooSimple: a throw means the password is too simple, so
        // this returns true and keeps the reason.
        try
        {
            newPasswordTF.isNotTooSimple(userName);
        }
        catch(Exception e)
        {
            exceptionMessage = e.getMessage();
            rc = true;
        }

        return rc;
    }

    private static final SDebug db = new SDebug("UserChangePane");
}
