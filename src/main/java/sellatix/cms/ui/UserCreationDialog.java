/*
 * Modal dialog that collects a new user's details through a UserCreatePane and, when more than one
 * node is offered, lets the user pick target nodes with a NodeSelectPane. instance packs the
 * parent pane and node list into the cargo passed to the superclass constructor, and
 * initContentPane unpacks it. Pressing OK runs the field checks, and only when they pass is ok set
 * and the dialog closed. Callers therefore check ok() before reading the getters and
 * getSelectedList. The node list and selector are static, shared by all instances of the dialog.
 */
package sellatix.cms.ui;

import sellatix.cms.model.SecurityLevel;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UserCreationDialog extends UDialog implements ActionListener {

	public static final String TITLE = "Create User";
	private JButton okButton;
	private JButton cancelButton;
	private boolean ok;
	private Pane parent;
	UserCreatePane createPane;
	/**
	 * Static: building another dialog replaces these values for every instance.
	 */
	private static List nodeModelList;
	private static NodeSelectPane nodeSelPane;

	public static UserCreationDialog instance(Pane parent, List nodeList) {
		java.awt.Frame f = JOptionPane.getFrameForComponent(parent);
		// The cargo layout [Pane, List] must match the casts in initContentPane.
		return (new UserCreationDialog(f, TITLE, new Object[] {parent, nodeList}));
	}

	private UserCreationDialog(Frame parentFrame, String title, Object cargo) {
		super(parentFrame, title, true, cargo);
		ok = false;
	}
	
	protected void initContentPane(JPanel cp, Object cargo) {
		ok = false;
		Object[] o = (Object[])cargo;
		parent = (Pane)o[0];
		nodeModelList = (List)o[1];
		// A null list or one with at most one node needs no selector, so the form is centered in a
		// smaller window; otherwise the form sits on top and the selector fills the center.
		if(nodeModelList==null || nodeModelList.size() <= 1)
		{
			cp.add(getCreatePanel(), BorderLayout.CENTER);
			nodeSelPane = null;
			setSize(new Dimension(440,210));
		}
		else
		{
			nodeSelPane = new NodeSelectPane(nodeModelList); //no entities
			cp.add(getCreatePanel(), BorderLayout.NORTH);
			cp.add(nodeSelPane ,BorderLayout.CENTER);
			setSize(new Dimension( 475, 310));
		}
		cp.add(getButtonPanel(), BorderLayout.SOUTH);
	}
	
	public List getSelectedList()
	{
		// With no selector, the whole list passed in is returned, which may be null.
		if(nodeSelPane!=null) 	return(nodeSelPane.getSelectedList());
		return(nodeModelList);
	}

	public void dispose() {
		parent = null;
		super.dispose();
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == okButton) {
			try {
				if (apply()) {
					ok = true;
					dispose();
				}
			} catch (Exception ex) {
				db.printStackTrace(ex);
				ErrorMsg.displayError(this, CEMC.EID_ERROR_CREATING_USER);
			}
		} else if (source == cancelButton) {
			dispose();
		} else {
			// Only the OK and Cancel buttons register this listener here, so any other source is
			// rejected.
			throw new IllegalArgumentException("actionPerformed: " +
							   "unexpected source " + source);
		}
	}

	protected boolean apply() throws Exception {
		boolean retVal = false;
		retVal = validateFields();
		return retVal;
	}

	public boolean ok() {
		return ok;
	}
	
    public String getUserName() {
        return createPane.getUserName();
    }
    
    public String getPassword() {
        return createPane.getPassword();
    }
    
    public String getConfirmPassword() {
        return createPane.getConfirmPassword();
    }
    
    public SecurityLevel getSecurityLevel() {
        return createPane.getSecurityLevel();
    }
    
	private JPanel getCreatePanel()
	{
		createPane = new UserCreatePane();
		return createPane;
	}
	
	private JPanel getButtonPanel() {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		buttonPanel.add(okButton = makeActionButton("OK"));
		buttonPanel.add(cancelButton = makeActionButton("Cancel"));
		buttonPanel.add(new CSHelpButton(CSHelpConstCom.UserCreationDialog));
		return buttonPanel;
	}

	private JButton makeActionButton(String label) {
		JButton b = new JButton(label);
		b.addActionListener(this);
		return b;
	}
	
	/**
	 * Checks run in order and stop at the first failure, each showing one error: name shorter than
	 * MIN_CHARS, password differing from its confirmation, password too simple, no security level;
	 * for example, the name "admin" has 5 characters and fails the first check.
	 */
	private boolean validateFields() {
		boolean retVal = true;

        String s = getUserName();
        if (s.length() < UserCreatePane.MIN_CHARS) {
            ErrorMsg.displayError(this, CEMC.EID_USER_NAME_LENGTH_PARAM_1, Integer.toString(UserCreatePane.MIN_CHARS));
            retVal = false;
        }
        if (retVal) {
        	s = getPassword();
            // compareTo returns zero only for identical strings, so any difference counts as a
            // mismatch.
            if (s.compareTo(getConfirmPassword()) != 0) {
                ErrorMsg.displayError(this, CEMC.EID_PASSWORD_MISMATCH);
                retVal = false;
            }
        }
        if(retVal) {
            if(createPane.isPasswordSimple(getUserName())){
                s = createPane.getExceptionMessage();
                ErrorMsg.displayError(this, CEMC.EID_ILLEGAL_PASSWORD_PARAM_1, s);
                retVal = false;
            }
        }
        
        if(retVal) {
            SecurityLevel sl = getSecurityLevel();
            if(null == sl) {
                ErrorMsg.displayError(this, CEMC.EID_NO_SECURITY_LEVEL);
                retVal = false;
            }
        }
        
        // A name or password longer than 10 characters is accepted only after the user confirms,
        // and answering no keeps the dialog open; for example, a 12-character password triggers
        // the prompt.
        if(retVal && (getUserName().length() > 10 || getPassword().length() > 10))
        {
        	if(!SellatixDialog.yesNoDialog(this, "While valid for CTC, the user name and/or password exceeds 10 characters \n" +
        		"and some management functions may be disabled.\n" +
        		"OK to continue with this user name and password combination?",
        		"User Name and/or Password Illegal for TL1"))
        	{
        		retVal = false;
        	}
        }

		return retVal;
	}
	
	/**
	 * Declared last but initialized at class load, before any dialog method runs.
	 */
	private static final SDebug db = new SDebug("UserCreationDialog");
}
