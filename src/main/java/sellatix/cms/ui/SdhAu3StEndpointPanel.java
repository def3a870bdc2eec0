/*
 * Drives the cascading combo boxes that pick an SDH AU3 circuit endpoint: slot, port, VC3, TUG2,
 * then VC11 or VC12. Choosing a port sets the entity, and choosing a VC3 sets the endpoint's
 * high-order number and loads the TUG2 choices from endpointMap. Choosing a TUG2 loads the VC11/12
 * choices, and the low-order number is built and set only after that last combo is chosen.
 * putInLoMap builds the nested maps these lists come from, keyed by TUG2 and then VC11/12, and
 * inLoMap and getFirstLoFromLoMap query them. localRefresh shows the low-order combos only for
 * low-order circuit types.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ui.circuits.SortablePortString;
import sellatix.util.AnnotatedException;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SdhAu3LoNum;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This class provides the menus for selecting an sdh au3 circuit endpoint.
 *
 * The au3 components have vc3, tug2 and vc11_12.
 */
public class SdhAu3StEndpointPanel extends AbstractSdhStEndpointPanel {
  
  public SdhAu3StEndpointPanel(String operatorButtonTerm, StEndpointPane parent) {
    super(operatorButtonTerm, parent);
  }
  
  /**
   * Adds the VC3, TUG2 and VC11/12 rows; the VC3 combo is the only high-order part, and the TUG2
   * and VC11/12 labels and combos form the low-order group that localRefresh shows or hides.
   */
  protected void addComponents(GridBagConstraints gbc) {
    
    gbc.gridx = 0;
    gbc.gridwidth = 2;
    
    gbc.gridheight = GridBagConstraints.REMAINDER;
    
    gbc.gridheight = 1;
    vc3CB = addCB(vc3LB = new JLabel("VC3:", SwingConstants.RIGHT),
        "vc3CB", gbc);
    tug2CB = addCB(tug2LB = new JLabel("TUG2:", SwingConstants.RIGHT),
        "tug2CB", gbc);
    // Label text is set later by localRefresh to VC11 or VC12.
    vc11_12CB = addCB(vc11_12LB = new JLabel("", SwingConstants.RIGHT),
        "vc11_12CB", gbc);

    hoParts.add(vc3CB);

    vc11_12LoParts = new ArrayList();
    vc11_12LoParts.add(tug2LB);
    vc11_12LoParts.add(tug2CB);
    vc11_12LoParts.add(vc11_12LB);
    vc11_12LoParts.add(vc11_12CB);

    loParts.addAll(vc11_12LoParts);
  }

  /**
   * Rebuilds the low-order list when it is empty, so callers get the TUG2 and VC11/12 components
   * back.
   */
  protected List getLoParts() {
    // Fill loParts from the lo components if it is still empty.
    if (loParts.size() == 0) {
      if (vc11_12LoParts.size() == 0) {
        vc11_12LoParts.add(tug2LB);
        vc11_12LoParts.add(tug2CB);
        vc11_12LoParts.add(vc11_12LB);
        vc11_12LoParts.add(vc11_12CB);
      }
      loParts.addAll(vc11_12LoParts);
    }
    return loParts;
  }
  
  protected void reset() {
    super.reset();
    resetLoNum();
  }
  
  /**
   * Clears the low-order selection, so a new one has to be built from the TUG2 and VC11/12 combos.
   */
  protected void resetLoNum() {
    loNum = null;
    vc11_12 = null;
    tug2 = null;
  }
  
  /**
   * Selects the stored tug2 and vc11_12 fields in their combos; the argument itself is not read.
   */
  protected void setLoComponents(ILoNum loNum) {
    tug2CB.setSelectedItem(tug2);
    vc11_12CB.setSelectedItem(vc11_12);
  }
  
  protected JComboBox getHoCB() {
    return vc3CB;
  }
  
