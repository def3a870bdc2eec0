/*
 * Text field whose document accepts an insertion only when every character is an ASCII letter or
 * digit and the resulting length stays within the column count given to the constructor. Otherwise
 * nothing is inserted and it beeps.
 */
package sellatix.util.gui;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class LetterOrDigitTextField extends JTextField
{
    private static String lettersString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTURVWXYZ";
    private static String digitsString = "0123456789";

    public LetterOrDigitTextField(int length) {
	super(length);
    }

    protected Document createDefaultModel() {
	return new LetterOrDigitDocument(getColumns());
    }

    static class LetterOrDigitDocument extends PlainDocument {
	int documentMaxLength;

	public LetterOrDigitDocument(int maxLength) {
	    documentMaxLength = maxLength;
	}

	public void insertString(int offs, String str, AttributeSet a) 
	    throws BadLocationException {

	    // A null string is ignored without a beep.
	    if (str != null) {
		boolean originalInputOK;
		// The check adds the new string's length to the current length, so a single invalid or
		// excess character refuses the whole paste.
		if (str.length() + getLength() > documentMaxLength)
		    originalInputOK = false;
		else {
		    originalInputOK = true;
		    for (int i = 0; originalInputOK && i < str.length(); i++) {
			char testChar = str.charAt(i);

			if (-1 == lettersString.indexOf(testChar) && 
			    -1 == digitsString.indexOf(testChar))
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
