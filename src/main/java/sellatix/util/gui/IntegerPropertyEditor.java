package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * An AbstractPropertyEditor implementation for an editor
 * taking integer input.
 */
public class IntegerPropertyEditor extends AbstractPropertyEditor implements DocumentListener
{

private JTextField txtInput = new JTextField(10);
/**
 * Set around setValue's setText so the resulting document events do not mark the editor dirty.
 */
private boolean fromSetValue = false;
private String lastSetValue;
/**
 * This is the inner IntegerDocument, not the public class of the same name, so it validates
 * against minValue and maxValue.
 */
private IntegerDocument doc = new IntegerDocument();
int minValue = Integer.MIN_VALUE;
int maxValue = Integer.MAX_VALUE;

protected JLabel prefixLabel;
protected JLabel suffixLabel;

/**
 * Constructor that takes the prefix label
 * 
 * @param prefix The prefix label (left of edit box). 
 */
public IntegerPropertyEditor(String prefix)
{
    this.init(prefix, "");
}

/**
 * Constructor with prefix and suffix labels.
 * 
 * @param prefix The prefix label (left of edit box).
 * @param suffix The suffix label (right of edit box).
 */
public IntegerPropertyEditor(String prefix, String suffix)
{
    this.init(prefix, suffix);
}

private void init(String prefix, String suffix)
{
    // The listener is added before the document is installed so that every edit reports dirtiness.
    doc.addDocumentListener(this);
    txtInput.setDocument(doc);
    setLayout(new BorderLayout());
 
    if (prefix != null && prefix.length() > 0) {
        prefixLabel = new JLabel(prefix);
        add(prefixLabel, BorderLayout.WEST);
    }
    
    add(txtInput, BorderLayout.CENTER);
    
    if (suffix != null && suffix.length()>0) {
        suffixLabel = new JLabel(suffix);
        add(suffixLabel, BorderLayout.EAST);
    }
}

public void changedUpdate(DocumentEvent e)
{
    setDirty();
}
public void removeUpdate(DocumentEvent e)
{
    setDirty();
}
public void insertUpdate(DocumentEvent e)
{
    setDirty();
}

private void setDirty()
{
    if (!fromSetValue)
        setDirty(true);
}

/**
 * Return the editor range, minimum allowed value.
 */
public int getMinValue()
{
    return minValue;
}

/**
 * Set the min value allowed by this editor.  Only allows
 * entry of minValue or greater.  Defaults to Integer.MIN_VALUE.
 *
 * @param minValue The minimum acceptable value.
 */
public void setMinValue(int minValue)
{
    // Takes effect only for later insertions; existing text is not rechecked.
    this.minValue = minValue;
}

/**
 * Return the editor range maximum allowed value.
 */
public int getMaxValue()
{
    return maxValue;
}

/**
 * Set the maximum value allowed by this editor.  Only allows
 * entry of maxValue or less.  Defaults to Integer.MAX_VALUE.
 *
 * @param maxValue The maximum acceptable value.
 */
public void setMaxValue(int maxValue)
{
    this.maxValue = maxValue;
}

class IntegerDocument extends PlainDocument
{
    public void insertString(int offset, String str, AttributeSet a)
      throws BadLocationException
    {
        // The resulting text is parsed, not just the inserted fragment, so the whole value is
        // checked against minValue and maxValue.
        if (str != null && str.length()>0)
        {
            try
            {
                String text = getText(0, getLength());
                String result = text.substring(0, offset) + str + text.substring(offset);
                // A lone "-" is accepted while negative values are allowed, so negative numbers
                // can be typed one character at a time.
                if (!(result.equals("-") && minValue < 0))
                {
                    int val = Integer.parseInt(result);
                    if (val < minValue || val > maxValue)
                        throw new Exception();
                }
            }
            catch (Exception e)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }
        super.insertString(offset, str, a);
    }
}

/**
 * Set the number of columns in the editor.  Not the length
 * that the editor must be, just the length it is meant to be.
 *
 * @param numChars The number of characters the editor is sized for.
 */
public void setEditorSize(int numChars)
{
    if (numChars > 0)
        txtInput.setColumns(numChars);
}

/**
 * Get the value of this property editor without translation.
 */
public Object getValue()
{
    // Returns the raw text, which may be empty.
    return txtInput.getText();
}

/**
 * Set the value of the property editor without translation.
 */
public void setValue(Object value)
{
    if (value != null)
    {
        fromSetValue = true;

        // Non-String values throw ClassCastException.
        lastSetValue = (String)value;
        txtInput.setText(lastSetValue);

        fromSetValue = false;
    }
}

/**
 * Set the state on whether or not the editor (and label) are
 * enabled.
 *
 * @param state  If this control is enabled.
 */
public void setEnabled( boolean state )
{
    super.setEnabled( state );
    txtInput.setEnabled( state );
}

/**
 * Get a reference to the JTextField using as the editor.
 * In cases where the editor needs policing, e.g. by means
 * of a Document, this makes the DocumentListener
 * or NumberFormat easy to add.
 */
public JTextField getTxtInput()
{
    return txtInput;
}

/**
 * Any time the property editor value is set, it is cached
 * in this "lastSetValue".
 */
public String getLastSetValue()
{
    return lastSetValue;
}

public void setEditorPreferredSize(int width, int height)
{
    txtInput.setPreferredSize( new Dimension( width, height ) );
}

public void setLabelPreferredSize( int width, int height )
{
    // No prefix label is created for a null or empty prefix; then there is nothing to size.
    if (prefixLabel != null) prefixLabel.setPreferredSize( new Dimension( width, height ) );
}

public void setSuffixLabelPreferredSize( int width, int height )
{
    // Throws NullPointerException when no suffix label was created.
    suffixLabel.setPreferredSize( new Dimension( width, height ) );
}
}
