/*
 * Text field that accepts only hexadecimal digits plus any extra characters passed to the
 * protected constructor. Its document rejects an insertion whole, with a beep, if any character is
 * outside that set. When there are no extra characters, it also rejects text that would grow past
 * the column count.
 */
package sellatix.cms.ui.shelf;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class HexTextField extends JTextField {

  private static String hexString = "0123456789abcdefABCDEF";

  /** Spaces are not permitted as default. */
  private String extraChars = null;

  public HexTextField(int numHexDigits) {
    this(numHexDigits, null);
  }

  /** Pass in any other legal characters (eg for IP addresses). */
  protected HexTextField(int numHexDigits, String legalChars) {
    super(numHexDigits);
    // HexDocument reads this field on every insert, so the value set here applies even though the
    // document was built during super().
    extraChars = legalChars;
  }

  /**
   * Called from the JTextField constructor after the column count is set, so the column count
   * becomes the length limit.
   */
  protected Document createDefaultModel() {
    return new HexDocument(getColumns());
  }

  class HexDocument extends PlainDocument {
    int documentMaxLength;

    public HexDocument(int maxLength) {
      documentMaxLength = maxLength;
    }

    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
      boolean okayToInsert = true;
      if (str != null) {
        // The length limit applies only when there are no extra characters. Example: with 4
        // columns and "ab" present, inserting "123" gives 5 > 4 and is refused.
        if ( (str.length() + getLength() > documentMaxLength)
            && (extraChars == null)) {
          okayToInsert = false;
        } else { // it's small enough so check to see if it's all hex
          for (int i = 0; okayToInsert && (i < str.length()); i++) {
            char c = str.charAt(i);
            if ( (-1 == hexString.indexOf(c))
                && (extraChars == null || -1 == extraChars.indexOf(c))) {
              okayToInsert = false;
              break;
            }
          }
        }
      } // if str != null
      // A null string skips both checks and is passed to the superclass.
      if (okayToInsert) {
        super.insertString(offs, str, a);
      } else {
        Toolkit.getDefaultToolkit().beep();
      }
    }
  }
}
