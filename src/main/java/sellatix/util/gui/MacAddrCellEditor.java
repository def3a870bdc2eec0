/*
 * Table cell editor that edits a MAC address in a text field backed by MacAddrDocument. When
 * editing stops, it hands the field's text back as the cell value.
 */
package sellatix.util.gui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

public class MacAddrCellEditor extends AbstractCellEditor
{
    JTextField editor;

    public MacAddrCellEditor()
    {
        editor = new JTextField();
        MacAddrDocument document = new MacAddrDocument(editor);
        editor.setDocument(document);
    }

    public Component getTableCellEditorComponent( JTable table, Object value,
						  boolean isSelected,
						  int row, int column )
    {
        if (value != null)
        {
            SimpleAttributeSet a = new SimpleAttributeSet();
            // This attribute makes the document clear itself and write the value from offset 0,
            // instead of overwriting one character at the caret.
            a.addAttribute(MacAddrDocument.MAC_STRING, MacAddrDocument.NEW_STRING );
            try 
            {
                editor.getDocument().insertString(0, value.toString(), a);
            }
            catch (BadLocationException e)
            {
                editor.setText( value.toString() );
            }
        }
        else
        {
            // setText cannot clear it, as the document's remove only moves the caret.
            try
            {
                ((MacAddrDocument) editor.getDocument()).clearText();
            }
            catch (BadLocationException e)
            {
            }
        }
        return editor;
    }

    public boolean stopCellEditing()
    {
        // The field's text is stored as the editor value first, so it is in place when the
        // superclass ends editing.
        setCellEditorValue( editor.getText() );
        return super.stopCellEditing();
    }
}
