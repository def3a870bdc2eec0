package sellatix.util.gui;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A simple JPanel which bundles a JLabel and a JTextField. 
 * If the JLabel String passed to the constructor is null, the JLabel 
 * won't be added to the panel.
 * Useful for prompting the user to enter a single line of text.
 */
public class TextPanel extends JPanel {
  private JLabel lb;
  private JTextField tf;

  public TextPanel(String label, int fieldColumns) {
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    if (label != null) {
      lb = new JLabel(label);
      add(lb);
    }
    tf = new JTextField(fieldColumns);
    // Caps the maximum size at the preferred size so BoxLayout does not stretch the field to fill
    // the panel.
    tf.setMaximumSize(tf.getPreferredSize());
    add(tf);
  }

  public JTextField getTextField() {
    return tf;
  }

  public void setEnabled(boolean newvalue) {
    if (lb != null) lb.setEnabled(newvalue);
    tf.setEnabled(newvalue);
    tf.setEditable(newvalue);
    // A disabled field takes the panel background so it looks read-only; enabled it is reset to
    // white.
    if (newvalue) tf.setBackground(Color.white);
    else          tf.setBackground(getBackground());
  }

  public void requestFocus() {
    tf.requestFocus();  
  }

  public void setText(String text) {
    tf.setText(text);
  }

  public String getText() {
    return tf.getText();
  }

  public JLabel getLabel() {
    return lb;
  }
}
