/*
 * Supplies the rows for a table of MAC addresses learned by an Ethernet module, and builds two
 * sorted lookup maps from the same data. setModel must be called first, because every public
 * action returns at once while the model is null. getLearnedAddressList reads the learned entries
 * and reloads the VLAN names. It turns each entry into a MacAddrSourceInfo that records where the
 * address was learned: a front port's slot and port, or, through a bridge port association, the
 * linked pool port's slot, port, starting HO and circuit. It fills portTreeMap and vlanTreeMap as
 * it goes. The clear methods delete on the device, then either empty the rows or reload them, and
 * fire a change event.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Epos.sLearnedAddress;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BridgePortAssociation;
import sellatix.cms.model.CircuitIdFactory;
import sellatix.cms.model.ConnectionModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EtherBackPlaneModel;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.HoConnectionModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.VlanModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public class MacAddrDataSource extends AbstractRowDataSource {

  private static SDebug db = new SDebug( "MacAddrDataSource" );

  private EtherModuleModel model = null;
  /**
   * Maps a VLAN id, boxed as Short, to its name. It must be filled before entries are converted,
   * because createMacAddrInfo looks names up here.
   */
  private HashMap vlanMap    = new HashMap();
  /**
   * Maps each row's MacAddrSourceInfo to its Integer ifIndex, ordered by slot, port and HO. If the
   * comparator reports two infos equal, TreeMap treats them as one key and the later put replaces
   * the earlier value.
   */
  private TreeMap portTreeMap = new TreeMap( new SlotPortHoComparator() );
  /**
   * Maps a display label to its Short VLAN id, in the String order of the label. A VLAN seen on
   * several entries collapses into one key.
   */
  private TreeMap vlanTreeMap  = new TreeMap();

  /**
   * Row storage for the table. It starts empty, so getRowCount is 0 before the first load, and it
   * is replaced rather than edited in place.
   */
  private MacAddrSourceInfo[] macAddrInfoList = new MacAddrSourceInfo[0];

/////////////////////////////////////////////////////////////
// Construction/init
/////////////////////////////////////////////////////////////
  public MacAddrDataSource() {
  }

  public void setModel( EtherModuleModel model ) {
    this.model = model;
  }

/////////////////////////////////////////////////////////////
// Obtaining the learned addr list
/////////////////////////////////////////////////////////////
  public void getLearnedAddressList() {

    if( null == model )
      return;

    // Fresh maps on each load keep entries from an earlier list from lingering; this happens
    // before the try, so they are empty even when the load fails.
    vlanTreeMap = new TreeMap( );
    portTreeMap = new TreeMap( new SlotPortHoComparator() );

    try {

      sLearnedAddress[] learnedAddresses = model.getLearnedAddressList();
      // VLAN names must be loaded before the loop, because createMacAddrInfo reads vlanMap to
      // build the VLAN labels.
      vlanMap = getVlans();
      macAddrInfoList = new MacAddrSourceInfo[ learnedAddresses.length ];

      for( int i = 0; i < learnedAddresses.length ; i++ ) {

        macAddrInfoList[i] = createMacAddrInfo( learnedAddresses[i] ); 

      }

      // Listeners are notified here on success; on an IO failure the previous rows stay in place,
      // but the tree maps have already been replaced with empty ones.
      fireDataSourceChanged();

    } 
    catch (xNoSuchEquipment e) {
      db.printStackTrace( e );
      ErrorMsg.displayError(getFrame(), EMC.EID_MAC_GET_LEARNED_ADDR );
      if( db.on ) db.printStackTrace( e );
      // A missing module empties the table, unlike the IO failure below, which keeps the old rows.
      macAddrInfoList = new MacAddrSourceInfo[0];
      fireDataSourceChanged();
    }
    catch (AbstractCmsIOException e) {
      db.printStackTrace( e );
      ErrorMsg.displayError(getFrame(), EMC.EID_MAC_GET_LEARNED_ADDR );
      if( db.on ) db.printStackTrace( e );
    }

  }

// Get VLAN ID and the names for the VLAN IDs
  private HashMap getVlans() {
    HashMap _vlanMap = new HashMap();
    IVlanModel[] vlans = model.getChassis().getEtherBridgeModel().getVlanList();
    Collection list = new ArrayList(Arrays.asList(vlans));
    Iterator iter = list.iterator();
    while (iter.hasNext()) {
      // Each element is cast to VlanModel, so any other IVlanModel implementation raises
      // ClassCastException here.
      VlanModel vlan = (VlanModel) iter.next();
      short vid = vlan.getId();
      // Short compares by value, so the boxed lookup in createMacAddrInfo finds this entry.
      _vlanMap.put( new Short(vid), vlan.getName() );
    }
    return _vlanMap;
  }

