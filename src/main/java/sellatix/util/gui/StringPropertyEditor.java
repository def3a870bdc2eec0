package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 A property editor supporting a String value entered
 in a JTextField component. This is the default editor.
 <P>
 */

public class StringPropertyEditor extends AbstractPropertyEditor implements DocumentListener {
  //------------------------------------------------------------------------
  // Protected
  //------------------------------------------------------------------------
  /** The editor component. */
  protected JTextField txtInput = new JTextField(10);

  /** Text label beside the editor, denoting the property tag. */
  protected JLabel prefixLabel;

  // Helper flag for letting us know that the dirty flag
  // will be marked as a result of an explicit setValue call
  // not as a result of the user clicking dirty-causing dirty property value
  private boolean fromSetValue = false;


  //------------------------------------------------------------------------
  // Public
  //------------------------------------------------------------------------

  /**
   Constructor. This constructor just takes in a text descriptor
   for the property being edited.

   @param   textPrefix   Name of the property being edited.
   */
  public StringPropertyEditor(String textPrefix) {
    init(textPrefix, "");
  }

  /**
   Constructor. This constructor just takes in textual descriptor
   for the property being edited and a textual suffix.

   @param   textPrefix    Name of the property being edited.
   @param   textSuffix    Suffic placed to the right of the editor.
   */
  public StringPropertyEditor(String textPrefix, String textSuffix) {
    init(textPrefix, textSuffix);
  }

  // Helper method for initialization.
  private void init(String textPrefix, String textSuffix) {
    // Every edit, including text set by setValue, reaches the DocumentListener methods below.
    txtInput.getDocument().addDocumentListener(this);

    setLayout(new BorderLayout());
    // An empty prefix leaves prefixLabel null, so setLabelPreferredSize has no label to size.
    if (textPrefix.length() > 0) {
      prefixLabel = new JLabel(textPrefix);
      add(prefixLabel, BorderLayout.WEST);
    }
    add(txtInput, BorderLayout.CENTER);
    if (textSuffix.length() > 0) {
      JLabel suffixLabel = new JLabel(textSuffix);
      add(suffixLabel, BorderLayout.EAST);
    }
  }


  //----------------------------------
  // DocumentListener Interface - here
  // to process changes to document
  //----------------------------------

  /**
   * Sent when attributes are modified
   */
  public void changedUpdate(DocumentEvent e) {
    setDirty();
  }

  /**
   * One or more chars have been removed from the document.
   */
  public void removeUpdate(DocumentEvent e) {
    setDirty();
  }

  /**
   * One or more chars have been added to the document.
   */
  public void insertUpdate(DocumentEvent e) {
    setDirty();
  }

  /**
   Set the focus to the editor input component.
   */
  public void requestEditorFocus() {
    txtInput.requestFocus();
  }

  /**
   Mark the editor as needing to be saved and
   automatically fire dirty change through the
   DirtyFlag object.
   */
  private void setDirty() {
    // Every document event of a setValue (setText can fire both a remove and an insert event) is
    // skipped; setValue clears the flag when its setText is done.
    if (!fromSetValue) setDirty(true);
  }

  /**
   Set the size of the editing component, measured in
   number of characters of editing space.

   @param   size  Number of characters.
   */
  public void setEditorSize(int size) {
    if (size > 0) {
      txtInput.setColumns(size);
    }
  }

  /**
   Set the preferred (desired) size for the editor component.

   @param   width  Width in pixels.
   @param   height Height in pixels.
   */
  public void setEditorPreferredSize(int width, int height) {
    txtInput.setPreferredSize(new Dimension(width, height));
  }

  /**
   Set the preferred (desired) size of the
   property label.

   @param   width  Width in pixels.
   @param   height Height in pixels.
   */
  public void setLabelPreferredSize(int width, int height) {
    if (prefixLabel != null) prefixLabel.setPreferredSize(new Dimension(width, height));
  }

  /**
   Return a value representing the data entered in the editor.
   The String stored in the editor is returned.

   @return  The current value of the property editor, or property
   being edited.
   */
  public Object getValue() {
    return txtInput.getText();
  }

  /**
   Set the value in the component. The parameter type assumes that
   the string representation of the value is to be set in the editor.
   Implementing classes should be tolerant of null and error
   conditions or formatting.

   @param   value   The new value for the field.
   */
  public void setValue(Object value) {
    // A null value is ignored and the current text is kept; any other non-String value throws
    // ClassCastException.
    if (value != null) {
      fromSetValue = true;
      txtInput.setText((String) value);
      fromSetValue = false;
    }
  }

  /**
   Set this editor as being editable. A <code>TRUE</code> value will enable this component
   for input, and a <code>FALSE</code> value will disable input.

   @param    enabled
   <code>TRUE</code> to enable the component; <code>FALSE</code> to disable the component.
   */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    txtInput.setEnabled(enabled);
  }
}
