package sellatix.util.gui;

import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;

/**
*  This is the property editor for file properties.
*  If the file does not exist, a warning is posted.
*/

public class FilePropertyEditor extends AbstractPropertyEditor implements DocumentListener
{
  private static final String BROWSE = "Browse...";

  private JTextField txtInput;
  private JButton fileButton;

  private UFileChooser chooser;

  /**
   * True only while setValue writes the text, so that change is not marked dirty.
   */
  private boolean fromSetValue = false;

  private String approveButtonText = null;

  private boolean appendFilter = false;
  private String suffix = null;

  /**
  *  @param label the label for this editor
  */
  public FilePropertyEditor(String label)
  {
    this(new JLabel(label));

  }

  public FilePropertyEditor(Component c)
  {
    txtInput = new JTextField(20);
    txtInput.getDocument().addDocumentListener(this);

    chooser = new UFileChooser();

    fileButton = new JButton(BROWSE);

    add(c);
    add(txtInput);
    add(fileButton);

    fileButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev)
      {
        // Preselects the path currently typed so the chooser opens on it.
        setSelectedFile();

        int returnVal;

        // A custom approve text needs showDialog; otherwise the standard open dialog is used.
        if (approveButtonText != null) {
          returnVal = chooser.showDialog(getTopLevelAncestor(), approveButtonText);
        }
        else {
          returnVal = chooser.showOpenDialog(getTopLevelAncestor());
        }

        // Cancel or a dialog error leaves the text unchanged.
        if (returnVal != JFileChooser.APPROVE_OPTION) {
          return;
        }
        String fileName = chooser.getSelectedFile().getAbsolutePath();
        if (appendFilter) {
          fileName = appendFilterToPath(fileName);
        }
        txtInput.setText(fileName);
      }
    });
  }

  protected String appendFilterToPath(String path) 
  {
    // Example: with suffix "xml", "/tmp/a" becomes "/tmp/a.xml" and "/tmp/a.xml" stays as is; with
    // no suffix the path is unchanged.
    if (path != null && suffix != null && !path.endsWith("."+suffix)) {
      path = path+"."+suffix;
    }
    return path;
  }

  public FileFilter getAcceptAllFileFilter() {
    return chooser.getAcceptAllFileFilter();
  }

  public void removeChoosableFileFilter(FileFilter filter) {
    chooser.removeChoosableFileFilter(filter);
  }
  public void setAcceptAllFileFilterUsed(boolean use) {
    chooser.setAcceptAllFileFilterUsed(use);
  }

  /**
   * Each call adds another filter, but suffix keeps only the last extension.
   */
  public void setFilter(String display_name, String ext) {
    suffix = ext;
    SuffixAwareFileFilter filter = new SuffixAwareFileFilter(display_name, ext);
    chooser.addChoosableFileFilter(filter);
  }

  public void setEditorSize(int columns)
  {
    if (columns > 0) {
      txtInput.setColumns(columns);
    }
  }

  /**
  *  Set the JFileChooser file selection mode
  */
  public void setFileSelectionMode(int selectionMode)
  {
    chooser.setFileSelectionMode(selectionMode);
  }
  /**
  *  Change the default button text from Browse.
  */
  public void setButtonText(String buttonText)
  {
    if (buttonText != null) {
      fileButton.setText(buttonText);
    }
  }
  /**
  *  Set the approve button text.
  */
  public void setApproveButtonText(String approveButtonText)
  {
    if (approveButtonText != null) {
      this.approveButtonText = approveButtonText;
    }
  }

  public void setAppendFilter(boolean val)
  {
    appendFilter = val;
  }

  /*
   * @return The String representing the path to the file.
   */
  public Object getValue()
  {
    return txtInput.getText();
  }

  public void setValue(Object value)
  {
    // A null value leaves the current text in place.
    if (value != null) {
      fromSetValue = true;
      txtInput.setText((String) value);
      setSelectedFile();
      fromSetValue = false;
    }
  }

  private void setSelectedFile()
  {
    String val = txtInput.getText();
    if (val != null && val.length() > 0) {
      chooser.setSelectedFile(new File(val));
    }
  }

  /**
  *  If the file doesn't exists, display error.
  */
  public boolean onValidate()
  {
    if (!isEnabled()) {
      return true;
    }

    boolean valid = true;
    String val = (String) getValue();
    // An empty path counts as valid; only a non-empty path that does not exist raises the warning.
    if (val != null && val.length() > 0) {
      // Verify that filename exists
      try {
        File f = new File(val);
        if (!f.exists()) {
          valid = false;
        }
      } catch (Exception ex) {
        // Any exception while checking the file counts as a missing file.
        valid = false;
      }
      if (!valid) {
        ErrorMsg.displayWarning(getTopLevelAncestor(), CEMC.WID_FILE_DONT_EXIST_PARAM_1, val);
        return false;
      }
    }
    return true;
  }

  // DocumentListener interface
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

  public void requestEditorFocus()
  {
    txtInput.requestFocus();
  }

  private void setDirty() 
  {
    // Every document event of a setValue (setText can fire both a remove and an insert event) is
    // skipped; setValue clears the flag when its setText is done.
    if (!fromSetValue) {
      setDirty(true);
    }
  }

  /**
  *  Allow editing of the text field.
  */
  public void setTextEntryEnabled(boolean enabled)
  {
    txtInput.setEnabled(enabled);
  }

  public void setEnabled(boolean enabled) 
  {
    // Disabling the editor also disables the text field and button, and onValidate then accepts
    // any value.
    super.setEnabled(enabled);

    txtInput.setEnabled(enabled);
    fileButton.setEnabled(enabled);
  }

  /**
  *  Local memory cleanup 
  *  - Disposes the file chooser
  */
  public void finalize()
  {
    chooser.dispose();
  }
}