/////////////////////////////////////////////////////////////
// obtaining circuit name from circuit ID
/////////////////////////////////////////////////////////////
  public String getCircuitName( sCircuitId theId ) {

    // The connection models are fetched before the null checks, so model must be set; a null theId
    // or a missing delegate yields null rather than an exception.
    ConnectionModelsDelegate conDel = (ConnectionModelsDelegate)model.getChassis().getNodeModelDelegate().getConnectionModels( );

    if( ( null == conDel ) || ( null == theId ) ) {

      if( db.on() )
        db.println( "getCircuitName( " + theId + " ) cannot get ConnectionModels" );

      return ( null );
    }

    return( conDel.getCircuitName( theId ) );

  }

  public HashMap getVlanMap() {
    return vlanMap;

  }

  /**
   * Builds one row and, as a side effect, adds it to portTreeMap and adds its VLAN label to
   * vlanTreeMap. A location that can't be resolved keeps slot -1 and a null port, which the info
   * renders as "unknown".
   */
  private MacAddrSourceInfo createMacAddrInfo( sLearnedAddress theLearnedAddress ){

    // variables that contain destination info
    int slotNo = -1;
    int[] portNo = null;
    IHoNum startingHo = null;
    sCircuitId circuitId = null;

    boolean byHoBackEnd = false;

    // check if it's a frontport or backend
    try {
      // Only the outcome matters: an ifIndex known to the entity table is a front port, and an
      // unknown one is treated as a backend interface.
      model.getChassis().getEntityTableModel().getEntityModelByIndex(theLearnedAddress.ifIndex);
    } catch (AbstractCmsNoSuchEntityException ex) {
      byHoBackEnd = true;
    }

    // learned by frontport
    if( !byHoBackEnd ) {

      if( db.on ) db.println("Learned by Ether frontport");

      // Both helpers repeat the entity lookup and give -1 or null when the entity is not a
      // PortModel.
      slotNo = getSlotInt( theLearnedAddress.ifIndex );
      portNo = getPortInt( theLearnedAddress.ifIndex );

    }

    // learned by backend
    if( byHoBackEnd ) {

      NodeModelDelegate node = model.getChassis().getNodeModelDelegate();
      ConnectionModelsDelegate conDel = (ConnectionModelsDelegate)node.getConnectionModels( );
      EtherBackPlaneModel etherBackPlaneModel = null;

      try {
        // Any exception, including a failed cast when the interface isn't an EtherBackPlaneModel,
        // leaves the model null and the row unresolved.
        etherBackPlaneModel = (EtherBackPlaneModel)node.getIfModels().getInterfaceModel(theLearnedAddress.ifIndex);
      } catch (Exception ex) {
        if( db.on ) db.println("failed to getInterfaceModel in createMacAddrInfo");
        if( db.on ) db.printStackTrace( ex );
      }

      if( null == etherBackPlaneModel ) {

        if( db.on ) db.println("EtherBackPlaneModel is null");

      } else {

        if( db.on ) db.println("Learned by Ether backend port");

        // get the Ho = ? ( the port num starts w/ this ho )
        HoConnectionModel conModel = etherBackPlaneModel.getHoConnection( );

        if( null == conModel ) {

          if( db.on ) db.println("HoConnection for " + etherBackPlaneModel.getIndex() + " is null");

        } else {

          // Remember, backend can be associated to oc pool
          // OC starting ho = ? ( the backend port num starts w/ this ho )
          BridgePortAssociation[] assocArray = conModel.getBridgePortAssociations( );

          if( null != assocArray && assocArray.length > 0 ) {

            BridgePortAssociation portAssoc = null;

            // Scans for the association whose back plane index equals this interface's index; the
            // first match ends the loop whether or not it has a pool port.
            for( int j = 0; j < assocArray.length; j++ )  {

              portAssoc = assocArray[ j ];

              // find out which backend port already associated to oc port
              if( portAssoc.getEtherBackPlane().getIndex() == etherBackPlaneModel.getIndex() ) {

                EntityModel targetModel = null;
                try {
                  // A missing pool and an unknown pool entity both leave targetModel null.
                  if( portAssoc.getPool( ) != null )
                    targetModel = (EntityModel)portAssoc.getPool( ).getEntityModel( );
                } catch (AbstractCmsNoSuchEntityException ex1) {
                  // we can't find the oc/epos port counterpart
                }

                // there is no oc/epos port counterpart
                if( null == targetModel ) {

                  if( db.on ) db.println("There is no OC counterpart to the Ether backend");
                  if( db.on ) db.println("The Ether backend port is " + etherBackPlaneModel.getIndex() );
                  break;

                } else {

                  if( db.on ) db.println("Ether IfIndex " + etherBackPlaneModel.getIndex() + " maps to OC IfIndex " + targetModel.getIndex() );

                  // Slot, port and circuit come from the pool-side port, not from the Ethernet
                  // interface the address was learned on.
                  circuitId = CircuitIdFactory.getCircuitId( conModel.getCircuitId() );
                  slotNo = targetModel.getSlot();
                  // The cast assumes the pool entity is a PortModel; any other entity type throws
                  // ClassCastException.
                  portNo = ( (PortModel) targetModel ).getPortNum();
                  startingHo = portAssoc.getStartingHo();
                  break;

                }
              }
            }
          }
        }
      }
    } 

    MacAddrSourceInfo info = new MacAddrSourceInfo( theLearnedAddress, circuitId, slotNo, portNo, startingHo );


    // add data to TreeMap
    Integer ifIndex = new Integer( theLearnedAddress.ifIndex );
    // Keeps the raw ifIndex beside each row in slot/port/HO order.
    portTreeMap.put( info, ifIndex );

    short vlanID = theLearnedAddress.vlanId;
    Short vID = new Short( vlanID );
    // An entry whose VLAN id is absent from vlanMap gets no label in vlanTreeMap.
    String vlanName = (String) vlanMap.get( vID );

    if( vlanName != null ) {
      // The label is the name followed by the id in parentheses: VLAN 10 named Sales gives the key
      // "Sales (10)", mapped to 10.
      vlanTreeMap.put( vlanName + " (" + vID.shortValue() + ")", vID );
    }

    return ( info );

  }

  public TreeMap getPortTreeMap() {
    return portTreeMap;
  }

  public TreeMap getVlanTreeMap() {
    return vlanTreeMap;
  }

