package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.InvalidParameterException;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;

/**
 A property editor supporting a single <code>String</code> choice from a list
 of items supplied at construction time.
 <P>
 */

public class StringChoicePropertyEditor extends AbstractPropertyEditor {
  //------------------------------------------------------------------------
  // Protected
  //------------------------------------------------------------------------
  /** The editor component. */
  protected JComboBox cbxInput;

  /** Text label beside the editor, denoting the property tag. */
  protected JLabel inputLabel;

  /** List of allowed values. */
  protected Object[] values;

  /**
   * Not read or written anywhere in this class.
   */
  protected boolean wasSet;

  /**
   * Helper flag for letting us know that the dirty flag
   * will be marked as a result of an explicit setValue call
   * not as a result of the user clicking dirty-causing dirty property value
   */
  protected boolean fromSetValue = false;


  //------------------------------------------------------------------------
  // Public
  //------------------------------------------------------------------------

  /**
   Create a new editor with the specified label and an initially
   empty list of choices.

   @param   label  Descriptor for the property.
   */
  public StringChoicePropertyEditor(String label) {
    init(label, new Object[0]);
  }

  /**
   Create a new editor with the specified label and list of choices.

   @param   label    Descriptor for the property.
   @param   choices  List of choices.
   */
  public StringChoicePropertyEditor(String label, Object[] choices) {
    init(label, choices);
  }

  /**
   Create a new editor with the specified label and list of choices.

   @param   label    Descriptor for the property.
   @param   choices  List of choices.
   */
  public StringChoicePropertyEditor(String label, List choices) {
    init(label, choices.toArray());
  }

