/*
 * Provides a password field built with a length limit and IOS_PID_CHARS, whose isValidPID check
 * records in exceptionMsg why a value failed.
 */
package sellatix.util.gui;

/**
* If the IOS PID was invalid, getExceptionMsg() can be called to retrieve the error message
*/
public class IOSPasswordField extends LetterOrDigitPasswordField
{

  public static final String IOS_PID_CHARS = "?$ ";
  public static final int MAX_IOS_LENGTH = 25;

  /**
   * Kept here so isValidPID tests against the length given to the constructor; it defaults to 25.
   */
  private int maxLength = MAX_IOS_LENGTH;
  private String exceptionMsg = "";

  public IOSPasswordField()
  {
    super(MAX_IOS_LENGTH, IOS_PID_CHARS);
  }

  public IOSPasswordField(int maxLength)
  {
    super (maxLength, IOS_PID_CHARS);
    this.maxLength = maxLength;
  } 

  public boolean isValidPID() throws Exception
  {
    boolean isValid = true;
    char[] pwdChars = getPassword(); 
    
    // The rules are checked in order and only the first failure is reported; exceptionMsg keeps
    // its old text when a value passes, so read it only after a false result.
    if (pwdChars.length < 1) {
      isValid = false;
      exceptionMsg = "The minimum length is 1.";
    } else if (pwdChars.length > maxLength) {
      isValid = false;
      exceptionMsg = "The maximum length is "+maxLength+".";
    } else {
      char firstChar = pwdChars[0];
      if (firstChar == ' ' || Character.isDigit(firstChar)) {
        isValid = false;
        exceptionMsg = "The first character cannot be a space or a number.";
      }
    }
 
    return isValid;
  }

  public String getExceptionMsg()
  {
    return exceptionMsg;
  }
}
