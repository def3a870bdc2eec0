/*
 * Edits a fixed-width address mask in overwrite mode: typing replaces the character under the
 * caret and removal only moves the caret, so the text keeps its length. Separator positions 2, 5
 * and 9 are stepped over in both directions. newOffset carries the write position from clearText
 * to the insert that follows.
 */
package sellatix.util.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class IpAddrDocument extends PlainDocument
{
    public static String INIT_STRING = "XX.XX.XXX.XXX";

    private static int SEP1 = 2;
    private static int SEP2 = 5;
    private static int SEP3 = 9;

    private static String HEX_STRING = "abcdefABCDEF0123456789";
    public static String IP_STRING = "IP";
    public static String NEW_STRING = "NEW";

    private JTextComponent textComponent;
    private int newOffset;

    public IpAddrDocument(JTextComponent comp)
    {
        super();
        textComponent = comp;
    }

    public void insertString(int offs, String newstr, AttributeSet a)
      throws BadLocationException
    {
        // An attribute set marking IP as NEW replaces the whole text, writing at offset 0 after
        // clearText resets newOffset.
        if (a != null && a.containsAttribute(IP_STRING,NEW_STRING))
        {
            clearText();
            super.insertString(newOffset,newstr,a);
        }
        else if (newstr.equals( INIT_STRING ))
        {
            super.insertString(offs,newstr,a);
        }
        else
        {
            newOffset = offs;
            if (atSeparator(newOffset))
            {
                newOffset++;
                textComponent.setCaretPosition(newOffset);
            }

            // One character is removed for each insertion, so typing with the caret at 2 writes at
            // 3 and replaces the character there.
            super.remove(newOffset,1);
            super.insertString(newOffset,newstr,a);
        }
    }

    public void clearText()
      throws BadLocationException
    {
        newOffset = 0;
        super.remove(0,getLength());
    }

    public void remove(int offs, int len)
      throws BadLocationException
    {
        // Backspace with the caret at 6 calls remove(5, 1) and leaves the caret at 4, in front of
        // the separator.
        if (atSeparator(offs))
            textComponent.setCaretPosition(offs - 1);
        else
            textComponent.setCaretPosition(offs);
    }

    private boolean atSeparator(int offs)
    {
        return offs == SEP1 ||
               offs == SEP2 ||
               offs == SEP3;
    }
}
