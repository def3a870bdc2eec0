/*
 * Keeps a HistoryItem in step with this Swing document: each insert or remove is applied to the
 * item first, then to the displayed text, and doChanges rewrites every run of displayed characters
 * that differs from the item's toString() form. getPlainText returns the item's value(), which can
 * differ from what the field displays.
 */
package sellatix.cms.ui.tl1;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class EntryDocument extends PlainDocument 
{
    private HistoryItem _item = new HistoryItem("");

	/**
	 * Walks s1 and, for each maximal run where s1 and s2 differ, replaces that run of the document
	 * with s2's characters. For example, s1 "abcd" and s2 "aXYd" give i1 1 and i2 3, so remove(1,
	 * 2) and then insert "XY" at 1. The super calls skip this class's overrides, so the repair
	 * never reaches _item a second time.
	 */
	private void doChanges(String s1, String s2) throws BadLocationException
	{
		int iLength = s1.length();

// verify changes		
		for (int i = 0; i < iLength; i++)
		{
			if (s1.charAt(i) != s2.charAt(i))
			{
			// change start index
				int i1 = i++;
				
				for (; i < iLength && s1.charAt(i) != s2.charAt(i); i++);
				
			// change end index
				int i2 = i;

				super.remove(i1, i2-i1);
				super.insertString(i1, s2.substring(i1, i2), null);
			}
		}
	}

	/**
	 * The inserted text is taken from the item's rendered string over the same range, not from str
	 * itself.
	 */
	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException
	{
		_item.insertString(offset, str);
		String s1 = _item.toString();

	// insert new string
		super.insertString(offset, s1.substring(offset, offset+str.length()), a);

	// verify all changes
		doChanges(getText(0, getLength()), s1);
	}	


	public void remove(int offs, int len) throws BadLocationException
	{
		_item.remove(offs, len);

	// remove string from GUI
		super.remove(offs, len);
	
	// verify all changes
		doChanges(getText(0, getLength()), _item.toString());
	}

	String getPlainText()
	{
		return _item.value();
	}
}