  /**
   Helper method for initializing the editor form.

   @param   label    Descriptor for the property.
   @param   values   List of choices.
   */
  private void init(String label, Object[] values) {
    this.values = values;
    cbxInput = new JComboBox(values);

    setLayout(new BorderLayout());
    // An empty label adds no label component, so inputLabel stays null and setLabelPreferredSize
    // has no label to size; a null label throws here.
    if (label.length() > 0) {
      inputLabel = new JLabel(label);
      add(inputLabel, BorderLayout.WEST);
    }
    add(cbxInput, BorderLayout.CENTER);

    // Selection changes mark the editor dirty only while the combo box is enabled and the change
    // did not come from setValue; the flag is cleared after any enabled event.
    cbxInput.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // also, fire dirty update!
        JComboBox cb = (JComboBox) evt.getSource();
        if (cb.isEnabled()) {
          if (!fromSetValue)
            setDirty(true);
          fromSetValue = false;
        }
      }
    });
  }


  /**
   Set the focus to the editor input component.
   */
  public void requestEditorFocus() {
    cbxInput.requestFocus();
  }

  /**
   Mark the editor as needing to be saved and
   automatically fire dirty change through the
   DirtyFlag object.
   */
  private void setDirty() {
    if (!fromSetValue) setDirty(true);
    fromSetValue = false;
  }

  /**
   Set the width of the editing component, keeping its current height.
   Values that are not positive are ignored.

   @param   size  Width in pixels.
   */
  public void setEditorSize(int size) {
    if (size > 0) {
      Dimension d = cbxInput.getSize();
      cbxInput.setSize(size, d.height);
    }
  }

  /**
   Set the preferred (desired) size for the editor component.

   @param   width  Width in pixels.
   @param   height Height in pixels.
   */
  public void setEditorPreferredSize(int width, int height) {
    cbxInput.setPreferredSize(new Dimension(width, height));
  }


  /**
   Set the cell rendering for the drop down
   */
  public void setEditorRenderer(ListCellRenderer renderer) {
    cbxInput.setRenderer(renderer);
  }

  /**
   Set the preferred (desired) size of the
   property label.

   @param   width  Width in pixels.
   @param   height Height in pixels.
   */
  public void setLabelPreferredSize(int width, int height) {
    if (inputLabel != null) inputLabel.setPreferredSize(new Dimension(width, height));
  }

  /**
   Return the value of the editor. The value type is dependent
   on the subclass implementation and how the data is defined
   and managed there.

   @return  The current value of the property editor, or property
   being edited.
   */
  public Object getValue() {
    return cbxInput.getSelectedItem();
  }

  /**
   Set the value in the component. The paramter type assumes that
   the string representation of the value is to be set in the editor.
   Implementing classes should be tolerant of null and error
   conditions or formatting.

   @param   value   The new value for the field.
   */
  public void setValue(Object value) {
    // Raised before selecting so the action listener fired by setSelectedIndex skips marking the
    // editor dirty.
    fromSetValue = true;
    boolean found = false;

    // A null value clears the selection instead of being looked up, so null never raises the
    // exception below.
    if (value == null) {
      setEmptyValue();
      found = true;
    }

    if (!found) {
      for (int i = 0; i < values.length; i++) {
        // Matching uses equals on the stored choices, so a null entry in the choice array would
        // throw here.
        if (values[i].equals(value)) {
          // Set as default choice
          found = true;
          cbxInput.setSelectedIndex(i);
          break;
        }
      }
    }

    // On this path fromSetValue stays true, so the next user selection will not mark the editor
    // dirty.
    if (!found) {
      // throw exception, because we couldn't set the value to
      // anything meaningful
      throw new java.security.InvalidParameterException("value " +
        value + " could not be mapped to any" +
        " existing choices. Please supply a valid value.");
    }
    fromSetValue = false;
  }

  /**
   Set the editor's contents to empty (i.e. no data),
   but without causing the DirtyFlag to be modified.
   This method effectively clears the editor, instead
   of setting it with a value that is equivalent to an empty
   representation, in which case the DirtyFlag would be triggered
   because of the value changing.

   A null value reference will assume that the
   editor does not contain any data of value.
   */
  public void setEmptyValue() {
    cbxInput.setSelectedItem(null);
  }

  /**
   Set this editor as being editable. A <code>TRUE</code> value will enable this component
   for input, and a <code>FALSE</code> value will disable input.

   @param    enabled
   <code>TRUE</code> to enable the component; <code>FALSE</code> to disable the component.
   */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    cbxInput.setEnabled(enabled);
  }

  /**
   Return the number of choices currently in the list.
   */
  public int getNumberOfChoices() {
    return cbxInput.getItemCount();
  }

  /**
   Remove an item from this editor choice.

   @param  value    The item to remove.
   */
  public void removeChoice(Object value) {
    cbxInput.removeItem(value);
    // Like the combo box, removes only the first stored choice that equals value, and nothing
    // when no choice does.
    if (!containsChoice(value)) return;
    Object[] copyValues = new Object[values.length - 1];
    int max = values.length;
    for (int i = 0, j = 0; i < max; i++) {
      if (j < i || !values[i].equals(value)) {
        copyValues[j++] = values[i];
      }
    }
    values = copyValues;
  }

  /**
   Insert a new choice into the editor at the specified identiifer.
   If the identifier equals the number of choices, it is
   appended to the end of the list.

   @param   value    New choice to enter.
   @param   index    The location to insert the object. Note that this
   effectively determines what (zero-based) element becomes
   the root default choice.
   */
  public void insertChoiceAt(Object value, int index) {
    cbxInput.insertItemAt(value, index);

    // Keeps the values array in step with the combo box; for 3 choices and index 1 the result is
    // old[0], value, old[1], old[2].
    Object[] copyValues = new Object[values.length + 1];
    int max = values.length;
    int j = 0;
    for (int i = 0; i < max; i++) {
      if (j == index) {
        copyValues[j++] = value;
      }
      copyValues[j++] = values[i];
    }
    // appending after the last existing choice
    if (j == index) {
      copyValues[j] = value;
    }
    values = copyValues;
  }


  /**
   Return <code>true</code> if the editor contains the target object
   in it's choices

   @param  value    The reference object.
   */
  public boolean containsChoice(Object value) {
    // if no choices have been set
    if ((values == null) || (value == null)) return false;

    // Linear scan with equals; returns false for a null value or when no choices are stored.
    int max = values.length;
    boolean found = false;
    for (int i = 0; i < max; i++) {
      if (values[i].equals(value)) {
        found = true;
        break;
      }
    }
    return found;
  }
}
