/*
 * Lets the user pick a low-order path inside an SDH AU-4 endpoint through a chain of combo boxes:
 * VC4, then VC3 (labelled TUG3 for smaller circuits), then TUG2, then VC11/VC12. Each choice fills
 * the next box from a nested SortedMap keyed by vc3, then tug2, then vc11_12 number, which
 * putInLoMap builds from the endpoints. localRefresh shows, hides and relabels the rows by circuit
 * type and size. The last choice builds a lo number through HoLoFactory and stores it on the
 * endpoint. The fields vc3, tug2, vc11_12 and loNum hold the current choice, and reset clears
 * them.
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
import sellatix.util.SdhAu4LoNum;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SdhAu4StEndpointPanel extends AbstractSdhStEndpointPanel {

  /**
   * The VC4 row is the high-order selector: addComponents adds it to hoParts and getHoCB returns
   * it.
   */
  protected JLabel vc4LB;
  protected JComboBox vc4CB;
  /**
   * Label and combo of the VC3/TUG3 level, kept apart from the TUG2 and VC11/VC12 group so that
   * localRefresh can hide the lower group alone for VC3 circuits.
   */
  protected List vc3LoParts;

  // create a StEndpointPanel.
  public SdhAu4StEndpointPanel(String title, StEndpointPane pane) {
    super(title, pane);
  }


  protected void addComponents(GridBagConstraints gridBagConstraints) {
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;

    gridBagConstraints.gridheight = 1;
    // Rows are added in selection order, one label and combo per level; the VC11/VC12 label starts
    // empty because localRefresh sets its text from the circuit size.
    vc4CB = addCB(vc4LB = new JLabel("VC4:", SwingConstants.RIGHT),
                  "vc4CB",
                  gridBagConstraints);
    vc3CB = addCB(vc3LB = new JLabel("VC3:", SwingConstants.RIGHT),
                  "vc3CB",
                  gridBagConstraints);
    tug2CB = addCB(tug2LB = new JLabel("TUG2:", SwingConstants.RIGHT),
                   "tug2CB",
                   gridBagConstraints);
    vc11_12CB = addCB(vc11_12LB = new JLabel("", SwingConstants.RIGHT),
                      "vc11_12CB",
                      gridBagConstraints);
    
    // Only the VC4 combo is high-order; both lower groups are also copied into loParts so that
    // they can be shown or hidden together.
    hoParts.add(vc4CB);
    vc3LoParts = new ArrayList();
    vc11_12LoParts = new ArrayList();
    vc3LoParts.add(vc3LB);
    vc3LoParts.add(vc3CB);
    vc11_12LoParts.add(tug2LB);
    vc11_12LoParts.add(tug2CB);
    vc11_12LoParts.add(vc11_12LB);
    vc11_12LoParts.add(vc11_12CB);
    loParts.addAll(vc3LoParts);
    loParts.addAll(vc11_12LoParts);
  }


  protected void reset() {
    super.reset();
    resetLoNum();
  }

  
  protected void resetLoNum() {
    loNum = null;
    vc11_12 = null;
    tug2 = null;
    vc3 = null;
  }
  
  
  /**
   * When loParts has been emptied, it is rebuilt from the component fields; each group is refilled
   * only if it is empty as well, so no component is listed twice.
   */
  protected List getLoParts() {
    if (loParts.size() == 0) {
      if (vc3LoParts.size() == 0) {
        vc3LoParts.add(vc3LB);
        vc3LoParts.add(vc3CB);
      }      
      if (vc11_12LoParts.size() == 0) {
        vc11_12LoParts.add(tug2LB);
        vc11_12LoParts.add(tug2CB);
        vc11_12LoParts.add(vc11_12LB);
        vc11_12LoParts.add(vc11_12CB);
      }
      loParts.addAll(vc3LoParts);
      loParts.addAll(vc11_12LoParts);
    }
    return loParts;
  }

  
  protected JComboBox getHoCB() { return vc4CB; }
  
  /**
   * Worked cases: circuitSize 11 shows "VC3:" and hides the TUG2 and VC11/VC12 rows; 9 shows
   * "TUG3:" with "VC11:"; any other size shows "TUG3:" with "VC12:".
   */
  protected void localRefresh(ICircuitType type, int circuitSize) {
    if (! type.isLoCircuitType()) { // just to make sure
      // A non-low-order type keeps no low-order selection, so the endpoint's lo number and every
      // level field are cleared and all lo rows are hidden.
      endpoint.setLoNum(null);
      vc11_12 = null;
      tug2 = null;
      vc3 = null;
      setComponentsVisible(loParts, false);
    }
    else {
      setComponentsVisible(vc3LoParts, true);
      // 11 is the VC3 circuit size
      if (circuitSize == 11) {
        vc11_12 = null;
        tug2 = null;
        vc3LB.setText("VC3:");
        setComponentsVisible(vc11_12LoParts, false);
      }
      else {
        vc3LB.setText("TUG3:");
        setComponentsVisible(vc11_12LoParts, true);
        // 9 is the VC11 circuit size
        if (circuitSize == 9) {
          vc11_12LB.setText("VC11:");
        }
        else {
          vc11_12LB.setText("VC12:");
        }
      }
    }
  }

  
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if (src == slotCB) {
      super.actionPerformed(e);
    }
    else if (src == portCB) {
      SortablePortString newPort = (SortablePortString)portCB.getSelectedItem();
      if (isNull(newPort, "newPort")) return;
      if (db.on())
        db.println(title + " actionPerformed: port " + port + " -> "
                    + newPort);
      port = newPort;
      // A port picks its entity from portMap; if setEntity fails, the entity is cleared with the
      // exception rather than left half set.
      try { setEntity((IEntityModel)portMap.get(port)); }
      catch (AnnotatedException ex) {
        if (db.on()) db.println(title
                                 + " actionPerformed(portCB): exception in setEntity");
        clearEntity(ex, false);
      }
    }

    else if (src == vc4CB) {
      IHoNum newHo = (IHoNum)vc4CB.getSelectedItem();
      if (isNull(newHo, "newVc4")) return;
      if (db.on())
        db.println(title + " actionPerformed: vc4 " + hoNum + " -> "
                    + newHo);
      hoNum = newHo;
      endpoint.setHoNum(hoNum);
      // The value for a VC4 is either an INetCircuitEnd, which needs no lower selection, or the
      // vc3-keyed SortedMap; any other class is logged and ignored.
      Object obj = endpointMap.get(hoNum);
      if (isNull(obj, "endpointMap value for VC4 "
                                          + hoNum.toString())) return;
      // a circuit end needs no further selection
      if (!(obj instanceof INetCircuitEnd)) {
        if ( obj instanceof SortedMap ) {
          // The lower boxes are emptied first so that TUG2 and VC11/VC12 choices from the previous
          // VC4 do not remain.
          setCBList(tug2CB, null);
          setCBList(vc11_12CB, null);
          vc3Map = (SortedMap)obj;
          setCBList(vc3CB, vc3Map.keySet());
          //autoselect if there is only one choice
          if (vc3Map.size() == 1) {
            vc3CB.setSelectedItem(vc3Map.firstKey());
            vc3CB.setEnabled(false);
          }
        }
        else {
          if (db.on())
            db.fine(title + " actionPerformed: endpointMap value "
                                           + "has wrong class: " + obj.getClass().toString());
          return;
        }
      }
    }

    else if (src == vc3CB) {
      Integer newVc3 = (Integer)vc3CB.getSelectedItem();
      if (isNull(newVc3, "newVc3")) return;
      Integer validSelectedValue = (Integer)getValidSelectedItem(vc3CB, newVc3);
      if (db.on())
        db.println(title + " actionPerformed: vc3 " + vc3 + " -> "
                    + validSelectedValue);
      vc3 = validSelectedValue;
      // For size 11 the vc3 number alone completes the lo number; for other sizes the vc3Map value
      // is the tug2-keyed map that putInLoMap stored under that vc3.
      if (getCircuitInfoSize() == 11) {
        // Lo-level VC3 within a tugged VC4
        loNum = HoLoFactory.createVc3LoNum(vc3);
        endpoint.setLoNum(loNum);
      }
      else {
        setCBList(vc11_12CB, null);
        tug2Map = (SortedMap)vc3Map.get(vc3);
        setCBList(tug2CB, tug2Map.keySet());
        //autoselect if there is only one choice
        if (tug2Map.size() == 1) {
          tug2CB.setSelectedItem(tug2Map.firstKey());
          tug2CB.setEnabled(false);
        }
      }
    }

    else if (src == tug2CB) {
      Integer newtug2 = (Integer)tug2CB.getSelectedItem();
      if (isNull(newtug2, "newTug2")) return;
      Integer validSelectedValue = (Integer)getValidSelectedItem(tug2CB, newtug2);
      if (db.on())
        db.println(title + " actionPerformed: tug2 " + tug2 + " -> "
                    + validSelectedValue);
      tug2 = validSelectedValue;
      vc11_12Map = (SortedMap)tug2Map.get(tug2);
      setCBList(vc11_12CB, vc11_12Map.keySet());
      //autoselect if there is only one choice
      if (vc11_12Map.size() == 1) {
        vc11_12CB.setSelectedItem(vc11_12Map.firstKey());
        vc11_12CB.setEnabled(false);
      }
    }

    else if (src == vc11_12CB) {
      Integer newVc11_12 = (Integer)vc11_12CB.getSelectedItem();
      if (isNull(newVc11_12, "newVc11_12")) return;
      Integer validSelectedValue = (Integer)getValidSelectedItem(vc11_12CB, newVc11_12);
      if (db.on())
        db.println(title + " actionPerformed: vc11_12 " + vc11_12
                    + " -> " + validSelectedValue);
      vc11_12 = validSelectedValue;
      // Lo-level VC11 within tugged VC4 or VC12 within VC4
      loNum = HoLoFactory.createSdhAu4LoNum(getCircuitInfoSize(), vc3.intValue(),
                                           tug2.intValue(), vc11_12.intValue());
      endpoint.setLoNum(loNum);
    }

  }
  
  
  /**
   * Files one endpoint under its lo number. Types other than 5 and 13, and lo numbers whose
   * circuit size differs from the panel's, throw IllegalArgumentException; an endpoint with no lo
   * number is skipped. For example a VC3 number with vc3 3 goes to loMap[3], and vc3 1, tug2 4,
   * vc11_12 2 goes to loMap[1][4][2]; missing inner TreeMaps are created, and a second endpoint on
   * the same keys replaces the first.
   */
  protected void putInLoMap( SortedMap loMap, INetCircuitEnd endpoint ) {
    if (getCircuitInfoType() != 5 &&
        getCircuitInfoType() != 13) {
      throw new IllegalArgumentException("The circuit type should be VC_LO_CIRCUIT");
    }
    
    SdhAu4LoNum loNum = (SdhAu4LoNum)endpoint.getLoNum();
    if (loNum != null) {
      Integer vc3 = new Integer(loNum.getVc3());
      if (loNum.getCorrespondingCircuitSize() != getCircuitInfoSize()) {
        throw new IllegalArgumentException("The circuit size doesn't match. " +
                                           "The circuit size should be " +
                                           getCircuitInfoSize() +
                                           ", but getting circuit size  " +
                                           loNum.getCorrespondingCircuitSize());
      }
      if (loNum.isVc3Num()) {
        loMap.put(vc3, endpoint);
      }
      else {
        Integer tug2 = new Integer(loNum.getTug2());
        Integer vc11_12 = new Integer(loNum.getVc11_12());
        SortedMap tug2Map = (SortedMap)loMap.get(vc3);
        if (tug2Map == null) {
          loMap.put(vc3, tug2Map = new TreeMap());
        }
        SortedMap vc11_12Map = (SortedMap)tug2Map.get(tug2);
        if (vc11_12Map == null) {
          tug2Map.put(tug2, vc11_12Map = new TreeMap());
        }
        vc11_12Map.put(vc11_12, endpoint);
      }
    }
  }
  
  
  
  /**
   * Walks the same layout as putInLoMap: a null map gives false, a VC3 number checks only the top
   * key, and any missing inner level gives false.
   */
  protected boolean inLoMap(SortedMap loMap, ILoNum ilo) {
    if (loMap == null) return false;
    SdhAu4LoNum loNum = (SdhAu4LoNum)ilo;
    Integer vc3 = new Integer(loNum.getVc3());
    if (loNum.isVc3Num()) {
      return loMap.get(vc3) != null;
    }
    else {
      SortedMap tug2Map = (SortedMap)loMap.get(vc3);
      if (tug2Map == null) return false;
      Integer tug2 = new Integer(loNum.getTug2());
      Integer vc11_12 = new Integer(loNum.getVc11_12());
      SortedMap vc11_12Map = (SortedMap)tug2Map.get(tug2);
      if (vc11_12Map == null) return false;
      return vc11_12Map.containsKey(vc11_12);
    }
  }
  
  
  /**
   * Picks the lowest key at each level; whether the top value is a map decides between a nested
   * number and a VC3 number. An empty loMap makes firstKey throw NoSuchElementException.
   */
  protected ILoNum getFirstLoFromLoMap(SortedMap loMap, int circuitSize) {
    Integer firstVc3 = (Integer)(loMap.firstKey());
    if (loMap.get(firstVc3) instanceof SortedMap) {
      SortedMap tug2Map = (SortedMap)loMap.get(firstVc3);
      Integer firstTug2 = (Integer)(tug2Map.firstKey());
      Integer firstVc11_12 = (Integer)(((SortedMap)tug2Map.get(firstTug2)).firstKey());
      return HoLoFactory.createSdhAu4LoNum(circuitSize,
                                           firstVc3.intValue(), firstTug2.intValue(),
                                           firstVc11_12.intValue());
    }
    else {
      return HoLoFactory.createVc3LoNum(firstVc3);
    }
  }
  
  
  /**
   * Only selects items, so the combos must already hold them; a VC3 number leaves the TUG2 and
   * VC11/VC12 boxes untouched.
   */
  protected void setLoComponents(ILoNum ilo) {
    if (ilo == null) {
      db.fine("LoNum is null for 'setLoComponents'");
      return;
    }
    SdhAu4LoNum loNum = (SdhAu4LoNum)ilo;
    vc3CB.setSelectedItem(new Integer(loNum.getVc3()));
    if (!loNum.isVc3Num()) {
      tug2CB.setSelectedItem(new Integer(loNum.getTug2()));
      vc11_12CB.setSelectedItem(new Integer(loNum.getVc11_12()));
    }
  }
  
  
  /**
   * Each combo is narrowed to the single value stored in its field, or emptied when that field is
   * null, so the panel shows the endpoint's current path without offering other choices.
   */
  protected void setLoComponentsFromEndpoint() {
    setCBList( vc3CB, (vc3 != null) ? Collections.singleton(vc3) : null );
    vc3CB.setSelectedItem(vc3);
    setCBList( tug2CB, (tug2 != null) ? Collections.singleton(tug2) : null );
    tug2CB.setSelectedItem(tug2);
    setCBList( vc11_12CB, (vc11_12 != null) ? Collections.singleton(vc11_12) : null );
    vc11_12CB.setSelectedItem(vc11_12);

  }
  
}
