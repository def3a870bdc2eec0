/*
 * Drives the SDH AU3 endpoint choice as a cascade of combo boxes: port, then VC3, then TUG2, then
 * VC11/VC12. putInLoMap builds nested sorted maps, with a TUG2 key leading to a map of VC11/12
 * keys and their circuit ends, and actionPerformed walks that tree one level per selection. Each
 * level narrows the list of the box below it, and the last level combines the stored TUG2 and
 * VC11/12 values into an SdhAu3LoNum that is set on the endpoint. The tug2, vc11_12, tug2Map and
 * vc11_12Map fields carry state between these events, so selections must arrive top-down.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.util.AnnotatedException;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SdhAu3LoNum;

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

public class SdhAu3CcdEndpointPanel extends AbstractSdhCcdEndpointPanel {

    /**
    * Constructs panel with title (used in text box), reference back to
    * dialog, and the endpoints pane.
    */
    public SdhAu3CcdEndpointPanel(
      String title,
      AbstractCircuitDialog parent,
      CcdEndpointsPane endpointsPane) {
        super(title, parent, endpointsPane);
    }

    protected void reset() {
      // The superclass resets first, and then the low-order TUG2 and VC11/12 values held only by
      // this panel are cleared.
      super.reset();
      resetLoNum();
    }

    /**
     * Clears the stored values only; the combo boxes keep their lists until they are re-set.
     */
    protected void resetLoNum() {
      loNum=null;

      vc11_12=null;
      tug2=null;
    }

    /**
     * The argument is not read; the boxes are re-selected from the stored tug2 and vc11_12 values,
     * so those fields must be set before this is called.
     */
    protected void setLoComponents(ILoNum num) {
      tug2CB.setSelectedItem(tug2);
      vc11_12CB.setSelectedItem(vc11_12);
    }

    protected void addComponents(GridBagConstraints gbc) {
        // Grid bag constraints assumed set for first open grid loc.
        gbc.gridx=0;
        gbc.gridwidth=2;
        gbc.gridheight=0;
        gbc.gridheight=1;
        // The rows are added in VC3, TUG2, VC11/12 order, each placed through the shared gbc.
        vc3LB=new JLabel("VC3:", SwingConstants.RIGHT);
        vc3CB=addCB(vc3LB, "vc3CB", gbc);

        // Tug2 and Vc11_12
        tug2LB=new JLabel("TUG2:", SwingConstants.RIGHT);
        tug2CB=addCB(tug2LB, "tug2CB", gbc);

        // Starts without text; localRefresh sets it to VC11: or VC12: depending on the circuit
        // size.
        vc11_12LB=new JLabel("", SwingConstants.RIGHT);

        vc11_12CB=addCB( vc11_12LB, "vc11_12CB", gbc);

        hoParts.add(vc3CB);

        // The four low-order widgets are kept in their own list so localRefresh can show exactly
        // this group, while loParts is used to hide everything low-order.
        vc11_12LoParts = new ArrayList();
        vc11_12LoParts.add(tug2LB);
        vc11_12LoParts.add(tug2CB);
        vc11_12LoParts.add(vc11_12LB);
        vc11_12LoParts.add(vc11_12CB);

        loParts.addAll(vc11_12LoParts);
    }

    protected List getLoParts() {
      // Rebuild the lo parts if they have been cleared
      if (loParts.size()==0) {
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

    protected void setLoNumsFromEndpoint() {
          super.setLoNumsFromEndpoint();
          // The cast assumes the endpoint's lo number is an SdhAu3LoNum whenever it is non-null.
          if (loNum==null) {
            vc11_12=null;
            tug2=null;
          }
          else {
            tug2=new Integer(((SdhAu3LoNum)loNum).getTug2());
            vc11_12=new Integer(((SdhAu3LoNum)loNum).getVc11_12());
          }
    }

    protected void setLoComponentsFromEndpoint() {
      // Each list is narrowed to the endpoint's single value, or given a null list when no value
      // is set, before that value is selected.
      setCBList(tug2CB, tug2==null ? null : Collections.singleton(tug2));
      tug2CB.setSelectedItem(tug2);
      setCBList(vc11_12CB, vc11_12==null ? null : Collections.singleton(vc11_12));
      vc11_12CB.setSelectedItem(vc11_12);
    }

    protected JComboBox getHoCB() {
      return vc3CB;
    }

    /**
    * Handles selection changes in the port, VC3, TUG2 and VC11/12 combo boxes.
    */
    public void actionPerformed(ActionEvent ae){
        Object source=ae.getSource();
        if (source==portCB) {
            SortablePortString newPort;
            if ( isNull( newPort=(SortablePortString)portCB.getSelectedItem(), "newPort"))
              return;
            if(db.on()) db.println(title+" actionPerformed: port "+port+" -> "+newPort);
            port=newPort;
            try {
                // If the entity for the chosen port fails, the panel's entity is cleared quietly,
                // without a message.
                setEntity( (IEntityModel)portMap.get(port) );
            }
            catch (AnnotatedException e){
                if(db.on()) db.println(title+" actionPerformed(portCB): exception in setEntity");
                clearEntity(e, false);//don't bother with message
            }
        }
        else if(source==vc3CB) {
            IHoNum newVc3;
            if (isNull(newVc3=(IHoNum)vc3CB.getSelectedItem(), "newVc3") )
              return;
            if(db.on()) db.println(title+" actionPerformed: vc3 "+vc3+" -> "+newVc3);
            hoNum=newVc3;
            // The new VC3 is stored on the endpoint before the map lookup, so the endpoint keeps
            // it even if the lookup below returns early.
            endpoint.setHoNum(hoNum);
            Object value;
            if ( isNull( value=endpointMap.get(hoNum),
              "endpointMap value for VC4 "+hoNum.toString()) )
              return;
            // A circuit end here means this VC3 has no low-order level, so nothing more is set up;
            // a SortedMap means it is the TUG2 map.
            if (!(value instanceof INetCircuitEnd))
              if (value instanceof SortedMap) {
                tug2Map=(SortedMap)value;
                setCBList(tug2CB, tug2Map.keySet());
                // With only one TUG2 available, it is selected and the box is locked; the VC11/12
                // list stays empty until a TUG2 is chosen.
                if ( tug2Map.size()==1 ) {
                  tug2CB.setSelectedItem( tug2Map.firstKey() );
                  tug2CB.setEnabled(false);
                }
                setCBList(vc11_12CB, null);
              }
        }
        else if (source==tug2CB) {
          Integer newTug2;
          if ( isNull( newTug2=(Integer)tug2CB.getSelectedItem(), "newTug2" ) )
            return;
          // Update vc11_12 map, set up
          newTug2=(Integer)getValidSelectedItem(tug2CB, newTug2);
          if(db.on()) db.println(title+" actionPerformed: tug2 "+tug2+" -> "+newTug2);
          tug2=newTug2;// might be same, that's o.k.
          // This relies on tug2Map having been set by an earlier VC3 selection.
          vc11_12Map=(SortedMap)tug2Map.get(tug2);
          setCBList(vc11_12CB, vc11_12Map.keySet());
          if ( vc11_12Map.size()==1 ) {
            vc11_12CB.setSelectedItem( vc11_12Map.firstKey() );
            vc11_12CB.setEnabled(false);
          }
        }
        else if (source==vc11_12CB) {
          Integer newVc11_12;
          if ( isNull( newVc11_12=(Integer)vc11_12CB.getSelectedItem(), "newVc11_12" ) )
            return;
          newVc11_12=(Integer)getValidSelectedItem(vc11_12CB, newVc11_12);
          if(db.on()) db.println(title+" actionPerformed: vc11_12 "+vc11_12+" -> "+newVc11_12);
          vc11_12=newVc11_12;//might be same, not a problem
          // For example, TUG2 3 and VC11/12 2 give createSdhAu3LoNum(size, 3, 2), which becomes
          // the endpoint's lo number.
          loNum=HoLoFactory.createSdhAu3LoNum(
            getCircuitInfoSize(),
            tug2.intValue(),
            vc11_12.intValue());
          endpoint.setLoNum(loNum);
        }
      // Let the superclass finish handling the event
      super.actionPerformed(ae);
    } // actionPerformed


    protected boolean useDs1EndpointAsPort(IEntityModel entity) {
        // Besides the superclass rule, an E1 card also counts as a DS1 port when the circuit info
        // size is 10.
        if (super.useDs1EndpointAsPort(entity))
            return true;
        else
            return ( getCircuitInfoSize()==10
                && isE1Card(entity));
    }

    protected void localRefresh(
      ICircuitType endpointsType,
      int circuitSize) {
        // For low-order types, only the TUG2 and VC11/12 row is shown, with the label chosen by
        // size (9 gives VC11, any other size VC12); for other types, the lo number and stored
        // values are cleared and every lo part is hidden.
        if ( endpointsType.isLoCircuitType() || endpointsType.isLoVcatCircuitType() ) {
          setComponentsVisible(vc11_12LoParts, true);
          if ( circuitSize == 9 )
            vc11_12LB.setText("VC11:");
          else
            vc11_12LB.setText("VC12:");
        }
        else {
          endpoint.setLoNum(null);
          tug2=null;
          vc11_12=null;
          setComponentsVisible(loParts, false);
        }
    }

    // For conditioning from an array of DropPoints (NOT endpoints!)
    protected void  setLoNumsFromDropPoints() {
      // Unlike setLoNumsFromEndpoint, there is no null check, so loNum must already hold an
      // SdhAu3LoNum.
      tug2=new Integer(((SdhAu3LoNum)loNum).getTug2());
      vc11_12=new Integer(((SdhAu3LoNum)loNum).getVc11_12());
    }

    protected void putInLoMap (SortedMap map, INetCircuitEnd endpoint) {
      // Only circuit info types 5 and 13 are accepted; a null lo number is skipped silently, and a
      // size mismatch throws.
      if ( getCircuitInfoType()!=5 &&
        getCircuitInfoType()!=13 )
        throw new IllegalArgumentException("The circuit type should be VC_LO_CIRCUIT");
      SdhAu3LoNum aNum=(SdhAu3LoNum)endpoint.getLoNum();
      if(aNum==null) return;
      Integer tug2=new Integer(aNum.getTug2());
      Integer vc11_12=new Integer(aNum.getVc11_12());

      if (!(aNum.getCorrespondingCircuitSize()==getCircuitInfoSize() ) )
        throw new IllegalArgumentException("The circuit size doesn't match");

      // Put in vc3 point / map pair
      if ( vc3Map.put(vc3, map)!=null )
        if (db.on())
          db.println(title+" getDropPoints: multiple endpoints with " +
            "VC3 = " + endpoint.getHoNum() + ", Tug 2 = " +
              ((SdhAu3LoNum)endpoint.getLoNum()).getTug2());

      // Put in tug2 point / map pair
      SortedMap vc11_12Map = (SortedMap)map.get(tug2);
      // For example, ends at (TUG2 1, VC 1) and then (1, 2) create {1: {1: e1, 2: e2}}; the inner
      // TreeMap is made on first use of a TUG2.
      if ( vc11_12Map==null ) // Need a new map
        map.put(tug2, vc11_12Map=new TreeMap());

      // Put in vc11/12 point
      if ( vc11_12Map.put(vc11_12, endpoint)!=null )
        if (db.on())
          db.println(title+" getDropPoints: multiple endpoints with " +
            "VC3 = " + endpoint.getHoNum() + ", Tug 2 = " +
              tug2 + ", VC11_12 = " + vc11_12);
    }

    /**
     * Returns true only when both the TUG2 key and the VC11/12 key under it are present; a null
     * map gives false.
     */
    protected boolean inLoMap(SortedMap map, ILoNum num) {
      if ( map==null )
        return false;

      SdhAu3LoNum aNum=(SdhAu3LoNum)num;
      Integer tug2=new Integer(aNum.getTug2());
      Integer vc11_12=new Integer(aNum.getVc11_12());

      SortedMap vc11_12Map = (SortedMap)map.get(tug2);
      if ( vc11_12Map==null )
        return false;

      if ( vc11_12Map.containsKey(vc11_12) )
        return true;

      return false;
    }

    protected ILoNum getFirstLoFromLoMap(SortedMap loMap, int size) {
      // Takes the lowest TUG2, then the lowest VC11/12 under it; an empty map makes firstKey throw
      // NoSuchElementException.
      Integer tug2=(Integer)loMap.firstKey();
      Integer vc11_12=(Integer)
        ( (SortedMap)(loMap.get(tug2)) ).firstKey();
      return HoLoFactory.createSdhAu3LoNum(
        size, tug2.intValue(), vc11_12.intValue() );
    }

    public void recycle() {
      super.recycle();
      // Drops the cached maps and detaches this panel from its boxes; the null checks allow a
      // recycle before addComponents has run.
      tug2Map=vc11_12Map=null;
      if(vc3CB!=null) vc3CB.removeActionListener(this);
      if(tug2CB!=null) tug2CB.removeActionListener(this);
      if(vc11_12CB!=null) vc11_12CB.removeActionListener(this);
    }

    // No port grouping UI for this panel
    protected void setPortGroupingUI(boolean portGrouping) {
      return;
    }


    protected boolean fullySelected() {
      if (!super.fullySelected())
        return false;

      // For types 5 and 13, a VC11/12 choice is required unless the circuit info size is 11.
      if (getCircuitInfoType()==5 ||
        getCircuitInfoType()==13)
        if ( getCircuitInfoSize()!=11 )
          if ( vc11_12CB.getSelectedItem()==null )
            return false;

      return true;
    }

    protected void debugEndpoint(String preString) {
      super.debugEndpoint(preString);
      if(db.on()) {
        if (endpoint.getHoNum()!=null)
          db.println(
            preString+
            "vc3 = "+endpoint.getHoNum().toString());
        // Prints the VC3 and the pretty low-order string only when the debug channel is on,
        // skipping whichever of the two is unset.
        if ( (SdhAu3LoNum)endpoint.getLoNum()!=null ) {
          SdhAu3LoNum lo=(SdhAu3LoNum)endpoint.getLoNum();
          db.println(preString+lo.prettyString());
        }
      }
    }

}
