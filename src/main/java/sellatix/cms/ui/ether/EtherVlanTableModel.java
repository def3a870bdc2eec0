/*
 * Table model behind the Ethernet VLAN provisioning grid. Each row is one of the bridge's VLANs.
 * Column 0 shows the VLAN itself, and column n shows port n's membership as an ETHER.Vlan
 * attribute whose value is NOT_PRESENT, TAGGED or UNTAGGED. Port VLAN lists, tagging VLANs and
 * cell attributes are fetched lazily from the port models and cached, and a null slot means "fetch
 * again". Edits go into the cache and mark their column dirty. The pane reads the edited state
 * back through getVlanArrayForPort and getUntaggedVlanForPort, then clears the flags with
 * resetColumnDirty and rebuilds with refresh or refreshLineFromModel.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherPortModel;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

public class EtherVlanTableModel extends AbstractTableModel
{
  private EtherPortModel[] models;
  /**
   * Indexed by table column, so slot 0 belongs to the VLAN column and zero-based port p uses slot
   * p+1; isColumnDirty applies that shift.
   */
  private boolean[] columnDirty;
  private int numLines;
  private IVlanModel[] allVlans;
  /**
   * Per-port caches filled on first read; refreshLineFromModel nulls one port's entries to force a
   * refetch.
   */
  private IVlanModel[][] portVlans;
  private IVlanModel[]  vlanTagging;
  /**
   * Cell cache indexed [VLAN row][zero-based port]; getValueAt recomputes a null entry from the
   * port model, and otherwise returns the cached or user-edited attribute.
   */
  private Attribute[][] values;
  private IEtherBridgeModel bridgeModel;

  /**
   * VLAN_INDEX is a column index; the other three are the integer values of the ETHER.Vlan
   * attribute shown in port cells.
   */
  public static final int VLAN_INDEX = 0;
  public static final int NOT_PRESENT = 0;
  public static final int TAGGED = 1;
  public static final int UNTAGGED = 2;

  /**
   * With null models the constructor returns before init, leaving every array null. Otherwise the
   * bridge comes from the first port's chassis, so every port column is read against that one
   * bridge's VLAN list.
   */
  public EtherVlanTableModel(EtherPortModel[] models)
  {
    super();

    if (models == null)
      {
      db.fine("Models are null");
      return;
      }
    this.numLines = models.length;
    this.models = models;
    this.bridgeModel = models[0].
	getChassis().getEtherBridgeModel();
    init();
    return;
  }

  /**
   * Init the tables variables.
   */
  public void init()
   {
     // If the VLAN list cannot be read, vlanno stays 0 and the table has no rows.
     IVlanModel[] Vlans = getAllVlans();
     int vlanno = 0;
     if (Vlans != null){
       vlanno = Vlans.length;
     }
     this.vlanTagging = new IVlanModel[numLines];
     this.portVlans = new IVlanModel[numLines][];
     this.values = new Attribute[vlanno][numLines];
     // One extra slot for the VLAN column; the new arrays start all null, so every cell and
     // per-port lookup is fetched again on first use.
     columnDirty = new boolean[numLines+1];
     resetColumnDirty();

   }

  /**
   * The rebuild runs under the model's lock, but the change event is fired after the lock is
   * released.
   */
  public void initializeVlans()
  {
    synchronized(this)
    {
      if( db.on() )
      {
        db.println("initializing ...");
      }

      allVlans = null;
      init();

    }
    fireTableDataChanged();
  }

  public String getColumnName(int i)
  {
    if (i == VLAN_INDEX)
      {
      return "VLAN";
      }
    else
      {
      return "Port "+i;
      }
  }

  public int getColumnCount()
  {
    return numLines +1;
  }

  /**
   * Fetched once and cached; an AbstractCmsIOException is only logged, so the result may be null,
   * and getRowCount then reports 0.
   */
  public IVlanModel[] getAllVlans()
  {
    if (allVlans == null) {
	try {
	    allVlans = bridgeModel.getVlanList();
	} catch (AbstractCmsIOException e) {
	    db.finer("Exception in getAllVlans() " + e);
	}
    }
    return allVlans;
  }

  public IVlanModel[] getPortVlans(int line)
  {
    if (portVlans[line] == null) {
	try {
          portVlans[line] = models[line].getBridgePortVlans();
	} catch (AbstractCmsIOException e) {
	    db.finer("Exception in getPortVlans() " + e);
	}
    }
    return portVlans[line];
  }

  public IVlanModel getPortVlanTagging(int line)
  {
    if (vlanTagging[line] == null){
       try {
         vlanTagging[line] = this.models[line].getPortVlanTagging();
       } catch (AbstractCmsIOException e) {
	   db.finer("Exception in getPortVlanTagging() " + e);
       }
    }
    return vlanTagging[line];
  }

  /**
   * The tagging check comes first: a VLAN equal to the port's tagging VLAN shows as UNTAGGED, any
   * other member VLAN as TAGGED, and the rest as NOT_PRESENT.
   */
  private Attribute getAttributeFor(int line, IVlanModel vlan)
  {
    if (isTaggedVlan(line, vlan))
     {
       return getAttributeFor(UNTAGGED);
     }
    else if (vlanBelongsToPort(line, vlan))
     {
       return getAttributeFor(TAGGED);
     }
    else
     {
       return getAttributeFor(NOT_PRESENT);
     }
  }

  private boolean vlanBelongsToPort( int lineNo, IVlanModel vlan)
  {
    // Get all vlans associated with a port
    // see if the one passed here is a member
    // make sure our list is OK
    IVlanModel[] portVlans = getPortVlans( lineNo );
    return portVlans != null && Arrays.asList( portVlans ).indexOf( vlan ) > -1;
  }

  /*
   * This method returns a list of vlans across a line where the vlan status
   *  can be tagged or untagged
   */
  public IVlanModel[] getVlanArrayForPort(int port)
  {
    // The port index is zero-based and reads table column port+1, so the result includes pending
    // edits; rows A=UNTAGGED, B=TAGGED and C=NOT_PRESENT give [A, B].
    ArrayList vlans = new ArrayList();
    if (getAllVlans() != null){
      for (int i = 0;i<allVlans.length; i++){
         Attribute dataAtt = (Attribute)this.getValueAt(i,port+1);
         if (dataAtt.getIntValue() == UNTAGGED ||
             dataAtt.getIntValue() == TAGGED){
         //we know this one is either Tagged or Untagged
         vlans.add(allVlans[i]);
         }
       }
    }

    return (IVlanModel[]) vlans.toArray(new IVlanModel[0]);
  }


  /*
   * This method will return the untagged Vlan for a port.
   * The port passed in will have zero-offset
   * Calling method will need a validity check on Untagged setting
   */
  public  IVlanModel getUntaggedVlanForPort(int port)
   {
   if (getAllVlans() != null){
    for (int i = 0;i<allVlans.length; i++){
       Attribute dataAtt = (Attribute) this.getValueAt(i,port+1);
       if (dataAtt.getIntValue() == UNTAGGED) {
       return allVlans[i];
       }
    }
   }
   //Nothing found
   return null;
  }

  /**
   * Counts UNTAGGED cells in the port's column; the example rows above give 1, the only count the
   * pane's onValidate accepts for a dirty port.
   */
  public  int getNumberOfUntagged(int port)
   {
   if (getAllVlans() != null) {
     int numOfUntagged = 0;
     for (int i = 0;i<allVlans.length; i++){
        Attribute dataAtt =(Attribute) this.getValueAt(i,port+1);
        if (dataAtt.getIntValue() == UNTAGGED){
        numOfUntagged++;
        }
     }
     return numOfUntagged;
   } else {
     return 0;
   }
  }

  private  boolean isTaggedVlan(int line, IVlanModel vlan)
  {
    if ( vlan != null )
      return vlan.equals(getPortVlanTagging(line));
    return false;
  }

  public boolean isColumnDirty(int col) {
    return columnDirty[col+1];
  }

  public Attribute getAttributeFor(int value)
  {
    return ElementDefaults.getAttributeMap(models[0].getNodeModel())
	.getAttributeForVal("ETHER.Vlan", value);

  }

  public int getRowCount()
  {
    if (allVlans !=null)
      return allVlans.length;
    else return 0;
  }

  /**
   * Only port columns are editable, and only when the user has PROVISIONING rights on the first
   * port model.
   */
  public boolean isCellEditable(int row, int column)
  {
    if (models != null && models.length >0 &&
       AbstractPane.isUserAuthorized(models[0], SecurityLevel.PROVISIONING))
      return (column > VLAN_INDEX);

    return false;
  }

  public Object getValueAt(int row, int column)
  {

    Object retObj;

    if (column <= numLines +1 && row <= allVlans.length)
      {
      if (column == VLAN_INDEX)
        {
        retObj = allVlans[row];
        return retObj;
        }
      else
        {
	// A line may get refreshed on certain conditions
	// When this happens, the Attributes are
	// refetched from model, the null case for
        // the array value represents refetching/refreshing required
        if (values[row][column-1] == null)
          {
          if (db.on) db.println("getValueAt: refreshing row "+row+", port "+(column-1));
          //refresh for row
          values[row][column-1] = getAttributeFor(column-1, allVlans[row]);
          }
        return (values[row][column-1]);
        }
      }
    else
      {
      if(db.on())
        {
        db.println("SOMETHING WRONG in getValue rowNo = "+row+"ColumnNo = "+column);
        }
      return null;
      }
  }

  public void setValueAt(Object value, int row, int column)
  {
    if(!(column <= numLines + 1 && row <= allVlans.length) )
      {
      if(db.on())
        db.println("SOMETHING WRONG in getValue rowNo = "+row+"ColumnNo = "+column);
      }

    // Be sure we're not trying to set a Vlan name as a value!
    if ( column > VLAN_INDEX )
      values[row][column-1] = (Attribute) value;
    // The flag is keyed by table column, and the cell event reaches listeners such as the pane's
    // tableChanged, which marks the pane dirty.
    columnDirty[column] = true;
    fireTableCellUpdated(row, column);

  }

  private Attribute getAttributeFor(String attribName, int selectedRadioButton)
  {
    return ElementDefaults.getAttributeMap(models[0].getNodeModel())
	.getAttributeForVal(PREFIX + attribName, selectedRadioButton);

  }

  public void resetColumnDirty() {
    for (int i=0;i<=numLines;i++){
      columnDirty[i] = false;
    }
  }

  /**
   * The line is zero-based; dropping this port's membership, tagging and cell caches makes the
   * next getValueAt reread them, while the other ports keep their edits.
   */
  public void refreshLineFromModel(int line)
  {
    portVlans[line ] = null;
    vlanTagging[line] = null;
    for (int i = 0 ; i < allVlans.length ; i++){
      values[i][line] = null;
    }
    fireTableDataChanged();
  }

  /**
   * Discards the VLAN list, every cache and every dirty flag through init, so all cells are
   * reread.
   */
  public void refresh()
  {
    this.allVlans = null;
    init();
    fireTableDataChanged();
  }

  private static final String PREFIX = "ETHER.";
  public static SDebug db = new SDebug("VlanTableModel");

  private static void debug(String s)
  {
    if (db.on)
      db.println( s);
  }


}
