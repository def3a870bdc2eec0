/*
 * Provides a text field whose own document refuses any insert that would make the text longer than
 * a set limit, and beeps instead.
 */
package sellatix.util.gui;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

// A variation of the JTextField that restricts the length of text to be inserted.
public class FixedLengthField extends JTextField
{
  private Toolkit _toolkit = Toolkit.getDefaultToolkit();
  private int _maxLen;
  
  public FixedLengthField()
  {
    this(32);
  }
  
  public FixedLengthField(int maxLen)
  {
    _maxLen = maxLen;
  }
  
  /**
   * JTextField's constructor calls this before _maxLen is assigned, but the limit is read only
   * when text is inserted, so the value set by the constructor applies.
   */
  protected Document createDefaultModel() {
      return new FixedLengthDocument();
   }

  private class FixedLengthDocument extends PlainDocument
  {
    public FixedLengthDocument() {
      super();
    }//FixedLengthDocument

    public void insertString(int offSet, String str, 
                             AttributeSet attSet)
                             throws BadLocationException
    {
      int totLen = getLength() + str.length();
      
      // The insert is all or nothing: with 30 of 32 characters present, a 3-character paste gives
      // 33 and is dropped whole, not cut to fit.
      if (totLen > _maxLen) {
        _toolkit.beep();
      } else {
        super.insertString(offSet, str, attSet);
      }
    }//insertString
  }//FixedLengthDocument
}
