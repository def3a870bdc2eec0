package sellatix.util.gui;

import javax.swing.JTextField;

/**
 * Text field that takes at most a given number of characters.
 */
public class BoundTextField extends JTextField
{
    /**
     * @param columns the width of the field, in columns
     * @param maxLength the most characters the field takes
     */
    public BoundTextField(int columns, int maxLength)
    {
        // The length limit is kept by the document, not by the field itself.
        super(new FixedLengthDocument(maxLength), null, columns);
    }
}
