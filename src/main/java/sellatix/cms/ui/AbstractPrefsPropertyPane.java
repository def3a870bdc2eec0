/*
 * Moves values between property editors and a Preferences store so that a pane can edit stored
 * settings. load reads the value for a path and key into an editor. store writes it back only when
 * the editor is dirty, then fires a change for that key. String-array editors use the array get
 * and set calls, and every other editor is treated as holding one String. Exceptions on the array
 * path are logged at finer level and swallowed.
 */
package sellatix.cms.ui;

import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertyEditor;
import sellatix.util.gui.AbstractPropertyPane;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.StringArrayPropertyEditor;

import java.beans.PropertyChangeEvent;

// this class is intended to help makes individual property editors into more general
// property panes

public class AbstractPrefsPropertyPane extends AbstractPropertyPane
{

  // -- Attributes ----------------------------------------------------
  protected static final SDebug db = new SDebug("AbstractPrefsPropertyPane");
  /**
   * Preferences store that store() writes to and that load() reads from.
   */
  protected Preferences prefs;

  // -- Constructors --------------------------------------------------
  public AbstractPrefsPropertyPane(String title, AbstractPropertySheet sheet,
                                   Preferences prefs)
  {
    super(title, sheet);
    this.prefs = prefs;
  }

  public void store(String path, String propertyName, AbstractPropertyEditor pe)

  {
    // An editor that is not dirty is skipped, so nothing is written and no change event fires.
    if (pe.isDirty()) {
      if (pe instanceof StringArrayPropertyEditor) {
        try {
          prefs.setPropertyArray(path, propertyName,
                                 (String[])((StringArrayPropertyEditor)pe).getValue());
          if (db.on) {
            String[] value = (String[])((StringArrayPropertyEditor)pe).
                getValue();
            String valueText = "";
            // Joins the array with commas for the debug line; for example, {"a","b"} gives "a,b".
            for (int i = 0; i < value.length; i++) {
              valueText = valueText + value[i].toString();
              if (i != value.length - 1) {
                valueText = valueText + ",";
              }
            }
            db.println(
                "firing property changed for " + path + "." + propertyName +
                " value = " + valueText);
          }
        }
        catch (Exception ex) {
          db.finer("Exception in store(), path=" + path + ", key=" +
                   propertyName + ", editor= " + pe + " " + ex);
        }
      }
      else {
        // The cast expects a non-array editor's value to be a String; any other type throws
        // ClassCastException out of store.
        prefs.setProperty(path, propertyName, (String)pe.getValue());
        if (db.on) {
          db.println(
              "firing property changed for " + path + "." + propertyName +
              " value = " + (String)pe.getValue());
        }
      }
      // This fires after either branch, keyed by property name alone, even when the array write
      // threw and was logged.
      prefs.firePropertyChange(propertyName);
    }
  }

  public void load(String path, String propertyName, AbstractPropertyEditor pe)
  {
    if (pe instanceof StringArrayPropertyEditor) {
      try {
        // Array values are read from the prefs field, with null as the default when the key is
        // absent.
        String[] value = prefs.getPropertyArray(path,
            propertyName,
            null);
        ((StringArrayPropertyEditor)pe).setValue(value);
      }
      catch (Exception ex) {
        db.finer("Exception in load(), path=" + path + ", key=" +
                 propertyName + ", editor= " + pe + " " + ex);
      }
    }
    else {
      String value = "";

      // A missing key loads as an empty string, unlike the array branch's null.
      pe.setValue(prefs.getProperty(path, propertyName, ""));
    }
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    super.propertyChange(evt);
  }

}
