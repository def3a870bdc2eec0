/*
 * Presents a modal dialog that asks which user to delete, whether to log them out first and, when
 * several nodes are given, on which of them. instance packs the parent, user name and node list
 * into an array that initContentPane unpacks by index. OK succeeds only when the name field is
 * non-empty; the typed name is then kept in userName, ok is set and the window closes. Callers
 * then read ok, getUserName, getLogoutBeforeDelete and getSelectedList.
 */
package sellatix.cms.ui;

import sellatix.cms.model.NodeModel;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UserDeletionDialog extends UDialog implements ActionListener
{
    public static final String TITLE = "Delete User";


    // user entries
    private JTextField nameTF;
    private JCheckBox logoutBeforeDelete;
    private JButton okButton, cancelButton;
    private Pane parent;
    /**
     * Starts empty. apply overwrites it with the field text, so getUserName returns the preset
     * name before OK and the entered name after.
     */
    private String userName = "";
    private boolean ok = false;
    /**
     * Static, so every instance shares the node list and select pane, and each build replaces
     * them.
     */
    private static List nodeModelList;
    private static NodeSelectPane nodeSelPane;


    /**
     * Static constructor.
     */
    public static UserDeletionDialog instance(Pane parent, String userName, List nodeModelList)
    {
        // package them up for passing
        Object[] parameters = new Object[]
        {
            parent, userName, nodeModelList
        };

        // find the owning frame
        Frame frame = JOptionPane.getFrameForComponent(parent);

        // create the dialog
        UserDeletionDialog dlg = new UserDeletionDialog(frame, TITLE, parameters);

        return dlg;
    }


    /**
     * Constructor.
     */
    private UserDeletionDialog(Frame frame, String title, Object parameters)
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
        // Indices must match the array order built in instance: 0 is the parent, 1 the user name,
        // 2 the node list.
        this.userName = (String) objArray[1];

        // set the size for UI
        setSize(new Dimension(500, 250));

        // get the user info panel
        this.nodeModelList = (List) objArray[2];
        // More than one node puts the name panel on top and a NodeSelectPane in the center. One
        // node adds a label naming it. A null or empty list shows only the name panel. Example: a
        // single-entry list shows "Delete from" followed by that node's name.
        if(nodeModelList != null && nodeModelList.size() > 1)
        {
            panel.add(getNamePanel(), BorderLayout.NORTH);

            nodeSelPane = new NodeSelectPane(nodeModelList);
            panel.add(nodeSelPane, BorderLayout.CENTER);
        }
        else
        {
            NodeModel nodeModel;

            if(nodeModelList != null && nodeModelList.size() > 0)
            {
                nodeModel = (NodeModel) nodeModelList.get(0);
                String nodeName = nodeModel.getName();
                panel.add(new JLabel("Delete from " + nodeName), BorderLayout.NORTH);
            }

            nodeSelPane = null;
            panel.add(getNamePanel(), BorderLayout.CENTER);
        }

        panel.add(getButtonPanel(), BorderLayout.SOUTH);

        // lock the name field if a user name is given
        if(userName != null && userName.equals("") == false)
        {
            nameTF.setEnabled(false);
        }
    }


    /**
     * Gets the selected (and ok'ed) node list.
     */
    public List getSelectedList()
    {
        List selectedList;

        // With a select pane, the checked nodes are returned; otherwise the stored list itself,
        // which may be null or empty.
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

        if(source == okButton)
        {
            // A failed apply has already shown its error, so the dialog simply stays open with ok
            // false.
            if(apply())
            {
                ok = true;
                dispose();
            }
        }
        else if(source == cancelButton)
            dispose();
        else
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
    }


    /**
     * Applies the changes.
     */
    private boolean apply()
    {
        boolean ok = true;

        // Copies the text even when it is empty, so after a rejected OK getUserName returns the
        // empty text.
        userName = nameTF.getText();

        // handle missing user name
        if(userName == null || userName.length() == 0)
        {
            ErrorMsg.displayError(this, NEMC.EID_NO_USER_NAME_SPECIFIED);
            ok = false;
        }

        return ok;
    }


    public boolean ok()
    {
        return ok;
    }


    public String getUserName()
    {
        return userName;
    }


    public boolean getLogoutBeforeDelete()
    {
        return logoutBeforeDelete.isSelected();
    }


    // ///////////////////////////////////////////////////////////////////////

    private JPanel getNamePanel()
    {
        JPanel panel = new JPanel();
        GridLayout gl = new GridLayout(0, 2, 5, 5); // rows cols hgap vgap
        panel.setLayout(gl);

        // name
        JLabel nameLabel = new JLabel("Name: ", SwingConstants.RIGHT);
        panel.add(nameLabel);

        nameTF = new JTextField(20);
        panel.add(nameTF);
        // A preset non-empty name is shown read-only; a null or empty one leaves the field
        // editable for typing.
        if(userName != null && userName.length() > 0)
        {
            nameTF.setText(userName);
            nameTF.setEnabled(false);
        }

        // logout before delete
        JLabel logoutLabel = new JLabel("Logout before delete?", SwingConstants.RIGHT);
        panel.add(logoutLabel);

        logoutBeforeDelete = new JCheckBox();
        panel.add(logoutBeforeDelete);
        // Starts unchecked, so the caller gets false unless the user ticks it.
        logoutBeforeDelete.setSelected(false);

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
        button.addActionListener(this);
        return button;
    }
}
