/*
 * Keeps a Swing text document to integer text within [min, max] and, when strLen is positive, to
 * at most strLen characters. Each insert and remove first builds the text the edit would produce
 * and passes it to checkInput. Only if that returns does the document change and currentValue take
 * the parsed number; otherwise it beeps and the old text stays.
 */
package sellatix.util.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class IntegerDocument extends PlainDocument
{

private int min, max, strLen;
private int currentValue;

public IntegerDocument(int min, int max)
{
    this(min, max, 0);
}

/**
 * A strLen of zero or less sets no length limit; the two-argument constructor passes zero.
 */
public IntegerDocument(int min, int max, int strLen)
{
    this.min = min;
    this.max = max;
    this.strLen = strLen;
}

public int getValue()
{
    return currentValue;
}

public void insertString(int offset, String str, AttributeSet a)
throws BadLocationException
{
    if (str == null)
	return;
    int ll = getLength();
    String newText;
    if (ll == 0)
	newText = str;
    else {
	String oldText = getText(0, ll);
	StringBuffer sb = new StringBuffer(oldText);
	sb.insert(offset, str);
	newText = sb.toString();
    }
    try {
	currentValue = checkInput(newText);
	super.insertString(offset, str, a);
    }
    catch (Exception e) {
	Toolkit.getDefaultToolkit().beep();
    }
}

public void remove(int offset, int len)
throws BadLocationException
{
    int ll = getLength();
    String oldText = getText(0, ll);
    String left = oldText.substring(0, offset);
    String right = oldText.substring(offset+len, ll);
    String newText = left + right;

    try {
	// Removing the "0" from "10" leaves "1"; with min 5 this is refused, and the text stays "10".
	currentValue = checkInput(newText);
	super.remove(offset, len);
    }
    catch (Exception e) {
	Toolkit.getDefaultToolkit().beep();
    }
}

public int checkInput(String str)
throws NumberFormatException
{
    int value = 0;
    // Empty text counts as 0, so clearing the field is accepted only when 0 lies in [min, max]. A
    // lone "-" fails to parse and is refused.
    if (str.length() > 0)
	value = Integer.parseInt(str);
    if (strLen > 0) {
	if (min<=value && value<=max && str.length() <= strLen)
	    return value;
    }
    else if (min<=value && value<=max)
	return value;
    throw new NumberFormatException();
}

}