  public void actionPerformed(ActionEvent event) {

    Object source = event.getSource();
    
    // Slot changes are handled entirely by the superclass.
    if(source == slotCB) {
      super.actionPerformed(event);
    }
    else if(source == portCB) {

      SortablePortString newPort =
        (SortablePortString)portCB.getSelectedItem();

      if (isNull(newPort, "newPort")) return;

      if (db.on()) {
        db.println(title + " actionPerformed: port " + port +
          " -> " + newPort);
      }

      port = newPort;

      // The port's entity comes from portMap; if setEntity throws, the entity is cleared and the
      // event ends there.
      try {
        setEntity((IEntityModel)portMap.get(port));
      } catch(AnnotatedException e) {
        if (db.on()) {
          db.println(title +
            " actionPerformed(portCB): exception in setEntity");
        }
        clearEntity(e, false);
        return;
      }
    }
    else if(source == vc3CB) {
      IHoNum newVc3 = (IHoNum)vc3CB.getSelectedItem();
      if (isNull(newVc3, "newVc3")) return;

      if (db.on()) {
        db.println(title + " actionPerformed: vc3 " + vc3 +
          " -> " + newVc3);
      }
     
      // First set the HO number so we can create the LO number.
      hoNum = newVc3;
      endpoint.setHoNum(hoNum);

      // From here on, endpoint names this local map value, not the endpoint field used just above;
      // it is either one circuit end or a SortedMap of TUG2 to VC11/12 maps.
      Object endpoint = endpointMap.get(hoNum);
      if (isNull(endpoint, "endpointMap value for VC4 " + hoNum.toString())) {
        return;
      }
      if(endpoint instanceof INetCircuitEnd) {
        // No update needed for a single end
      }
      else if (endpoint instanceof SortedMap) {
        // Multi endpoint
        setCBList(vc11_12CB, null);
        // The VC11/12 list was emptied just above so that no choice from the previous VC3 remains
        // while TUG2 is chosen again.
        tug2Map = (SortedMap)endpoint;
        setCBList(tug2CB, tug2Map.keySet());
        // When there is only one tug2 it is preselected and locked, and its selection fills the
        // choice below.
        if(tug2Map.size() == 1) {
          // One tug2, preset it
          tug2CB.setSelectedItem(tug2Map.firstKey());
          tug2CB.setEnabled(false);
        }
      }
      // Defer updating the endpoint until all lo num components are set.
    }
    else if(source == tug2CB) {
      Integer newTug2 = (Integer)tug2CB.getSelectedItem();
      if (isNull(newTug2, "newTug2")) return;

      newTug2 = (Integer)getValidSelectedItem(tug2CB, newTug2);
      if (db.on()) {
        db.println(title + " actionPerformed: tug2 " + tug2 +
          " -> " + newTug2);
      }

      tug2 = newTug2;
      // Looks up the VC11/12 map under the chosen TUG2 in the map set by the last VC3 choice, so a
      // VC3 must be chosen first.
      vc11_12Map = (SortedMap)tug2Map.get(tug2);
      setCBList(vc11_12CB, vc11_12Map.keySet());
      if(vc11_12Map.size() == 1) {
        // One vc11_12, preset it
        vc11_12CB.setSelectedItem(vc11_12Map.firstKey());
        vc11_12CB.setEnabled(false);
      }
    }
    else if(source == vc11_12CB) {
      Integer newVc11_12 = (Integer)vc11_12CB.getSelectedItem();
      if (isNull(newVc11_12, "newVc11_12")) return;

      newVc11_12 = (Integer)getValidSelectedItem(vc11_12CB, newVc11_12);
      if (db.on()) {
        db.println(title + " actionPerformed: vc11_12 " + vc11_12 +
          " -> " + newVc11_12);
      }

      // tug2 must already have been set by the TUG2 combo, since the LO number below needs its
      // value; e.g. circuit size s, TUG2 3 and VC12 2 give createSdhAu3LoNum(s, 3, 2).
      vc11_12 = newVc11_12;

      // Now set the LO number and then update the endpoint
      loNum = HoLoFactory.createSdhAu3LoNum(
        getCircuitInfoSize(), tug2.intValue(), vc11_12.intValue());
      endpoint.setLoNum(loNum);
    }
  }

