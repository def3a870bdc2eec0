/*
 * Limits a text field to ASCII digits and to at most as many characters as its column count; an
 * insert that breaks either rule is dropped whole and the system beeps.
 */
package sellatix.util.gui;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/** This is a JTextField that does not allow anything but digits, 
 *  up to its column count.
 */
public class DigitTextField extends JTextField {
	
	private static String digitsString = "0123456789";

public DigitTextField ( int size ) {
	super( size );
}

protected Document createDefaultModel() {
	// JTextField sets its column count before it calls createDefaultModel, so the size given to
	// the constructor becomes the length limit.
	return new DigitDocument( getColumns() );
}

static class DigitDocument extends PlainDocument {
	int documentMaxLength;

	public DigitDocument ( int columns ) {
		super();
		this.documentMaxLength = columns;
	}
	public void insertString ( int offs, String str, AttributeSet a ) 
	throws BadLocationException {
		boolean insert = true;
		if (str != null) {
			// The check covers the whole insert: with a limit of 3 and "12" present, pasting "34"
			// gives 4 > 3, so nothing is inserted.
			if ( str.length() + getLength() > documentMaxLength ) {
				insert = false;
			} else {
				for (int i = 0; insert && (i < str.length()); i++) {
				    char c = str.charAt(i);
				    if (-1 == digitsString.indexOf(c)) {
				    	insert = false;
				    }
				}
			}
		}
		if ( insert )
			super.insertString(offs, str, a);
		else
			Toolkit.getDefaultToolkit().beep();
	}
}

} // end DigitTextField
