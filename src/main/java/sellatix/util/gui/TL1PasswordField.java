package sellatix.util.gui;

import sellatix.util.KEMC;
import sellatix.util.KErrorMsg;

/**
 A Password editor field that allows digit and letters.
 <P>
 */
public class TL1PasswordField extends LetterOrDigitPasswordField {
public static final String TL1_PID_CHARS = "+#%";

public TL1PasswordField(int cols) {
    super(cols, TL1_PID_CHARS);
}

/**
 checks that the password matches the TL1 requirement for
 Privilege IDs: minimum length 1, maximum length 10, contain at least two
 non-letters, and at least one of: +, #, %
 @exception   Exception   in case the password is invalid
 */
public void isValidPID() throws Exception {
    // The length limits are checked first, so an over-long password reports length rather than
    // character rules.
    char[] password = this.getPassword();
    if (password.length < 1)
        throw new Exception("Minimum length is 1.");
    if (password.length > 10) {
        throw new Exception("Maximum length is 10.");
    }
    int nonLetters = 0;
    int specialChars = 0;
    for (int i = 0; i < password.length; i++) {
        // count non-letters
        if (!Character.isLetter(password[i])) {
            nonLetters++;
        }
        // count special characeters
        if (TL1_PID_CHARS.indexOf(password[i]) > -1)
            specialChars++;
    }
    if (nonLetters < 2 || specialChars < 1) {
        throw new Exception("Must contain at least two non-letters, and at least one of: " + TL1_PID_CHARS);
    }
}


/**
 checks that the password is >=6 characters, has 1 digit, 1 ltr, 1 special character,
 and does not contain the user ID (case-insensitive)
 @param   theID   the user ID that must not appear in the password
 @exception   Exception   in case the password is invalid
 */
public void isNotTooSimple(String theID) throws Exception {
    String pw = new String(this.getPassword());
    if (pw.length() < 6) {
        throw new Exception("Password is too short, must be at least 6 characters.");
    }

    // minimum of 1 digit and 1 letter and 1 special char
    int numLetters = 0;
    int numDigits = 0;
    int numSpecialChars = 0;
    for (int i = 0; i < pw.length(); i++) {
        char ch = pw.charAt(i);
        if (Character.isLetter(ch))
            numLetters++;
        // The same three special characters as TL1_PID_CHARS, written out here.
        if (ch == '+' || ch == '#' || ch == '%')
            numSpecialChars++;
        if (Character.isDigit(ch))
            numDigits++;
    }
    // Containment is checked on upper-cased copies, so an ID of "bob" rejects "xBOB1+"; an empty
    // ID always matches and rejects every password.
    boolean isSameAsID = pw.toUpperCase().indexOf(theID.toUpperCase()) != -1;

    if (numLetters < 1 || numSpecialChars < 1 || numDigits < 1 || isSameAsID) {
        throw new Exception(KErrorMsg.getString(KEMC.EID_PASSWORD_TOO_SIMPLE));
    }
}

} // TL1PasswordField
