package sellatix.cms.ui;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.ui.circuits.SortablePortString;
import sellatix.util.AnnotatedException;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public abstract class AbstractSdhStEndpointPanel extends AbstractStEndpointPanel
{

  // ------------------------ Attributes ---------------------------------
  protected JLabel vc3LB, tug2LB, vc11_12LB;
  /**
   * Combo boxes for the lower order parts of an SDH endpoint, each paired with a label and map
   * above.
   */
  protected JComboBox vc3CB, tug2CB, vc11_12CB;

  // lower order connection parts
  protected List vc11_12LoParts;

  protected SortedMap vc3Map, tug2Map, vc11_12Map;

  protected Integer vc3, tug2, vc11_12;

  // --------------------------- Constructors -----------------------------
  public AbstractSdhStEndpointPanel(String title, StEndpointPane p)
  {
    super(title, p);
  }

  // -------------------- Combo Box Views -----------------------------
  public void actionPerformed(ActionEvent evt)
  {
    if (evt.getSource() == slotCB) {
      String newSlot = (String)slotCB.getSelectedItem();
      // A null selection is ignored, so the current slot and port map stay as they were.
      if (isNull(newSlot, "newSlot")) { return; }
      if (db.on()) {
        db.println(title + " actionPerformed: slot " + slot + " -> " + newSlot);
      }
      slot = newSlot;
      portMap = (SortedMap)entityMap.get(slot);
      // A slot with no ports stops here, before super.actionPerformed runs.
      if (portMap.size() == 0) {
        if (db.on()) { db.println(title + " portMap is empty"); }
        return;
      }
      setCBList(portCB, portMap.keySet());
      if (portMap.size() == 1) {

        // automatically select the first port, even though the user hasn't
        // done so
        // don't select anything if it is an empty port
        SortablePortString s = (SortablePortString)portMap.firstKey();
        // An empty port string is never put into the combo box, so port is cleared and the entity
        // is set straight from the map.
        if (!s.isEmpty()) {
          portCB.setSelectedItem(s);
        }
        else {
          port = null;
          try {
            setEntity( (IEntityModel) portMap.get(s));
          }
          catch (AnnotatedException ex) {
            if (db.on()) {
              db.println(title +
                         " actionPerformed(slotCB): exception in setEntity");
            }
            // A failed setEntity clears the entity and passes the exception on, instead of letting
            // it propagate.
            clearEntity(ex, true);
          }
        }
      }
      else {
        // If there are multiple ports on this card, stop here and wait
        // for the user to specify a port.
        setCBList(getHoParts(), null);
        // With several ports, the part lists are cleared until the user picks a port.
        setCBList(getLoParts(), null);
      }
    }
    super.actionPerformed(evt);
  }

  /** used by endpoint panels to create empty maps for lo-order signal parts */
  protected SortedMap createNewLoMap()
  {
    // Natural ordering of the keys decides the order of the lower order part lists.
    return new TreeMap();
  }
}
