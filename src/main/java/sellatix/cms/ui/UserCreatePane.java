/*
 * Form panel for a new user's name, password, password confirmation and security level, laid out
 * as label and field pairs. The getters read the current field values. The two password checks
 * call the password field's validators, which signal failure by throwing, and the thrown message
 * is kept for getExceptionMessage.
 */
package sellatix.cms.ui;

import sellatix.cms.model.SecurityLevel;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.LetterOrDigitTextField;
import sellatix.util.gui.TL1PasswordField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UserCreatePane extends JPanel {

	/**
	 * Minimum user name length, also read by UserCreationDialog.
	 */
	static final int MIN_CHARS = 6;
	static final int MARGIN = 5;
	protected LetterOrDigitTextField nameTF;
	protected TL1PasswordField passwordTF;
	protected TL1PasswordField confirmedPasswordTF;
	protected JComboBox securityLevelCB;
    private String exceptionMessage = null;
	private static final SDebug db = new SDebug("UserCreatePane");    
	
	public UserCreatePane()
	{
			
		add(createAttrsPanel(), BorderLayout.CENTER);
		
	}
	
	
	private JPanel createAttrsPanel()
	{
		JPanel attrsPanel = new JPanel();
		// Zero rows with two columns lets the grid grow one row for each label and field pair
		// added.
		attrsPanel.setLayout(new GridLayout( 0, 2, MARGIN, MARGIN));

		attrsPanel.add(createLabel("Name:",110,20));
		attrsPanel.add(nameTF =new LetterOrDigitTextField(20));
		
		attrsPanel.add(createLabel("Password:",110,20));
		attrsPanel.add(passwordTF =new TL1PasswordField(20));
		
		attrsPanel.add(createLabel("Confirm Password:",110,20));
		attrsPanel.add(confirmedPasswordTF =new TL1PasswordField(20));
		
		attrsPanel.add(createLabel("Security Level:",110,20));
		attrsPanel.add(securityLevelCB =new JComboBox(
				EnumStrings.getStrings(SecurityLevel.class)));
		// Starts with no level chosen, so the user has to pick one.
		securityLevelCB.setSelectedItem(null);
		
		return(attrsPanel);
	}
	
	private JLabel createLabel(String s, int width ,int height)
	{
		JLabel l = new JLabel(s);
		l.setPreferredSize(new Dimension(width, height));
		return(l);
	}


	public String getUserName() {
	    return nameTF.getText();
	}
	
	public String getPassword() {
	    return new String(passwordTF.getPassword());
	}
	
	public String getConfirmPassword() {
	    return new String(confirmedPasswordTF.getPassword());
	}
	
	public SecurityLevel getSecurityLevel() {
        SecurityLevel sl = null;
        try 
        {
            // The combo position is passed as the int code, so the order of the EnumStrings list
            // and the from_int numbering must agree; with nothing chosen the index is -1, and any
            // exception from from_int yields null.
            sl = SecurityLevel.from_int(securityLevelCB.getSelectedIndex());
        }
        catch (Exception e) 
        {
            db.fine("Exception in getSecurityLevel(): " + e + "... returning null");
        }
        return sl;
	}
	
	public boolean isPasswordValidPID(){
        boolean retVal = true;
        try {
            passwordTF.isValidPID();
        }
        catch (Exception e) {
            // The message stays after later successful checks, since nothing resets it.
            this.exceptionMessage = e.getMessage();
            retVal = false;
            if(db.on()){
                db.println("Exception caught in UserCreatePane::isPasswordValidPID(): " + e);
            }
        }
        return retVal;
    }
	
	/**
	 * Returns true when the password is rejected as too simple, the opposite sense of
	 * isPasswordValidPID.
	 */
	public boolean isPasswordSimple(String userName){
        boolean retVal = false;
        try {
            passwordTF.isNotTooSimple(userName);
        }
        catch (Exception e) {
            this.exceptionMessage = e.getMessage();
            retVal = true;
        }
        return retVal;
    }
	
	public String getExceptionMessage(){
	    return this.exceptionMessage;
	}
}