/////////////////////////////////////////////////////////////
// Delete all addresses
/////////////////////////////////////////////////////////////
  public void clearLearnedAddress() {

    if( null == model )
      return;

    try {

      model.clearLearnedAddress();

    } 
    catch (xNoSuchEquipment e) {
      db.printStackTrace( e );
      ErrorMsg.displayError(getFrame(), EMC.EID_MAC_CLEAR_LEARNED_ADDR );
      if( db.on ) db.printStackTrace( e );
      return;
    }
    catch (AbstractCmsIOException e) {
      db.printStackTrace( e );
      ErrorMsg.displayError(getFrame(), EMC.EID_MAC_CLEAR_LEARNED_ADDR );
      if( db.on ) db.printStackTrace( e );
      return;
    }

    // Rows are emptied locally rather than reloaded from the device; on failure the earlier
    // returns keep the old rows.
    macAddrInfoList = new MacAddrSourceInfo[0]; 
    fireDataSourceChanged( );

  }

/////////////////////////////////////////////////////////////
// Delete one row in the table
/////////////////////////////////////////////////////////////
  public void clearSelectedRows( EtherMacAddrTableModel etherMacAddrTableModel, int[] rows ) { 

    if( null == model )
      return;

    // Each row index is read from column 0 of the table model, which must hold a
    // MacAddrSourceInfo; an empty rows array sends an empty list.
    sLearnedAddress[] learned = new sLearnedAddress[rows.length];

    for( int i = 0; i < rows.length; i++ ) {
      MacAddrSourceInfo addrInfo = (MacAddrSourceInfo) etherMacAddrTableModel.getValueAt(rows[i],0);
      learned[i] = addrInfo.getLearnedAddress();
    }

    try {

      // The three flags differ between callers: (true, true, false) here, (true, false, false)
      // when clearing by VLAN, and (false, false, true) when clearing by port.
      model.deleteLearnedAddressList( learned, true, true, false );

    }
    catch (xNoSuchEquipment e) {
      db.printStackTrace( e );
      ErrorMsg.displayError( getFrame(), EMC.EID_MAC_CLEAR_SELECTED_ROWS );
      if( db.on ) db.printStackTrace( e );
      return;
    }
    catch (AbstractCmsIOException e) {
      db.printStackTrace( e );
      ErrorMsg.displayError( getFrame(), EMC.EID_MAC_CLEAR_SELECTED_ROWS );
      if( db.on ) db.printStackTrace( e );
      return;
    } finally {
      // The finally block runs even after a catch returns, so the table is reloaded on success and
      // failure alike; a failed reload can show a second error dialog.
      getLearnedAddressList();
    }

  }

