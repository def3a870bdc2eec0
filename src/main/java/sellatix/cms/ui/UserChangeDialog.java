/*
 * Presents a modal dialog for editing one user's name, password, security level and account flags
 * on one or more nodes, and checks the entries when OK is pressed. instance packs the caller's
 * values into an array that initContentPane unpacks by index. initContentPane then builds either a
 * UserChangePane for a single node, or a change pane plus a NodeSelectPane when several nodes are
 * given. Pressing OK runs apply, which checks passwords only when a password field is filled and
 * then asks before demoting a superuser. The ok flag becomes true only after those checks pass,
 * and callers then read ok, getSelectedList and the getters that read from the built change pane.
 */
package sellatix.cms.ui;

import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UserChangeDialog extends UDialog implements ActionListener
{
    public static final String TITLE = "Edit User";

    private JButton okButton, cancelButton;
    private Pane parent;
    private String userName;
    private SecurityLevel securityLevel;
    private boolean lockedOut;
    private boolean disabled;
    private boolean forcePasswordChange;
    UserChangePane changePane;
    /**
     * Static, so the node list and the select pane below are shared by every instance of this
     * dialog; each initContentPane call replaces them, and getSelectedList reads whatever was set
     * last.
     */
    private static List nodeModelList;
    private static NodeSelectPane nodeSelPane;
    /**
     * Set to true only when OK passes apply; cancel and failed validation leave it false, and ok()
     * reports it to the caller.
     */
    private boolean ok = false;


    /**
     * Static constructor.
     */
    public static UserChangeDialog instance(Pane parent, List nodeModels, String userName,
                                            SecurityLevel securityLevel, Boolean lockedOut, Boolean disabled,
                                            Boolean forcePasswordChange)
    {
        // package them up for passing
        Object[] parameters = new Object[]
        {
            parent, userName, securityLevel, lockedOut, nodeModels, disabled, forcePasswordChange
        };

        // find the owning frame
        Frame frame = JOptionPane.getFrameForComponent(parent);

        // create the dialog
        UserChangeDialog dlg = new UserChangeDialog(frame, TITLE, parameters);

        return dlg;
    }


    /**
     * Constructor.
     */
    private UserChangeDialog(Frame frame, String title, Object parameters)
    {
        super(frame, title, true, parameters);
    }


    /**
     * Builds the dialog content.
     */
    protected void initContentPane(JPanel panel, Object parameters)
    {
        // Starts false so a freshly built dialog reports not-ok until OK succeeds.
        ok = false;

        // unpackage the parameters
        Object[] objArray = (Object[]) parameters;

        // save the parameters
        this.parent = (Pane) objArray[0];
        // Each index must match the array built in instance, where the node list sits at index 4
        // between lockedOut and disabled rather than in argument order.
        this.userName = (String) objArray[1];
        this.securityLevel = (SecurityLevel) objArray[2];
        // The three Boolean entries are unboxed here, so a null lockedOut, disabled or
        // forcePasswordChange passed to instance ends in a NullPointerException.
        this.lockedOut = (Boolean) objArray[3];
        this.nodeModelList = (List) objArray[4];
        this.disabled = (Boolean) objArray[5];
        this.forcePasswordChange = (Boolean) objArray[6];

        // set the size for UI
        setSize(new Dimension(400, 250));

        // get the change panel
        NodeModel nodeModel = (NodeModel) NetworkModel.instance().getCmsHostModel();
        // With more than one node, the change pane is built against the CMS host model and a
        // NodeSelectPane lets the user pick targets. With exactly one node, that node replaces the
        // host model and is named in a label. With a null or empty list, the host model is used
        // and no label is shown. Example: a list of three nodes gives a change pane on top and a
        // select pane in the center.
        if(nodeModelList != null && nodeModelList.size() > 1)
        {
            // getChangePanel also stores the new pane in changePane, which every getter and
            // validation step below reads.
            panel.add(getChangePanel(nodeModel), BorderLayout.NORTH);

            nodeSelPane = new NodeSelectPane(nodeModelList);
            panel.add(nodeSelPane, BorderLayout.CENTER);
        }
        else
        {
            // use first node model
            if(nodeModelList != null && nodeModelList.size() > 0)
            {
                nodeModel = (NodeModel) nodeModelList.get(0);
                panel.add(new JLabel("Change on " + nodeModel.getName()), BorderLayout.NORTH);
            }

            // null means single node selection only
            nodeSelPane = null;

            // get the change panel
            panel.add(getChangePanel(nodeModel), BorderLayout.CENTER);
        }

        // put up the ok/cancel buttons
        panel.add(getButtonPanel(), BorderLayout.SOUTH);

        // refresh the panel
        panel.revalidate();
    }


    /**
     * Gets the selected (and ok'ed) node list.
     */
    public List getSelectedList()
    {
        List selectedList;

        // With a select pane, only the nodes checked in it are returned; otherwise the stored list
        // is returned as is, which is the one node in the single-node case and may also be null or
        // empty.
        if(nodeSelPane != null)
            selectedList = nodeSelPane.getSelectedList();
        else
            selectedList = nodeModelList;

        return selectedList;
    }


    /**
     * Destructor.
     */
    public void dispose()
    {
        // clean up
        parent = null;
        super.dispose();
    }


    /**
     * Event handler.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        // Buttons are matched by identity against the fields assigned in getButtonPanel;
        // makeActionButton registers this dialog only on those two, so any other source is treated
        // as an error.
        if(source == okButton)
        {
            // Any exception raised during validation is logged with its stack trace and shown as a
            // general error, and the dialog stays open with ok still false.
            try
            {
                // validate
                if(apply())
                {
                    ok = true;
                    dispose();
                }
            }
            catch(Exception ex)
            {
                db.printStackTrace(ex);
                ErrorMsg.displayError(this, NEMC.EID_GENERAL_EXCEPTION);
            }
        }
        else if(source == cancelButton)
            dispose();
        else
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
    }


    /**
     * Applies the changes.
     *
     * @return false if there is a validation failure.
     */
    protected boolean apply() throws Exception
    {
        // validate the password
        boolean ok = true;
        // A field that is not shown, such as the old password when editing another user, reads as
        // an empty string, so it never triggers password validation by itself.
        String oldPwd = getOldPassword();
        String newPwd = getNewPassword();
        String confirmedPwd = getConfirmPassword();

        // Password validation, which also checks the name length and the security level, runs only
        // when at least one password field is filled; with all three empty, only the
        // superuser-demotion check runs.
        if(oldPwd.length() > 0 || newPwd.length() > 0 || confirmedPwd.length() > 0)
        {
            // in this case either length can be zero (we don't have be thorough here)
            ok = validatePassword();
        }

        if(ok)
        {
            // Runs only when the password checks passed, so no demotion prompt appears after a
            // password error.
            ok = validateSecurityLevel();
        }

        return ok;
    }


    public boolean ok()
    {
        return ok;
    }


    // ///////////////////////////////////////////////////////////////////////

    private JPanel getChangePanel(NodeModel nodeModel)
    {
        // Cleared first so that a null node leaves changePane null rather than pointing at a pane
        // from an earlier build.
        changePane = null;

        // perhaps there is no selected node for user to change
        if(nodeModel != null)
        {
            changePane =
                    new UserChangePane(userName, nodeModel, securityLevel, lockedOut, disabled,
                                       forcePasswordChange);
        }

        return changePane;
    }


    private JPanel getButtonPanel()
    {
        JPanel buttonPanel = new JPanel();
        FlowLayout fl = new FlowLayout(FlowLayout.CENTER, 5, 5);
        buttonPanel.setLayout(fl);
        buttonPanel.add(okButton = makeActionButton("OK"));
        buttonPanel.add(cancelButton = makeActionButton("Cancel"));
        buttonPanel.add(new CSHelpButton(NetCSHelpConst.UserChangeDialog)); // help button
        return buttonPanel;
    }


    private JButton makeActionButton(String text)
    {
        JButton button = new JButton(text);
        button.addActionListener(this);
        return button;
    }


    /**
     * These getters all delegate to changePane, so they need a pane built by initContentPane from
     * a non-null node.
     */
    public String getUserName()
    {
        return changePane.getUserName();
    }


    public String getOldPassword()
    {
        return changePane.getOldPassword();
    }


    public String getNewPassword()
    {
        return changePane.getNewPassword();
    }


    public String getConfirmPassword()
    {
        return changePane.getConfirmPassword();
    }


    public SecurityLevel getSecurityLevel()
    {
        return changePane.getSecurityLevel();
    }


    public boolean getLockedOut()
    {
        return changePane.getLockedOut();
    }


    public boolean getUserDisabled()
    {
        return changePane.getUserDisabled();
    }


    public boolean getUserForcePasswordChange()
    {
        return changePane.getUserForcePasswordChange();
    }


    private boolean validateSecurityLevel()
    {
        // Compares the level passed in at construction with the one now selected. Only a change
        // away from SUPERUSER asks for confirmation, and answering no keeps the dialog open.
        // Raising a user to SUPERUSER, or keeping the level, asks nothing.
        boolean ok = true;

        // confirm before demoting a superuser
        if(securityLevel.value() == SecurityLevel.SUPERUSER.value()
           && getSecurityLevel().value() != SecurityLevel.SUPERUSER.value())
        {
            String msg = "Really want to change a superuser's security level?";
            String title = "Validation Message";
            ok = SellatixDialog.yesNoDialog(this, msg, title);
        }

        return ok;
    }


    /**
     * Validates entries.
     *
     * @return true if all entries are valid.
     */
    protected boolean validatePassword()
    {
        // Each check below runs only while ok is still true, so the first failure wins and at most
        // one error or prompt is shown per press of OK.
        boolean ok = true;

        // handle minimum user name length > 0 && < 6 (entry of 0 length does nothing)
        if(getUserName().length() < UserChangePane.MIN_CHARS)
        {
            // MIN_CHARS is 6, so a five-character name fails here.
            ErrorMsg.displayError(this, NEMC.EID_MIN_CHAR_LEN_ERROR_PARAM_1,
                                  "Name length must be at least 6 characters long.");
            ok = false;
        }

        // handle the case where just one of the passwords is specified
        if(ok)
        {
            String oldPwd = getOldPassword();
            String newPwd = getNewPassword();
            String confirmedPwd = getConfirmPassword();

            // The old password is not compared here; only the new password and its confirmation
            // must be equal, character for character.
            if(oldPwd.length() > 0 || newPwd.length() > 0 || confirmedPwd.length() > 0)
            {
                if(newPwd.compareTo(confirmedPwd) != 0)
                {
                    ErrorMsg.displayError(this, NEMC.EID_PASSWORD_MISMATCH);
                    ok = false;
                }
            }
        }

        // check if the new password meets requirements
        if(ok)
        {
            // isPasswordSimple returns true on failure and leaves the reason in the pane's
            // exception message, which is passed along as the error parameter.
            if(changePane.isPasswordSimple(getUserName()))
            {
                String msg = changePane.getExceptionMessage();
                ErrorMsg.displayError(this, NEMC.EID_ILLEGAL_PASSWORD_PARAM_1, msg);
                ok = false;
            }
        }

        // handle missing security level
        if(ok && null == getSecurityLevel())
        {
            // getSecurityLevel returns null when the combo index cannot be mapped to a level.
            ErrorMsg.displayError(this, NEMC.EID_NO_SECURITY_LEVEL);
            ok = false;
        }

        // if it is a long password
        if(ok)
        {
            // Passwords longer than 10 characters are accepted only after the user confirms. For
            // example, an 11-character password prompts, while a 10-character one does not.
            if(getNewPassword().length() > 10)
            {
                String msg =
                        "The new password exceeds 10 characters \n" + "and certain management functions will be disabled.\n"
                                + "OK to continue?";
                if(!SellatixDialog.yesNoDialog(this, msg, "Password Illegal For TL1"))
                {
                    ok = false;
                }
            }
        }

        return ok;
    }

    private static final SDebug db = new SDebug("UserChangeDialog");
}
