/*
 * Supplies a Swing table with one row per Ethernet port of a card, with columns for port number,
 * editable port name, admin state, link state, speed, duplex and flow control. On construction it
 * registers as an observer on every line model. refreshFromModel must then be called to fill the
 * per-row cache of line info and names, which getValueAt reads. Edits to the name column only
 * change the cached name and mark the row dirty, until applyToModels writes it back as the line's
 * alias. A CHANGED notification from a line model reloads just that row, and dispose removes the
 * observer registrations.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.EtherMedia.eEtherDuplex;
import sellatix.cms.idl.EtherMedia.eEtherSpeed;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.sML2EtherLineInfo;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2FastELineModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.ComEnumStrings;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

public class ML2LxEtherPortTableModel extends AbstractTableModel implements Observer
{
	
  /**
   * Column positions must match the order of columnNames, because getValueAt and setValueAt
   * dispatch on these values.
   */
  public static final int PORT_NUMBER_INDEX      = 0;
  public static final int PORT_NAME_INDEX        = 1;
  public static final int ADMIN_STATE_INDEX      = 2;
  public static final int LINK_STATE_INDEX       = 3;
  public static final int OPERATING_SPEED_INDEX  = 4;
  public static final int OPERATING_DUPLEX_INDEX = 5;
  public static final int FLOW_CTRL_INDEX        = 6;

  private String  [] columnNames   = { "Port", 
                                       "Port Name", 
                                       "Admin State", 
                                       "Link State",
                                       "Operating Speed", 
                                       "Operating Duplex",
                                       "Flow Control" };
  
  // The equipment model for the card we're monitoring
  private ML2ModuleModel      eqpmtModel = null;
  
  // Arrays containing references and cached information regarding
  // the card's provisioned interfaces.
  private ML2EtherPortModel   [] portModels     = null;
  private ML2FastELineModel [] lineModels     = null;
  private sML2EtherLineInfo [] etherLineInfo   = null;
  /**
   * rowDirty[i] is true while portName[i] holds an edit not yet written to lineModels[i]; every
   * array here is indexed by table row.
   */
  private boolean             [] rowDirty        = null;
  private String              [] portName        = null;

  /**
   * Stays zero when construction fails, so the table then shows no rows.
   */
  private int numLines = 0;
  private TDMTerminology term;
  
  private static final SDebug db = new SDebug ("ML2LxEtherPortTableModel");
  
  public ML2LxEtherPortTableModel (ML2ModuleModel eqpm, 
                                 ML2EtherPortModel[] pm, 
                                 ML2EtherLineModel [] lm)
  {
    // Initialize here
    if ((eqpm != null) && (pm != null) && (lm != null) && (pm.length == lm.length))
    {
      eqpmtModel = eqpm;
      portModels = pm;
      lineModels = (ML2FastELineModel[]) lm;
      
      numLines = lm.length;
      
      rowDirty        = new boolean[numLines];
      // The cache starts empty, so cells that read line info fail until refreshFromModel fills it.
      etherLineInfo   = new sML2EtherLineInfo[numLines];
      portName        = new String[numLines];
      term = getTerm();
      resetDirty();
      
      // Registering comes last, so a notification can only arrive once the arrays exist for
      // resetLineCache to write into.
      registerWithLineModels();
    }
    else
    {
      if (db.on())
      {
        db.println("Error during initialization");
        db.println("eqpmtModel=" + eqpm +
                   " portModels=" + pm +
                   " lineModels=" + lm);
      }
    }
  }


    /**
     * Determines if the cell is actually editable based on whether the security level
     * is at PROVISIONING or greater.
     */
    public boolean isCellEditable( int row, int column )
    {
        // Only column 1, the port name, can be edited, and only for users authorized at
        // PROVISIONING level on this card; the row is not consulted.
        boolean    editable = false;
        switch ( column )
        {
            case 1: // edit only the port name (the port number and port users cannot be edited).
            {
                editable = AbstractPane.isUserAuthorized( eqpmtModel, SecurityLevel.PROVISIONING );
                break;
            }
        }
        return editable;
    }


  public boolean isDirty(int row)
  {
    return rowDirty[row];
  }
  
  
  /**
   * Reads live info from the model on every call, unlike the cached etherLineInfo array; the local
   * variable shadows that field.
   */
  public sML2EtherLineInfo getEtherLineInfoFromModel(int row) throws NoSuchInterface,WrongInterfaceType
  {
    sML2EtherLineInfo etherLineInfo = lineModels[row].getML2EtherLineInfo();
    if (db.on)
    {
      db.finest("ML2EtherLineInfo: row=" + row);
      db.finest("   adminState:"+etherLineInfo.adminState);      
      db.finest("   linkUp:"+etherLineInfo.linkUp);
      db.finest("   duplex:"+etherLineInfo.duplex.value());
      db.finest("   flowControlNegotiated:"+etherLineInfo.flowControlNegotiated.value());
    }
    return etherLineInfo;
  }

  public int getColumnCount()
  {
      return columnNames.length;
  }


  /**
   * Returns the column name
   */
  public String getColumnName( int column )
  {
      // An out-of-range column index returns null rather than throwing.
      if (column < 0 || column >= columnNames.length)
      {
          return null;
      }
      else
      { return columnNames[column];
      }
  }
  
  private String getLineNumber(int index)
  {
    try
    {
    // Any failure reading the port number shows as the text unknown instead of breaking the row.
    return String.valueOf(portModels[index].getPort());
    }
    catch (Exception ex)
    {
      if (db.on)db.printStackTrace(ex);
    }
    return "unknown";
  }

  public int getRowCount()
  {
    return numLines;
  }
  
  /*
   * JTable uses this method to determine the default renderer/editor for each cell
   */
	public Class getColumnClass( int columnIndex )
	{
    Class returnClass;
		switch( columnIndex )
		{
			// Only the name column is declared String, so JTable gives it a text editor; the
			// others use Object.
			case PORT_NAME_INDEX :
        returnClass = String.class;
				break;
      default:
        returnClass = Object.class;
        break;				
		}
		return returnClass;
	}
  
  private String getPortNameFromModel(int index)
  {
    // On failure the empty string is kept, so the cell shows a blank name.
    String portNameVal = "";
    try
    {
      portNameVal = lineModels[index].getAlias();
    }
    catch (Exception ex)
    {
      if (db.on)db.printStackTrace(ex);
    }
    return portNameVal;
  }
  
    private String getLinkState(int row)
    {
        try
        {
            // An exception, such as an empty cache entry, is shown as its own text in the cell.
            return etherLineInfo[row].linkUp ? "Up" : "Down";
        }
        catch (Exception e)
        {
            if (db.on)
            {
                db.println("Exception caught accessing link state: " + e);
            }
            return e.toString();
        }
    }


  
  public String getAdminState(int row)
  {
      // Only ADMIN_IS counts as Up; every other admin state shows Down.
      return etherLineInfo[row].adminState == eAdminState.ADMIN_IS ? "Up" : "Down";
  }


    public Attribute getOperatingEtherSpeed( int row )
    {
        // Turns the enum's int value into a display Attribute through EtherEnumStrings; the duplex
        // and flow control getters below do the same.
        return EtherEnumStrings.get( eEtherSpeed.class, etherLineInfo[row].speed.value() );
    }


    public Attribute getOperatingEtherDuplex( int row )
    {
        return EtherEnumStrings.get( eEtherDuplex.class, etherLineInfo[row].duplex.value() );
    }

  public Attribute getFlowControlStatus ( int row )
    {
        return EtherEnumStrings.get(eFlowControlNegotiated.class, etherLineInfo[row].flowControlNegotiated.value() );
    }



  
  public Object getValueAt(int rowIndex,int columnIndex)
  {
    // Returned when the column is unknown or a getter throws; with debugging on, the exception
    // text replaces it.
    String ret = "";
    try
    {
    switch (columnIndex)
    {
      case PORT_NUMBER_INDEX:
         return (getLineNumber(rowIndex));
      case PORT_NAME_INDEX:
         // The name comes from the cache, so it shows unsaved edits rather than the model's alias.
         return (portName[rowIndex]);
      case ADMIN_STATE_INDEX:
         return ( getAdminState(rowIndex) );
     case LINK_STATE_INDEX:
         return ( getLinkState(rowIndex) );
      case OPERATING_SPEED_INDEX:
         return (getOperatingEtherSpeed(rowIndex));
      case OPERATING_DUPLEX_INDEX:
         return (getOperatingEtherDuplex(rowIndex));
      case FLOW_CTRL_INDEX   :
      	 return (getFlowControlStatus(rowIndex));
      default:
    }
    }
    catch (Exception e)
    {
      if (db.on())
      {
        String s = "Error in getValueAt "+ e;
        db.println(s);
        db.printStackTrace(e);
        ret = e.toString();
      }
    }
    return ret;
  }


    public void setValueAt( Object value, int rowIndex, int columnIndex )
    {
        switch (columnIndex)
        {
            // Every column other than the port name is read-only, so writes to it are dropped.
            case PORT_NUMBER_INDEX:
            {
                break;
            }
            case PORT_NAME_INDEX:
            {
                // Values that are not Strings are ignored; any String, even an unchanged one,
                // marks the row dirty.
                if( value instanceof String )
                {
                    String aValue = (String)value;
                    if (aValue != null)
                    {
                      portName[rowIndex] = aValue;
                    }
                    rowDirty[rowIndex] = true;
                    fireTableCellUpdated(rowIndex,columnIndex);
                }
                break;
            }
            case ADMIN_STATE_INDEX:
            {
                break;
            }
            case LINK_STATE_INDEX:
            {
                break;
            }
            case OPERATING_SPEED_INDEX:
            {
                break;
            }
            case OPERATING_DUPLEX_INDEX:
            {
                break;
            }
	          case FLOW_CTRL_INDEX   :
            {
                break;
            }
            default:
            {
            }
        }
    }

  
  
  public boolean isDirty()
  {
    boolean dirty = false;
    
    // Stops at the first dirty row; with no rows the result is false.
    for (int i = 0; ((!dirty) && (i < numLines)); i++)
    {
      if (rowDirty[i])
      {
        dirty = true;
      }
    }
    
    return dirty;
  }
  
  public void resetDirty()
  {
    for (int i = 0; i < numLines; i++)
    {
      rowDirty[i] = false;
    }
  }
  
  public void refreshLineFromModel(int row)
  {
    try
    {
      // Reloading clears the row's dirty flag and overwrites any unsaved name edit for it.
      resetLineCache(row);
    }
    catch (Exception ex)
    {
      if (db.on())db.printStackTrace(ex);
    }
    // Fires even if the reload failed, so the row repaints with whatever the cache holds.
    fireTableRowsUpdated(row,row);
  }
  
  // Only the port name (alias) is written back to the model
  public void applyToModels() throws Exception
  {
    Exception failure = null;
    for (int i = 0; i < numLines; i++)
    {
      if (rowDirty[i])
      {
        try
        {
          // Each dirty row is written on its own, so a failure on one row does not stop the
          // others. Only rows whose write succeeded are marked clean; failed rows stay dirty.
          lineModels[i].setAlias(portName[i]);
          rowDirty[i] = false;
        }
        catch (Exception ex)
        {
          if (db.on)db.println("Exception caught trying to set port name : " + ex);
          db.printStackTrace(ex);
          failure = ex;
        }
      }
    }
    // Only the last failure is rethrown, after every dirty row has been attempted.
    if (failure != null) throw failure;
  }


  public void refreshFromModel() throws Exception
  {
    for (int i = 0; i < numLines; i++)
    {
      resetLineCache(i);
    }
    // Reached only if every row reloaded; an exception from any row stops the loop and skips this
    // event.
    fireTableRowsUpdated(0,numLines - 1);
  }
  
  private void resetLineCache(int row) throws Exception
  {
    // Info is fetched before the name, so if the fetch throws, that row's name and dirty flag stay
    // as they were.
    etherLineInfo[row] = getEtherLineInfoFromModel(row);
    portName[row] = getPortNameFromModel(row);
    rowDirty[row] = false;
  }
  
  
  /**
   * Choice lists for admin state and flow control are built from the enum string tables.
   */
  public Attribute[] getAdminStateAttrs()
  {
    return ComEnumStrings.get(eAdminState.class,ComEnumStrings.G1000_ADMIN_STATE);
  }

  public Attribute[] getFlowControlAttrs()
  {
    return EtherEnumStrings.get(eFlowControlNegotiated.class,EtherEnumStrings.ML2_FLOW_CONTROL);
  }



  private void registerWithLineModels()
  {
    for (int i = 0; i < numLines; i++)
    {
      lineModels[i].addObserver(this);
    }
  }
  
  private void unRegisterWithLineModels()
  {
    for (int i = 0; i < lineModels.length; i++)
      lineModels[i].deleteObserver(this);
  }
  
  public void update(Observable o,Object arg)
  {
    // Only Integer arguments equal to ModelUpdateType.CHANGED trigger a reload; other
    // notifications are ignored.
    if (arg instanceof java.lang.Integer)
    {
      if (((Integer)arg).equals(ModelUpdateType.CHANGED))
      {
        if (db.on())db.println("Got an Update Message for " + o);
        // Finds the row by looking up the notifying model in lineModels; an unknown source gives
        // -1 and is skipped.
        int row = Arrays.asList(lineModels).indexOf(o);
        if (row != -1)
        {
          refreshLineFromModel(row);
        }
      }
    }  
  }

  private TDMTerminology getTerm()
  {
    return eqpmtModel.getNodeModel().getTDMTerminology();
  }

  /**
   * Call when the table is discarded, so the line models no longer hold and notify it.
   */
  public void dispose()
  {
    unRegisterWithLineModels();
  }


}
