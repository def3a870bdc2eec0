package sellatix.util.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
*  This class is to restrict the max-length a JTextField can have.
*
*  Usage Example:
*  <PRE>
*  JTextField tf = new JTextField(new FixedLengthDocument(20), null, 0);
*  </PRE>
*/
public class FixedLengthDocument extends PlainDocument
{
  /**
   * The limit applies to the total document length and is checked on every insert.
   */
  int documentMaxLength;

  /**
  * @param documentMaxLength -- The max length this Document can have.
  */
  public FixedLengthDocument(int documentMaxLength)
  {
    this.documentMaxLength = documentMaxLength;
  }

  /**
  *  Checks the string length against the max length of the document.
  *  Does nothing if the String is null.
  *  Plays a notifying sound when the max length is exceeded.
  *
  *  @param offset The initial offset.
  *  @param str The string to insert; does nothing with null strings.
  *  @param attr The attributes for the inserted content.
  *
  *  @exception BadLocationException - the given insert position is not a valid position within the document.
  **/
  public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException 
  {
    if (str == null)
      return;

    // The whole string is rejected, not truncated: with a limit of 20 and 18 characters present,
    // inserting 3 gives 21, so nothing is inserted and a beep sounds.
    if ((str.length() + getLength()) > documentMaxLength) 
    {
      Toolkit.getDefaultToolkit().beep();
    }
    else 
    {
      super.insertString(offset, str, attr);
    }
  }
}