/////////////////////////////////////////////////////////////
// Delete address by VLAN
/////////////////////////////////////////////////////////////
  public void clearByVlan( short vlan ) {

    if( null == model )
      return;

// to delete by VLAN, create a dummy sLearnedAddress and delete by VLAN
    sEtherMacAddr addr = new sEtherMacAddr( new byte[6] );
    sLearnedAddress[] learnedAddressList = new sLearnedAddress[] { new sLearnedAddress( addr,vlan, 0 )  };  

    try {

      // The single entry carries the vlan argument as the criterion.
      model.deleteLearnedAddressList( learnedAddressList, true, false, false );
      if( db.on ) db.println( "deleting by VLAN " + vlan );

    }
    catch (xNoSuchEquipment e) {
      db.printStackTrace( e );
      ErrorMsg.displayError( getFrame(), EMC.EID_MAC_CLEAR_BY_PARAM_1, "VLAN" );
      if( db.on ) db.printStackTrace( e );
      return;
    }
    catch (AbstractCmsIOException e) {
      db.printStackTrace( e );
      ErrorMsg.displayError( getFrame(), EMC.EID_MAC_CLEAR_BY_PARAM_1, "VLAN" );
      if( db.on ) db.printStackTrace( e );
      return;
    } finally {
      getLearnedAddressList();
    }

  }

/////////////////////////////////////////////////////////////
// Delete address by Port
/////////////////////////////////////////////////////////////
  public void clearByPort( int portNum ) {

    if( null == model )
      return;

// to delete by Port, create a dummy sLearnedAddress and delete by portNum
    sEtherMacAddr addr = new sEtherMacAddr( new byte[6] );
    sLearnedAddress[] learnedAddressList = new sLearnedAddress[] { new sLearnedAddress( addr,(short) 0, portNum )  };  

    try {

      // The single entry carries portNum as the criterion, with its VLAN field set to 0.
      model.deleteLearnedAddressList( learnedAddressList, false, false, true );
      if( db.on ) db.println( "deleting by Port " + portNum );

    }
    catch (xNoSuchEquipment e) {
      db.printStackTrace( e );
      ErrorMsg.displayError( getFrame(), EMC.EID_MAC_CLEAR_BY_PARAM_1, "Port" );
      if( db.on ) db.printStackTrace( e );
      return;
    }
    catch (AbstractCmsIOException e) {
      db.printStackTrace( e );
      ErrorMsg.displayError( getFrame(), EMC.EID_MAC_CLEAR_BY_PARAM_1, "Port" );
      if( db.on ) db.printStackTrace( e );
      return;
    } finally {
      // As in clearByVlan, the reload runs after both success and failure.
      getLearnedAddressList();
    }

  }

/////////////////////////////////////////////////////////////
// Get the frame to display msg/error
/////////////////////////////////////////////////////////////
  private Frame getFrame() {

    // Needs a non-null model; each caller reaches this only after its null check.
    return model.getNodeModel().getUiToolkit().getApplicationFrame();

  }

/////////////////////////////////////////////////////////////
// Implementing MVC model for JTable
/////////////////////////////////////////////////////////////
  public int getRowCount() {
    // Reflects the most recent load or clear.
    return macAddrInfoList.length;
  }

  public Object getObjectAtRow( int row ) {
    // There is no range check, so a row outside 0 to getRowCount()-1 throws
    // ArrayIndexOutOfBoundsException.
    return macAddrInfoList[ row ];
  }

  public Collection getAllObjects() {
    // A fixed-size list view over the current array. A later load assigns a new array, so a view
    // taken earlier keeps the old rows.
    return Arrays.asList( macAddrInfoList );
  }

/////////////////////////////////////////////////////////////
// Comparator for TreeMap sorting
/////////////////////////////////////////////////////////////
  class SlotPortHoComparator implements Comparator{

    public int compare( Object obj1, Object obj2 ) {
      // Uses the renderer's slot/port/HO comparison; both arguments must be MacAddrSourceInfo or
      // the cast fails.
      return MacAddrColumnRenderer.compareSlotPortHo( (MacAddrSourceInfo) obj1, (MacAddrSourceInfo) obj2 );
    }
  }

/////////////////////////////////////////////////////////////
// Utility method to get int representation of the port name
/////////////////////////////////////////////////////////////
  private int getSlotInt( int ifIndex ) {

    EntityModel portModel = null;

    try {
      portModel = (EntityModel)model.getChassis().getEntityTableModel().getEntityModelByIndex(ifIndex);
    } catch (AbstractCmsNoSuchEntityException ex) {
      // -1 marks an unknown slot, the same value MacAddrSourceInfo checks before printing
      // "unknown".
      return( -1 );
    }
    
    if( ( null != portModel ) && ( portModel instanceof PortModel ) ) {
      return( portModel.getSlot() );
    }
    return( -1 );

  }

  private int[] getPortInt( int ifIndex ) {

    EntityModel portModel = null;

    try {
      portModel = (EntityModel)model.getChassis().getEntityTableModel().getEntityModelByIndex(ifIndex);
    } catch (AbstractCmsNoSuchEntityException ex) {
      return( null );
    }

    if( ( null != portModel ) && ( portModel instanceof PortModel ) ) {
      // Ports are an int array; a null result likewise makes the row print "unknown".
      return( ( (PortModel) portModel ).getPortNum() );
    }
    return( null );

  }

}
