/*
 * Presents a modal confirmation before ending the selected user sessions, with one option to lock
 * those users out first. instance packs the parent pane and the array of active users into an
 * array that initContentPane unpacks by index. The content is a warning message above the lockout
 * checkbox, followed by OK and Cancel. OK performs no checks: it sets ok and closes, while Cancel
 * leaves ok false, and callers then read ok and getLockBeforeLogout.
 */
package sellatix.cms.ui;

import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UserLogoutDialog extends UDialog implements ActionListener
{
    public static final String TITLE = "Logout";


    // user entries
    private JCheckBox lockBeforeLogout;
    private JButton okButton, cancelButton;
    private Pane parent;
    private SecurityActiveDataSource.ActiveUserInfo[] users;
    private boolean ok = false;


    /**
     * Static constructor.
     */
    public static UserLogoutDialog instance(Pane parent, SecurityActiveDataSource.ActiveUserInfo[] users)
    {
        // package them up for passing
        Object[] parameters = new Object[]
        {
            parent, users
        };

        // find the owning frame
        Frame frame = JOptionPane.getFrameForComponent(parent);

        // create the dialog
        UserLogoutDialog dlg = new UserLogoutDialog(frame, TITLE, parameters);

        return dlg;
    }


    /**
     * Constructor.
     */
    private UserLogoutDialog(Frame frame, String title, Object parameters)
    {
        super(frame, title, true, parameters);
    }


    /**
     * Builds the dialog content.
     */
    protected void initContentPane(JPanel panel, Object parameters)
    {
        ok = false;

        // unpackage the parameters
        Object[] objArray = (Object[]) parameters;

        // save the parameters
        this.parent = (Pane) objArray[0];
        // Index 0 is the parent and index 1 the user array, matching the order built in instance.
        this.users = (SecurityActiveDataSource.ActiveUserInfo[]) objArray[1];

        // set the size for UI
        setSize(new Dimension(400, 250));

        // get the lockout panel
        panel.add(getQuestionPanel(), BorderLayout.CENTER);

        // put up the ok/cancel buttons
        panel.add(getButtonPanel(), BorderLayout.SOUTH);

        // refresh the panel
        panel.revalidate();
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

        // Confirming is the whole decision here, so ok is set with no validation before the window
        // closes.
        if(source == okButton)
        {
            ok = true;
            dispose();
        }
        else if(source == cancelButton)
            dispose();
        else
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
    }


    public boolean ok()
    {
        return ok;
    }


    public boolean getLockBeforeLogout()
    {
        // Reads the checkbox created in getQuestionPanel, so it is valid only once the content has
        // been built.
        return lockBeforeLogout.isSelected();
    }


    // ///////////////////////////////////////////////////////////////////////

    private JPanel getQuestionPanel()
    {
        JPanel panel = new JPanel();
        JPanel messagePanel = new JPanel();
        JPanel optionPanel = new JPanel();

        // The message fills the center, and the option grid sits below it with a 5-pixel gap.
        BorderLayout bl = new BorderLayout(5, 5); // hgap vgap
        panel.setLayout(bl);
        // A two-column grid that holds a single checkbox places it in the left column.
        GridLayout gl = new GridLayout(0, 2, 5, 5); // rows cols hgap vgap
        optionPanel.setLayout(gl);

        // message
        JLabel messageLabel =
                new JLabel(
                           "<html>This action will terminate ALL of the selected session(s) "
                                   + "<br>and interrupt any operations in progress.</html>",
                           SwingConstants.LEFT);
        messagePanel.add(messageLabel);

        // lock before logout
        lockBeforeLogout = new JCheckBox("Lockout Before Logout");
        optionPanel.add(lockBeforeLogout);
        // Starts unchecked, so getLockBeforeLogout is false unless the user ticks it.
        lockBeforeLogout.setSelected(false);

        panel.add(messagePanel, BorderLayout.CENTER);
        panel.add(optionPanel, BorderLayout.SOUTH);

        return panel;
    }


    private JPanel getButtonPanel()
    {
        JPanel buttonPanel = new JPanel();
        FlowLayout fl = new FlowLayout(FlowLayout.CENTER, 5, 5);
        buttonPanel.setLayout(fl);
        buttonPanel.add(okButton = makeActionButton("OK"));
        buttonPanel.add(cancelButton = makeActionButton("Cancel"));
        return buttonPanel;
    }


    private JButton makeActionButton(String text)
    {
        JButton button = new JButton(text);
        // Registers this dialog as the listener, so both buttons route to actionPerformed, which
        // tells them apart by identity.
        button.addActionListener(this);
        return button;
    }
}
