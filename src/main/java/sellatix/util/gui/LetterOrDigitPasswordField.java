/*
 * Password field whose document accepts an insertion only if every character is an ASCII letter, a
 * digit or one of the extra characters, and the total length stays within the column count. Any
 * other insertion is refused as a whole, with a beep.
 */
package sellatix.util.gui;

import java.awt.Toolkit;

import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class LetterOrDigitPasswordField extends JPasswordField
{
    private static String lettersString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTURVWXYZ";
    private static String digitsString = "0123456789";

    private String extraChars;

    public LetterOrDigitPasswordField(int length) {
	this(length, "");
    }

    protected LetterOrDigitPasswordField(int length, String moreChars) {
	super(length);
	extraChars = moreChars;
    }

    protected Document createDefaultModel() {
	// createDefaultModel runs inside super(length), before extraChars is set, so the document
	// reads extraChars only when text is inserted.
	return new LetterOrDigitDocument(getColumns());
    }

    class LetterOrDigitDocument extends PlainDocument
    {
	int documentMaxLength;

	public LetterOrDigitDocument(int maxLength) {
	    documentMaxLength = maxLength;
	}

	public void insertString(int offs, String str, AttributeSet a) 
	    throws BadLocationException {

	    if (str != null) {
		boolean originalInputOK;
		// With 8 columns and 6 characters present, pasting 3 characters gives 9, and nothing is
		// inserted.
		if (str.length() + getLength() > documentMaxLength)
		    originalInputOK = false;
		else {
		    originalInputOK = true;
		    for (int i = 0; originalInputOK && i < str.length(); i++) {
			char testChar = str.charAt(i);

			if (-1 == lettersString.indexOf(testChar) && 
			    -1 == digitsString.indexOf(testChar) && 
			    -1 == extraChars.indexOf(testChar))
			    originalInputOK = false;
		    }
		}

		if ( originalInputOK )
		    super.insertString(offs, str, a);
		else {
		    Toolkit.getDefaultToolkit().beep();
		}
	    }
	}
    }
}
