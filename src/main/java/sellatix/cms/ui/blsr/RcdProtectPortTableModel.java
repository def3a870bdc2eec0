/*
 * Presents one table row per ring node, showing each node's name, its west and east working ports,
 * and west and east protect ports chosen by the user. Only the two protect columns are editable.
 * setValueAt checks each edit against the row's working-port slots and the opposite protect port
 * before storing it. Accepted choices stay in per-row arrays until applyToModel writes them to the
 * nodes or unapplyToModel clears them again. refreshFromModel reloads those arrays from the nodes
 * through the same checked path.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

public class RcdProtectPortTableModel extends AbstractTableModel {

  private BlsrRingModel ringModel = null;
  /**
   * Row index equals index into this array, and both protect-port arrays are sized from it and
   * share the same index.
   */
  private BlsrNode[]nodes;
  /**
   * Pending per-row protect-port choices; null means nothing chosen, and nothing reaches the nodes
   * until applyToModel.
   */
  private ITdmPortModel[] eastProtectPorts, westProtectPorts;
  private static final SDebug db = new SDebug("RcdProtectPortTableModel");
  private String[] columnNames = { "Name", "West working", "West protect", "East working", "East protect" };

  public static final int NAME_COLUMN = 0;
  public static final int WEST_WORKING_COLUMN = 1;
  public static final int WEST_PROTECT_COLUMN = 2;
  public static final int EAST_WORKING_COLUMN = 3;
  public static final int EAST_PROTECT_COLUMN = 4;
  /**
   * Static, so each new instance overwrites the ring term shown in error messages for every
   * instance.
   */
  private static String BLSR_TERM;

  public RcdProtectPortTableModel(BlsrRingModel ringModel){
    this.ringModel = ringModel;
    nodes = ringModel.getBlsrNodes();
    eastProtectPorts = new ITdmPortModel[nodes.length];
    westProtectPorts = new ITdmPortModel[nodes.length];
    BLSR_TERM = ringModel.getBlsrRingInfo().getTDMTerminology().getRingTerms(1);
  }

  public int getRowCount(){
    int i = 0;
    if(ringModel != null){
      i = nodes.length;
    }
    return i;
  }

  public int getColumnCount(){
    return columnNames.length;
  }

  /**
   * Working ports are read live from the node each call, while protect ports come from the pending
   * arrays; an unknown column yields a diagnostic string instead of throwing.
   */
  public Object getValueAt(int row, int column){
    Object value;

    switch(column){
    case NAME_COLUMN:
      value = nodes[row].getNodeModel().getName();
      break;

    case WEST_WORKING_COLUMN:
      value = nodes[row].getWestPort();
      break;

    case WEST_PROTECT_COLUMN:
      value = westProtectPorts[row];
      break;

    case EAST_PROTECT_COLUMN:
      value = eastProtectPorts[row];
      break;

    case EAST_WORKING_COLUMN:
      value = nodes[row].getEastPort();
      break;

    default:
      value = "INVALID row=" + row + ", col=" + column;
    }
    return value;
  }

  /**
   * Anything that is null or not a port becomes null, so setValueAt treats such input as clearing
   * the cell.
   */
  private ITdmPortModel convertValueToTdmPortModel(Object value){

    ITdmPortModel model = null;

    if(null != value && value instanceof ITdmPortModel){
      model = (ITdmPortModel)value;
    }

    return model;
  }

  //return true if can't have eastWestProtectSlot and westWorkingSlot one the same slot OR
  //if can't have eastWorkingSlot and westEastProtectSlot on te same slot
  private boolean is3Card4FiberBlsr(int eastWestProtectSlot, int eastWorkingSlot,
				    int westEastProtectSlot, int westWorkingSlot){
    // True when exactly one of a pair of slot equalities holds: first east protect vs east working
    // against west protect vs west working, then east protect vs west working against west protect
    // vs east working. Example: east protect 3, east working 3, west protect 5, west working 4
    // gives true on the first test; with west protect 4 instead, no test holds and the result is
    // false.
    boolean result = false;
    if(eastWestProtectSlot == eastWorkingSlot && westEastProtectSlot != westWorkingSlot){
      result = true;

    } else if(eastWestProtectSlot != eastWorkingSlot && westEastProtectSlot == westWorkingSlot) {
      result = true;

    } else if(eastWestProtectSlot == westWorkingSlot && westEastProtectSlot != eastWorkingSlot) {
      result = true;

    } else if(eastWestProtectSlot != westWorkingSlot && westEastProtectSlot == eastWorkingSlot) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  /**
   * Only the two protect columns are stored; a value for any other column is ignored without a
   * table event.
   */
  public void setValueAt(Object value, int row, int column){

    ITdmPortModel model = convertValueToTdmPortModel(value);
    boolean dataChangeOK = false;
    boolean dataChangedPermitted = true;

    try {

      int myEastPortSlot = nodes[row].getEastPort().getSlot();
      int myWestPortSlot = nodes[row].getWestPort().getSlot();

      if (column == WEST_PROTECT_COLUMN) {
        db.fine("Setting West Protect Port on Node" + nodes[row] + " to: " + BlsrMapPort.asSlashSeparatedString(model, null));

	// Slot checks run only when a port is being set and the opposite protect port is already
	// chosen; otherwise the value, including null, is stored unchecked.
	if(null != model && null != eastProtectPorts[row]){

	  // The slot compared here is that of the row's pending east protect port.
	  int myWestProtectPortSlot = eastProtectPorts[row].getSlot();

	  int myModelSlot = model.getSlot();

	  //first verify user is not trying to select the same slot for
	  //both East & West Protect Ports

	  if(myModelSlot == myWestProtectPortSlot){
	    ErrorMsg.displayError(getFrame(), NEMC.EID_CANNT_USE_SAME_SLOT_FOR_EAST_WEST_PROTECT_PORT);
	    dataChangedPermitted = false; //don't allow the change in data
	  }

	  //now, make sure that the user is not trying to use a 3 card, 4 fiber BLSR
	  if(dataChangedPermitted && is3Card4FiberBlsr(myWestProtectPortSlot, myEastPortSlot, myModelSlot, myWestPortSlot) == true){
	    ErrorMsg.displayError(getFrame(), NEMC.EID_3_CARD_NOT_ALLOWED_FOR_4F_BLSR_PARAM_1, BLSR_TERM);
	    dataChangedPermitted = false;
	  }
	}

	if(dataChangedPermitted){
	  westProtectPorts[row] = model;
	  dataChangeOK = true;
	}

      } else if (column == EAST_PROTECT_COLUMN) {
        db.fine("Setting East Protect Port on Node" + nodes[row] + " to: " +   BlsrMapPort.asSlashSeparatedString(model, null));

	if(null != model && null != westProtectPorts[row]){

	  int myEastProtectPortSlot = westProtectPorts[row].getSlot();
	  int myModelSlot = model.getSlot();

	  //first verify user is not trying to select the same slot for
	  //both East & West Protect Ports

	  if(myModelSlot == myEastProtectPortSlot){
	    ErrorMsg.displayError(getFrame(), NEMC.EID_CANNT_USE_SAME_SLOT_FOR_EAST_WEST_PROTECT_PORT);
	    dataChangedPermitted = false; //don't allow the change in data
	  }

	  if(dataChangedPermitted && is3Card4FiberBlsr(myModelSlot, myEastPortSlot, myEastProtectPortSlot, myWestPortSlot) == true) {
	    ErrorMsg.displayError(getFrame(), NEMC.EID_3_CARD_NOT_ALLOWED_FOR_4F_BLSR_PARAM_1, BLSR_TERM);
	    dataChangedPermitted = false;
	  }
	}

	if(dataChangedPermitted){
	  eastProtectPorts[row] = model;
	  dataChangeOK = true;
	}
      }

      // Listeners are notified only when a value was actually stored, so a rejected edit leaves
      // the cell unchanged.
      if(dataChangeOK){
	fireTableCellUpdated(row, column);
      }

    } catch (Exception x) {
      db.fine("Exception caught in setValueAt()");
      SDebug.printStackTrace(x);
      ErrorMsg.displayError(getFrame(), NEMC.EID_GENERAL_EXCEPTION);
    }
  }

  private Frame getFrame(){
    return UiToolkit.instance().getApplicationFrame();
  }

  public Class getColumnClass(int column) {
    if (column == WEST_WORKING_COLUMN || column == WEST_PROTECT_COLUMN || column == EAST_WORKING_COLUMN || column == EAST_PROTECT_COLUMN) {
      return ITdmPortModel.class;
    }
    return String.class;
  }

  public boolean isCellEditable(int row, int column) {
    boolean editable = false;
    if (column == WEST_PROTECT_COLUMN || column == EAST_PROTECT_COLUMN) {
      editable = true;
    }
    return editable;
  }

  public String getColumnName(int column){
    return columnNames[column];
  }

  /**
   * Null entries are skipped, so a node keeps its current protect port unless the table holds a
   * choice for it.
   */
  public void applyToModel()throws Exception{

    for(int i = 0; i < nodes.length; i++){
      if(eastProtectPorts[i] != null){
	nodes[i].setEastProtectPort(eastProtectPorts[i]);
      }
      if(westProtectPorts[i] != null){
	nodes[i].setWestProtectPort(westProtectPorts[i]);
      }
    }
  }

  /**
   * Clears only the node protect ports that this table would have set, leaving others untouched.
   */
  public void unapplyToModel()throws Exception{

    for(int i = 0; i < nodes.length; i++){
      if(eastProtectPorts[i] != null){
	nodes[i].setEastProtectPort(null);
      }
      if(westProtectPorts[i] != null){
	nodes[i].setWestProtectPort(null);
      }
    }
  }

  /**
   * Values pass through setValueAt, so checks and error dialogs apply. East is loaded before west:
   * on a first load the east check is skipped because no west value is held yet, and the west
   * check then compares against the east value just loaded.
   */
  public void refreshFromModel(){

    if(db.on){
      db.println("refreshFromModel() called");
    }

    for(int i = 0; i < nodes.length; i++){
      BlsrNode n = nodes[i];

      setValueAt(n.getEastProtectPort(), i, EAST_PROTECT_COLUMN);
      setValueAt(n.getWestProtectPort(), i, WEST_PROTECT_COLUMN);
    }
  }

  /**
   * Returns the arrays themselves, so changes made by the caller show up in the table.
   */
  public ITdmPortModel[] getEastProtectPorts(){
    return eastProtectPorts;
  }

  public ITdmPortModel[] getWestProtectPorts(){
    return westProtectPorts;
  }
}
