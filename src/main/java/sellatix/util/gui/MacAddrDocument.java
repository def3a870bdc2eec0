/*
 * Edits a fixed-width MAC address mask in overwrite mode: each accepted keystroke replaces the
 * character under the caret, and removal only moves the caret, so the text keeps its length.
 * Separator positions 2, 5, 8, 11 and 14 are skipped. Text with any non-hex character is dropped
 * without a beep. clearText resets newOffset, which the MAC-NEW path then uses as its write
 * position.
 */
package sellatix.util.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class MacAddrDocument extends PlainDocument
{
    public static String INIT_STRING = "XX-XX-XX-XX-XX-XX";

    private static int SEP1 = 2;
    private static int SEP2 = 5;
    private static int SEP3 = 8;
    private static int SEP4 = 11;
    private static int SEP5 = 14;

    private static String HEX_STRING = "abcdefABCDEF0123456789";
    public static String MAC_STRING = "MAC";
    public static String NEW_STRING = "NEW";

    private JTextComponent textComponent;
    private int newOffset;

    public MacAddrDocument(JTextComponent comp)
    {
        super();
        textComponent = comp;
    }

    public void insertString(int offs, String newstr, AttributeSet a)
      throws BadLocationException
    {
        // MacAddrCellEditor sets this attribute to replace the whole text with a new cell value.
        if (a != null && a.containsAttribute(MAC_STRING,NEW_STRING))
        {
            clearText();
            super.insertString(newOffset,newstr,a);
        }
        else if (newstr.equals( INIT_STRING ))
        {
            super.insertString(offs,newstr,a);
        }
        else if (!parseHex(newstr))
        {
            // no-op
        }
        else
        {
            newOffset = offs;
            if (atSeparator(newOffset))
            {
                // Typing with the caret at 2 writes at 3 and moves the caret there, past the
                // separator.
                newOffset++;
                textComponent.setCaretPosition(newOffset);
            }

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
        // Backspace with the caret at 3 calls remove(2, 1) and puts the caret at 1, in front of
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
               offs == SEP3 ||
               offs == SEP4 ||
               offs == SEP5;
    }

    private boolean parseHex(String str)
    {
        boolean str_ok = true;
        if (str != null)
        {
            for (int i = 0; str_ok && i < str.length(); i++) {
                char testChar = str.charAt(i);

                if (-1 == HEX_STRING.indexOf(testChar))
                    str_ok = false;
            }
        }
        return str_ok;
    }
}
