/*
 * Provides a two-column form for a user name and a new password entered twice, with an optional
 * old-password row, and checks the entry. Callers read the fields through the getters once
 * validatePassword returns true. Each failed check shows an error message and returns false.
 */
package sellatix.cms.ui;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.LetterOrDigitTextField;
import sellatix.util.gui.TL1PasswordField;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PasswordChangePanel extends JPanel {
    static final int MIN_CHARS = 6;
    static final int MARGIN = 5;

    protected LetterOrDigitTextField nameTF;
    protected TL1PasswordField oldPasswordTF;
    protected TL1PasswordField newPasswordTF;
    protected TL1PasswordField confirmedNewPasswordTF;

    public PasswordChangePanel( String userName, boolean hasOldPassword ) {

        // Zero rows with two columns lets rows grow as needed, so each label pairs with the field
        // added right after it.
        setLayout( new GridLayout( 0, 2, MARGIN, MARGIN ) );

        add( new JLabel( "Name: ", SwingConstants.RIGHT ) );
        nameTF = new LetterOrDigitTextField( 20 );
        add( nameTF );
        // A supplied name is fixed: the field shows it and cannot be edited.
        if( userName != null ) {
            nameTF.setText(userName );
            nameTF.setEnabled( false );
        }

        if( hasOldPassword ) {
            add( new JLabel( "Old Password: ", SwingConstants.RIGHT ) );
            oldPasswordTF = new TL1PasswordField( 20 );
            add( oldPasswordTF );
        }
        add( new JLabel( "New Password: ", SwingConstants.RIGHT ) );
        newPasswordTF = new TL1PasswordField( 20 );
        add( newPasswordTF );

        add( new JLabel( "Confirm New Password: ", SwingConstants.RIGHT ) );
        confirmedNewPasswordTF = new TL1PasswordField( 20 );
        add( confirmedNewPasswordTF );
    }

    public String getUserName() {
        return nameTF.getText();
    }

    public String getOldPassword() {
        // Without the old-password row, this returns an empty string.
        if( null != oldPasswordTF )
            return new String( oldPasswordTF.getPassword() );
        return new String();
    }

    public String getNewPassword() {
        return new String( newPasswordTF.getPassword() );
    }

    /**
     * Checks run in order: at least 6 characters, not too simple for the user name, confirmation
     * equal, then a yes/no prompt above 10 characters. For example, "abc12" fails at once on
     * length. A 12-character password that passes the rest still returns false if the user answers
     * no.
     */
    public boolean validatePassword() {
        String name = getUserName();
        String newpass = getNewPassword();
        if( newpass.length() < MIN_CHARS ) {
            ErrorMsg.displayError( this, NEMC.EID_ILLEGAL_PASSWORD_PARAM_1, "Password length must be at least "+MIN_CHARS+" characters long." );
            return false;
        }

        try {
            newPasswordTF.isNotTooSimple( name );
        }
        catch( Exception e ) {
            ErrorMsg.displayError( this, NEMC.EID_ILLEGAL_PASSWORD_PARAM_1, e.getMessage() );
            return false;
        }

        if( newpass.compareTo(getConfirmPassword())  != 0 ) {
            ErrorMsg.displayError( this, NEMC.EID_PASSWORD_MISMATCH );
            return false;
        }
        if( newpass.length() > 10 ) {
            if( !SellatixDialog.yesNoDialog( this, "The new password exceeds 10 characters \nand certain management functions will be disabled.\nOK to continue?",
        "Password Illegal For TL1") )
            return false;
        }
        return true;
    }

    private String getConfirmPassword() {
        return new String( confirmedNewPasswordTF.getPassword() );
    }
}
