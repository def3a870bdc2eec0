/*
 * Text field whose model is an EntryDocument; getText returns that document's plain text instead
 * of the displayed characters.
 */
package sellatix.cms.ui.tl1;

import javax.swing.JTextField;
import javax.swing.text.Document;

class EntryField extends JTextField
{
	private EntryDocument _document;

	public EntryField(int s)
	{
		super(s);
	}

	/**
	 * The JTextField constructor calls this, and because _document has no initializer the value
	 * assigned here survives.
	 */
	protected Document createDefaultModel()
	{
		return _document = new EntryDocument();
	}
	
	public String getText()
	{
		return _document.getPlainText();
	}	
}