  protected void putInLoMap(SortedMap loMap, INetCircuitEnd inCktEnd) {
    //loMap is the map for current VC3
    Object originalVal = null;
    // Only circuit types 5 and 13 are accepted; any other type throws before a map is touched.
    if ((getCircuitInfoType() != 5) &&
      (getCircuitInfoType() != 13)) {
      throw new IllegalArgumentException(
        "The circuit type should be VC_LO_CIRCUIT");
    }

    SdhAu3LoNum loNum1 = (SdhAu3LoNum)inCktEnd.getLoNum();
    // An end without a low-order number is not stored.
    if (loNum1 != null) {
      Integer Tug2 = new Integer(loNum1.getTug2());
      Integer Vc11_12 = new Integer(loNum1.getVc11_12());
      // Each stored number must match this panel's circuit size, otherwise the call throws.
      if (loNum1.getCorrespondingCircuitSize() != getCircuitInfoSize()) {
        throw new IllegalArgumentException(
           "The circuit size doesn't match. The circuit size " +
           "should be " + getCircuitInfoSize() + ", but getting circuit " +
           "size  " + loNum1.getCorrespondingCircuitSize());
      }
      // Registers loMap under the current vc3 field; a non-null return means that VC3 already had
      // a map, which is only logged.
      originalVal = vc3Map.put(vc3, loMap);
      if (originalVal != null) {
        if (db.on()) {
          db.println(title + " getDropPoints: multiple endpoints with " +
            "VC3 = " + inCktEnd.getHoNum() + ", Tug 2 = " +
             ((SdhAu3LoNum)inCktEnd.getLoNum()).getTug2());
        }
      }
      // Builds the two-level map, e.g. TUG2 3 and VC12 2 become loMap{3:{2:end}}; a repeated pair
      // replaces the earlier end and is only logged.
      SortedMap vc11_12Map = (SortedMap)loMap.get(Tug2);
      if (vc11_12Map == null) {
        loMap.put(Tug2,(vc11_12Map = new TreeMap()));
      }
      originalVal = vc11_12Map.put(Vc11_12, inCktEnd);
      if (originalVal != null) {
        if (db.on()) {
          db.println(title + " getDropPoints: multiple endpoints with " +
              "VC3 = " + inCktEnd.getHoNum() + ", Tug 2 = " + Tug2 +
              ", VC11_12 = " + Vc11_12);
        }
      }
    }    
  }

  /**
   * True only when loMap holds an entry for both the TUG2 and the VC11/12 of the given number; a
   * null map or a missing TUG2 gives false.
   */
  protected boolean inLoMap(SortedMap loMap, ILoNum loNum1) {
    if (loMap == null) {
      return false;
    }
    SdhAu3LoNum loNum2 = (SdhAu3LoNum)loNum1;
    Integer Tug2 = new Integer(loNum2.getTug2());
    Integer Vc11_12 = new Integer(loNum2.getVc11_12());
    SortedMap vc11_12Map = (SortedMap)loMap.get(Tug2);
    if (vc11_12Map == null) {
      return false;
    }
    return vc11_12Map.containsKey(Vc11_12);
  }

  /**
   * Takes the smallest TUG2 key and the smallest VC11/12 under it; an empty map makes firstKey
   * throw NoSuchElementException.
   */
  protected ILoNum getFirstLoFromLoMap(SortedMap loMap, int size) {
    Integer Tug2= (Integer)loMap.firstKey();
    SortedMap vc11_12Map = (SortedMap) loMap.get(Tug2);
    Integer Vc11_12 = (Integer) vc11_12Map.firstKey();
    return HoLoFactory.createSdhAu3LoNum(size, Tug2.intValue(),
      Vc11_12.intValue());
  }

  protected void localRefresh(ICircuitType circuitType, int sonetRate) {
    if (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType()) {
      setComponentsVisible(vc11_12LoParts, true);
      // Rate 9 labels the last combo VC11, and any other rate labels it VC12.
      if(sonetRate == 9) {
        vc11_12LB.setText("VC11:");
      } else {
        vc11_12LB.setText("VC12:");
      }
    }
    else {
      // Hide all lo components if not a lo circuit
      endpoint.setLoNum(null);
      // For high-order circuits, the endpoint's LO number was cleared just above, and the TUG2 and
      // VC11/12 selection is dropped before the whole low-order group is hidden.
      tug2 = null;
      vc11_12 = null;
      setComponentsVisible(loParts, false);
    }
  }
}
