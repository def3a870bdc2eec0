/*
 * Presents each BLSR element model of a chassis as one row of a ten-column Swing table, with one
 * array per column holding the displayed values. resetFromElementModels loads and sorts the models
 * and allocates the arrays, refreshSingleModel fills one row from its model, and refreshFromModel
 * does both for every row. User edits go through setValueAt, which sets per-row and per-cell dirty
 * flags. validateData then checks the rows and asks the user to confirm, and applyToModel writes
 * only the dirty cells back to the models. Change notifications arrive through update, and while
 * events are blocked processBlockedEvent chooses between a refresh and a full reset.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.SonetTopology.eBlsrChannelState;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.idl.SonetTopology.sRingMapEntry;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.BlsrProtectionOpFactory;
import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.DuplicateNodeId;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IBlsrProtectionOp;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.BlockingModeController;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Set;

public class BlsrTableModel extends AbstractProvTableModel implements BlockingModeController {
   /**
    * Shared debug channel; the private println writes through it only when it is on.
    */
   private static SDebug db = new SDebug("BlsrTableModel");
   
   /**
    * Keys into attrMap: getAttributeForVal with one of these keys turns a raw ring type, channel
    * state or protection op value into a displayable Attribute.
    */
   private static final String TYPE_STRING = "blsrType";
   private static final String STATE_STRING = "blsrChannelState";
   private static final String OP_STRING = "blsrOp.apsClear";   
   private static final String ERROR_STRING = "<error>";

   // columns
   public static final int RING_TYPE_INDEX = 0;
   public static final int LINE_RATE_INDEX = 1;
   public static final int RING_ID_INDEX = 2;
   public static final int NODE_ID_INDEX = 3;
   public static final int RING_REV_INDEX = 4;
   public static final int SPAN_REV_INDEX = 5;
   public static final int WEST_LINE_INDEX = 6;
   public static final int WEST_OP_INDEX = 7;
   public static final int EAST_LINE_INDEX = 8;
   public static final int EAST_OP_INDEX = 9;
   /**
    * Table types passed to the constructor; each selects one row of columnSecurityLevels.
    */
   public static final int MAINTENANCE = 0;
   public static final int PROVISIONING = 1;
   
   /**
    * Key of the Attribute built when a side's op value is 0; setValueAt compares the other side's
    * key against it.
    */
   public static final String NO_SWITCH = "NO COMMAND";
   
   
   private IChassisModel chassis;
   private ElementModelsDelegate eltModels;
   
   // main data
   private BlsrModel models[];
   /**
    * Parallel column arrays: index i of every array describes models[i]. resetFromElementModels
    * reallocates them together, so their lengths always equal models.length.
    */
   private Attribute ringType[];
   private String lineRate[];
   private String ringId[];
   private Integer nodeId[];
   private IRevertiveBehavior ringReversion[];
   private IRevertiveBehavior spanReversion[];
   private String westLine[];
   private Attribute westOp[];
   private String eastLine[];
   private Attribute eastOp[];
   
   private String blsrTerm;
   /**
    * cellDirty[row][col] is true when the user changed that cell. applyToModel clears a flag after
    * a successful write, and refreshSingleModel clears the whole row.
    */
   private boolean cellDirty[][];
   /**
    * Minimum user security level per column, taken from columnSecurityLevels by table type.
    */
   private int columnSecurityLevel[];
   private int userSecurityLevel;
   /**
    * Return codes of processBlockedEvent.
    */
   private static final int NEEDS_REFRESH = 1;
   private static final int NEEDS_RESET = 2;
   /**
    * Static, so every instance uses the map of the most recently constructed table.
    */
   private static AttributeMaps attrMap;
   /**
    * Row 0 (MAINTENANCE) lets a level-1 user edit only West Switch and East Switch (columns 7 and
    * 9) and needs level 4 elsewhere. Row 1 (PROVISIONING) needs level 2 for Ring Name through Span
    * Reversion (columns 2 to 5) and level 4 for the rest.
    */
   private static final int[][] columnSecurityLevels = {
      {4, 4, 4, 4, 4, 4, 4, 1, 4, 1},
      {4, 4, 2, 2, 2, 2, 4, 4, 4, 4} };
   


   /**
    * Construcor
    */
   public BlsrTableModel(IChassisModel chassis, int tableType) {
      // Starts with no models; the real array is handed over later by resetFromElementModels
      // through setModels, so the table has no rows until refreshFromModel runs.
      super(new Model[0], true, (String) null);
      this.chassis = chassis;
      TDMTerminology terms = chassis.getTDMTerminology();
      attrMap = ElementDefaults.getAttributeMap(chassis.getNodeModel());
      // Ring term used in dialog titles and messages throughout.
      blsrTerm = terms.getRingTerms(1);
      // tableType must be MAINTENANCE or PROVISIONING; any other value goes past the two rows of
      // the table.
      columnSecurityLevel = columnSecurityLevels[tableType];
      eltModels = chassis.getElementModels();
      // Order must match the column index constants.
      columnNames = new String[] { "Type", "Rate", "Ring Name", "Node ID",
                  "Ring Reversion", "Span Reversion", "West Line", "West Switch", "East Line", "East Switch"};
      userSecurityLevel = chassis.getNodeModel().getSecurityLevel().value();
      println("userSecurityLevel = " + userSecurityLevel);
      // Makes blocked observable events go through processBlockedEvent.
      observableManager.setBlockingModeController(this);
   }
   
   /**
    * Return the tdm terminology.
    */
   protected TDMTerminology getTDMTerminology() {
      return chassis.getTDMTerminology();
   }
   

   public AttributeMaps getAttributeMap() {
      return attrMap;
   }

   /**
    * Is cell editable
    */
   public boolean isCellEditable(int row, int col) {
      // A cell is editable only when the table is enabled and the user's level meets the column
      // minimum. Span Reversion is further limited to rows whose ring type value is 3, the same
      // rows for which refreshSingleModel fills spanReversion. Example: in a provisioning table, a
      // level-2 user may edit Node ID (needs 2) but not West Line (needs 4).
      return enabled
          && userSecurityLevel >= columnSecurityLevel[col]
          && (col != SPAN_REV_INDEX || ringType[row].getIntValue() == 3);
   }
   
   
   public Class getColumnClass(int col) {
      switch (col) {
         case RING_REV_INDEX:
         case SPAN_REV_INDEX:
            // Both reversion columns report IRevertiveBehavior so the table can pick a matching
            // renderer and editor.
            return IRevertiveBehavior.class;
      }
      // All other columns report Object.
      return Object.class;
   }   
   
   
   
   // accessor methods
   /**
    * Returns the BlsrModel at a certain row
    */
   public BlsrModel getBlsrModel(int row) {
      // No bounds check; an out-of-range row throws.
      return models[row];
   }
   
   /**
    * The BlsrModel passed in is checked against all rows
    * and the row which matches is returned.
    */
   protected int getRowFor(BlsrModel bm) {
      // Linear search by reference identity, not equals. It returns -1 when the model is not in
      // the current array, which update treats as a reason to reload the whole table.
      boolean foundit = false;
      int i = 0;
      while ((i < models.length) && !foundit) {
         if (models[i] == bm)
            foundit = true;
         else
            i++;
      }
      if (foundit) {
         return i;
      }
      else {
         return -1;
      }
   }

   /**
    * Returns object at certain position
    */
   public Object getValueAt(int row, int col) {
      // An out-of-range row returns an empty string instead of throwing.
      if ( (row < 0) || (row >= models.length)) {
         println("getValueAt(" + row + "," + col + "): bad row");
         return "";
      }
      switch (col) {
         case RING_TYPE_INDEX:
            return ringType[row];

         case LINE_RATE_INDEX:
            return lineRate[row];

         case RING_ID_INDEX:
            // The ring name is always shown upper-case, whatever case is stored.
            return ringId[row].toUpperCase();

         case NODE_ID_INDEX:
            return nodeId[row];

         case RING_REV_INDEX:
            return ringReversion[row];

         case SPAN_REV_INDEX:
            return spanReversion[row];

         case WEST_LINE_INDEX:
            return westLine[row];

         case WEST_OP_INDEX:
            return westOp[row];

         case EAST_LINE_INDEX:
            return eastLine[row];

         case EAST_OP_INDEX:
            return eastOp[row];

      }
      // An unknown column also yields an empty string.
      println("getValueAt(" + row + "," + col + "): bad column");
      return "";
   }

   /**
    * Sets a new value in the table model,
    * Returns nothing but sends message to UI
    */
      
   public void setValueAt(Object newValue, int row, int col) {      
      // Set when an op edit is refused, so the cell is not marked dirty and no event is fired
      // below.
      int ewError = 0;
      int weError = 0;
      // Reads both op cells up front so each switch case can see whether the other side already
      // holds a pending command.
      Attribute eastOpValue = (Attribute)getValueAt(row, EAST_OP_INDEX);
      Attribute westOpValue = (Attribute)getValueAt(row, WEST_OP_INDEX);
      String eastOpString = eastOpValue.getKey();
      String westOpString = westOpValue.getKey();
      
      
      if (newValue == null) {
         println("setValueAt(" + row + "," + col + "): null value");
         return;
      }
      if ( (row < 0) || (row >= models.length)) {
         println("setValueAt(" + row + "," + col + "): bad row");
         return;
      }
      switch (col) {
         case RING_ID_INDEX:
            // The name is upper-cased both for the uniqueness check and for storage. On a refused
            // name ringId keeps its old value, while the flags after the switch are still set.
            if (ringIdSanityCheck(((String)newValue).toUpperCase())) {
               ringId[row] = ((String)newValue).toUpperCase();
            }
            else{
               ErrorMsg.displayError(getFrame(), EMC.EID_BLSR_UNIQUE_RING_ID);
            }
            break;

         case NODE_ID_INDEX:
            // The editor must supply an Integer here.
            nodeId[row] = (Integer)newValue;
            break;

         case RING_REV_INDEX:
            ringReversion[row] = (IRevertiveBehavior)newValue;
            break;

         case SPAN_REV_INDEX:
            spanReversion[row] = (IRevertiveBehavior)newValue;
            break;

         case WEST_OP_INDEX:
            // Only one side of a row may carry a pending switch command. A west edit is refused
            // when the east cell is dirty with anything but NO_SWITCH; for example, east already
            // set to a command and then west changed shows an error and leaves westOp unchanged.
            if (cellDirty[row][EAST_OP_INDEX] && !(eastOpString.equals(NO_SWITCH))) {
               weError = 1;
               ErrorMsg.displayError(getFrame(), EMC.EID_ONE_PROT_CHG);
               break;
            }
            
            westOp[row] = (Attribute)newValue;
            break;

         case EAST_OP_INDEX:
            // Mirror of the west rule for an east edit.
            if (cellDirty[row][WEST_OP_INDEX] && !(westOpString.equals(NO_SWITCH))) {
               ewError = 1;
               ErrorMsg.displayError(getFrame(), EMC.EID_ONE_PROT_CHG);
               break;
            }
            
            eastOp[row] = (Attribute)newValue;
            break;
            
         default:
            println("setValueAt(" + row + "," + col + "): bad column");
            return;

      }
      // Marks the row dirty even when an op edit was refused.
      rowDirty[row] = true;
      
      // A refused op edit leaves its cell clean and fires no event, so applyToModel never sends
      // it.
      if (col == EAST_OP_INDEX && ewError != 0) {
         cellDirty[row][col] = false;
      }
      else if (col == WEST_OP_INDEX && weError != 0) {
         cellDirty[row][col] = false;
      }
      else {
         cellDirty[row][col] = true;
         fireTableRowsUpdated(row, row);
      }
   }

   /**
    * Returns String representing line rate associated
    * with BlsrModel.
    */
   protected String getLineRateString(TDMTerminology terminology, BlsrModel model) {
      // Defaults to "INCONSISTENT" when the two sides' equipment types differ or a side lookup
      // throws.
      String eqString = "INCONSISTENT"; // default
      try {
         if (model.getWestEntityModel().getEqType() ==
                    model.getEastEntityModel().getEqType()) {
            eqString = EntityModel.eqType2Name(terminology, 
                                              model.getWestEntityModel().getEqType());
            // Keeps only the part before the first underscore, so a name "X_Y" shows as "X".
            int i = eqString.indexOf('_');
            if (i > -1) eqString = eqString.substring(0, i);
         }

      }
      catch (AbstractCmsNoSuchEntityException ex) {
         db.println("getLineRateString(" + model + ") encountered exception:");
         db.printStackTrace(ex);
      }
      if (db.on()) {
         db.println("eqString is " + eqString);
      }
      return eqString;
   }

   /**
    * This method refreshes the data for a single row.
    */
   protected void refreshSingleModel(int row, boolean fire) throws Exception {

      TDMTerminology terms = getTDMTerminology();
      // ringType must be filled before spanReversion, because the ring type value decides whether
      // the span reversion is kept or left null.
      sBlsrProvision prov = models[row].getProvision();
      ringType[row] = attrMap.getAttributeForVal(TYPE_STRING, models[row].getTypeEnum().value());
      lineRate[row] = getLineRateString(terms, models[row]);
      ringId[row] = prov.ringName;
      nodeId[row] = new Integer(prov.nodeId);
      ringReversion[row] = models[row].getRingReversion();
      spanReversion[row] = 
         (ringType[row].getIntValue() == 3) ?
            models[row].getSpanReversion() : null;
      westLine[row] = getLineString(models[row].getWestEntityModel(),
                                    models[row].getWestProtectEntityModel(),
                                    eBlsrChannelState.from_int(models[row].getWestMainState()),
                                    eBlsrChannelState.from_int(models[row].getWestProtState()));
      // An op value of 0 gets a locally built NO_SWITCH Attribute with value 0 instead of a map
      // lookup, so setValueAt can compare keys against NO_SWITCH.
      if (models[row].getWestProtectionOp().kOp.value() == 0) {
        westOp[row] = new Attribute(NO_SWITCH, 0);
      }
      else {
        westOp[row] = attrMap.getAttributeForVal(OP_STRING, models[row].getWestProtectionOp().kOp.value());
      }
      eastLine[row] = getLineString(models[row].getEastEntityModel(),
                                    models[row].getEastProtectEntityModel(),
                                    eBlsrChannelState.from_int(models[row].getEastMainState()),
                                    eBlsrChannelState.from_int(models[row].getEastProtState()));
      if (models[row].getEastProtectionOp().kOp.value() == 0) {
        eastOp[row] = new Attribute(NO_SWITCH, 0);
      }
      else {
        eastOp[row] = attrMap.getAttributeForVal(OP_STRING, models[row].getEastProtectionOp().kOp.value());
      }
      // Clears all ten dirty flags, so any pending user edits in the row are dropped by the
      // reload.
      for (int col=RING_TYPE_INDEX; col<=EAST_OP_INDEX; col++) {
         cellDirty[row][col] = false;
      }
      // update passes true to repaint a single changed row; refreshFromModel passes false and
      // leaves the event to the superclass.
      if (fire) {
         fireTableDataChanged();
      }
   }

   /**
    * Rebuilds all rows from the BLSR element models
    * without firing table events for the single rows.
    */
   public void refreshFromModel() throws Exception {
      println("refreshFromModel()");
      // Arrays must be reallocated before rows are filled; numLines, an inherited count, bounds
      // the loop.
      resetFromElementModels();
      for (int i = 0; i < numLines; i++) {
         refreshSingleModel(i, false);
      }
      super.refreshFromModel();
   }

   /**
     * Build string of the form: "sSlot/pPort (Work/state)\nsSlot/pPort (Prot/state)"
     */
    private String getLineString(IEntityModel meMain, 
                                 IEntityModel meProt, 
                                 eBlsrChannelState mainState,
                                 eBlsrChannelState protState) {
        // Example output for a working port at slot 3, port 1 and a protect port at slot 4, port
        // 1: "s3/p1 (Work/<state>)\ns4/p1 (Prot/<state>)", with each state taken from attrMap.
        StringBuffer s = new StringBuffer(16);

        s.append("s");
        s.append(meMain.getSlot());
        s.append("/p");
        // Both entities are cast to IPortModel; any other entity type throws ClassCastException.
        s.append(PortHelper.getPortNumString((IPortModel)meMain));
        // Length of the "sN/pM" prefix, for example 5 for "s3/p1", so that label can be copied
        // when there is no protect entity.
        int indent = s.length();
        s.append(" (Work/");
        s.append(attrMap.getAttributeForVal(STATE_STRING, mainState.value()));
        s.append(")\n");
        if (null != meProt) {
           s.append("s");
           s.append(meProt.getSlot());
           s.append("/p");
           s.append(PortHelper.getPortNumString((IPortModel)meProt));   
        }
        else {
           s.append(s.substring(0, indent)); // no protect side, repeat the working port label
        }
        s.append(" (Prot/");
        s.append(attrMap.getAttributeForVal(STATE_STRING, protState.value()));
        s.append(")");
        return s.toString();
    }

  	 /**
  	  * Returns true, meaning go on, unless a side's protection state value differs from 1; in that
  	  * case the user's yes/no answer decides. A null model always goes on.
  	  */
  	 private boolean ignoreProtectionSwitch(BlsrModel blsr) {
  	     boolean proceed = true; 
  	     
  	     if (null != blsr) {
  	        short eastProtState = blsr.getEastProtState().shortValue();
  	        short westProtState = blsr.getWestProtState().shortValue();
  	        if (eastProtState != 1
  	           || westProtState != 1) {

        
  	           String warningMsg = ErrorMsg.getString(EMC.WID_BLSR_PROTECT_OP_PRESENT);
		
  	           proceed = SellatixDialog.yesNoWarningDialog(getFrame(), warningMsg, "Confirm " + blsrTerm + " Operation");
  	        }
  	     }
  	     
  	     return proceed;
  	 } 
   
   /**
    * Validate that all rows are OK.
    */
    public boolean validateData() {
		final String zeroReversionMsgFirstLine = "A reversion time of 0.0 is no longer supported.\n";
		final String zeroReversionMsgSecondLine = "Changing a reversion time from 0.0 can't be undone later.\n";
		final String zeroReversionMsgAnswerRequest = "\nOK to continue?";
  		final String spanOperationWarningMsg = "Traffic may not switch away from this span.\n"
							+ "Verify proper switch of traffic before performing\n"
							+ "potentially service-affecting work on this span.\n\n"
			                + "OK to continue?\n";
    
        // Flags gathered over all rows; after the loop each one decides whether a confirmation
        // dialog is shown.
        boolean applySpanOps = false;
        boolean modifiedProtectOps = false;
        boolean applyForceClearLockoutOps = false;
   		boolean applyClearOps = false;
   		boolean pcaWarning = false;
   		boolean proceed = true;
   		int row = 0;
   
        try {
            for (row = 0; row < numLines; row++) {
                // do a sanity check on the columns
                String errText = null;
                    // The first null field found in a row stops validation with a detailed error
                    // naming that row.
                    if (nodeId[row] == null) {
                        errText = "NodeId on row " + row + " is null.";
                    } else if (models[row] == null) {
                		errText = "The model in row " + row + " is null.";
                    } else if (westOp[row] == null) {
                    	errText = "The west op in row " + row + " is null.";
                    } else if (eastOp[row] == null) {
                        errText = "The east op in row " + row + " is null.";
        	    	} else if(ringReversion[row] == null) {
        	    		errText = "The ring reversion in row " + row + " is null.";
        	    	}
                    if (errText != null) {
                        ErrorMsg.displayDetailed(getFrame(),
                                                EMC.EID_CANNOT_VALIDATE_DATA_PARAM_1,
                                                Integer.toString(row),
                                                errText);
                        return false;
                    }
                // check for duplicate node ids on a ring
                if (nodeId[row].shortValue() != models[row].getProvision().nodeId &&
                    ringId[row].compareTo(models[row].getProvision().ringName) == 0) {
                    short nodeId16 = nodeId[row].shortValue();
                    sRingMapEntry[] ringNodes = models[row].getRingMap();
                    for (int i = 0; i < ringNodes.length; i++) {
                        if (ringNodes[i].nodeId == nodeId16) {
                            ErrorMsg.displayError(getFrame(),
                                                EMC.EID_BLSR_DUP_NODE_ID_PARAM_3,
                                                nodeId[row],
                                                ringId[row],
                                                InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(ringNodes[i].ipAddr)));
                        	proceed = false;
                        }
                    }
                }
                // Only a west op that differs from the model's counts. A nonzero new op asks for
                // confirmation, but only while proceed is still true. The op is then sorted into
                // one flag: 5, 3 and 1 get their own flags, and any other value, including 0, sets
                // modifiedProtectOps.
                if (westOp[row].getIntValue() != models[row].getWestProtectionOp().kOp.value()) {
                	if (proceed && westOp[row].getIntValue() != 0) 
                		proceed = ignoreProtectionSwitch(models[row]);   
                	
                	if (westOp[row].getIntValue() == 5) 
                		applySpanOps = true;
                	else if (westOp[row].getIntValue() == 3) 
                		applyForceClearLockoutOps = true;
                	else if (westOp[row].getIntValue() == 1)
                		applyClearOps = true;
                	else
                		modifiedProtectOps = true;
                		
                }
                // Same handling for the east op as for the west op.
                if (eastOp[row].getIntValue() != models[row].getEastProtectionOp().kOp.value()) {
                	if (proceed && eastOp[row].getIntValue() != 0) 
                		proceed = ignoreProtectionSwitch(models[row]);                	             	

                	if (eastOp[row].getIntValue() == 5)	
                		applySpanOps = true;
                	else if (eastOp[row].getIntValue() == 3)
                		applyForceClearLockoutOps = true;
                	else if (eastOp[row].getIntValue() == 1)
                		applyClearOps = true;
                	else
                		modifiedProtectOps = true;
                				     
                }
                
                // check for reversion time change
                IRevertiveBehavior modelReversion = models[row].getRingReversion();
                // When the model's ring reversion has time 0 and mode 2, and the edited value
                // differs in either field, the user must confirm; declining sets proceed false.
                if ((modelReversion.getReversionTime() == 0)&&(modelReversion.getReversionMode() == 2))
                {
                	if ((ringReversion[row].getReversionTime() != 0) || (ringReversion[row].getReversionMode() != 2))
                	{
                    	if (!SellatixDialog.yesNoDialog(
                                getFrame(),
                                zeroReversionMsgFirstLine + zeroReversionMsgSecondLine + zeroReversionMsgAnswerRequest,
                                "Zero Reversion Time Not Supported"
                            ))
                    	{
                			proceed = false;
                		}
                	}                
            	}
             // Warns later if a dirty ring or span reversion cell now has mode 1 and the model has
             // PCA connections.
             if ((cellDirty[row][RING_REV_INDEX] && this.ringReversion[row].getReversionMode() == 1)
						|| (cellDirty[row][SPAN_REV_INDEX]
						&& this.spanReversion[row].getReversionMode() == 1)) {
					if (models[row].hasPCAConnections())
    					pcaWarning = true;						
				}   
            }  // end for()

           // Per-row dialogs all run first, but any refusal or duplicate rejects the whole
           // validation.
           if (!proceed)
               return false;
           // Ring names must be unique across rows: for ringId {"A", "A", "B"} the set has 2
           // entries against 3 rows, so validation fails.
           final int idLength = new HashSet(Arrays.asList(ringId)).size();
           if(idLength != ringId.length) {
               ErrorMsg.displayError(getFrame(), EMC.EID_BLSR_UNIQUE_RING_ID);	
               return false;
           }
   
	       // Dialogs run in a fixed order: span/force confirmation, then either the force-or-clear
	       // dialog or the modified-ops dialog, then the PCA warning. Declining any one returns
	       // false.
	       if ((applySpanOps || applyForceClearLockoutOps)
	             && !SellatixDialog.yesNoDialog(getFrame(), spanOperationWarningMsg, "Confirm " + blsrTerm + " Operation"))
	                    return false;	
	   
	       if (applyForceClearLockoutOps || applyClearOps) {

		     if(!SellatixDialog.yesNoDialog(getFrame(), 
			                        "Applying FORCE or LOCKOUT operations may result in traffic loss\n" +
								    "OK to continue?", 
								    "Confirm " + blsrTerm + " Operation"))
	                    return false; 	   
	       }
	       else if (modifiedProtectOps && !SellatixDialog.yesNoDialog(getFrame(), 
                    "Modifying " +
                    blsrTerm + " line operations;\n" +
                    "OK to continue?",
                    "Confirm " + blsrTerm + " Operation"))
                return false;

           if (pcaWarning) {
			    final String warning = ErrorMsg.getString(EMC.WID_PCA_NON_REVERTIVE_WARN_PARAM_1, blsrTerm);
			    if (!SellatixDialog.yesNoWarningDialog(getFrame(), warning,  "PCA circuit warning"))
				    return false;
		    }  		
     
           return true;
        }
        
        catch (Exception e) {
            // Any exception reports the row reached; that is numLines if the loop had finished.
            ErrorMsg.displayError(getFrame(),
                                EMC.EID_CANNOT_VALIDATE_DATA_PARAM_1,
                                Integer.toString(row));
            db.printStackTrace(e);
            return false;
        }

  }

   

    /**
     * Parent frame for every error and confirmation dialog.
     */
    private Frame getFrame() {
            return chassis.getNodeModel().getUiToolkit().getApplicationFrame();
    }
    
   /**
    * Update each BlsrModel with the values contained in
    * its proper row.
    */
    public void applyToModel() throws Exception {    	
    	// A side whose op is refused does not stop the other side's write. The exception is thrown
    	// only after both sides of a row are tried, so later rows are left unapplied.
    	boolean weError = false;
    	boolean ewError = false;
    	String wrongSide = null;
    		
        for (int row = 0; row < numLines; row++) {
            if (rowDirty[row]) {
                println("applyToModel: commiting row " + row);
                // Each write clears only its own dirty flag. A thrown exception therefore keeps
                // the failed cell and all later cells dirty for another try, while earlier writes
                // stay applied.
                if (cellDirty[row][RING_ID_INDEX]) {
                    if (ringId[row].trim().length() == 0) {
                        throw new IllegalArgumentException("Ring name must not be empty.");
                    }
                    else if (ringId[row].trim().equalsIgnoreCase("all")) {
                        // "all" is refused in any letter case.
                        throw new Exception("'All' is a TL1 keyword and can not be used as the ring name");
                    }

                    try {
                        models[row].setRingName(ringId[row]);
                        cellDirty[row][RING_ID_INDEX] = false;
                    }
                    catch (BlsrSpanSwitched ex) {
                        throw new Exception(ErrorMsg.getString(EMC.EID_BLSR_SWITCH_ACTIVE_CAN_NOT_CHANGE_RING_NAME_PARAM_1, blsrTerm));
                    }
                }
                if (cellDirty[row][NODE_ID_INDEX]) {
                    try {
                        models[row].setNodeId(nodeId[row].shortValue());
                        cellDirty[row][NODE_ID_INDEX] = false;
                    }
                    catch (DuplicateNodeId ex) {
                        if (db.on()) {
                            db.printStackTrace(ex);
                        }
                        throw new Exception("Node Id " + nodeId[row] + " is already in use.");
                    }
                    catch (BlsrSpanSwitched ex) {
                        if (db.on()) {
                            db.printStackTrace(ex);
                        }
                        throw new Exception(ErrorMsg.getString(EMC.EID_BLSR_SWITCH_ACTIVE_CAN_NOT_CHANGE_NODE_ID_PARAM_1, blsrTerm));
                    }
                }
                if (cellDirty[row][RING_REV_INDEX]) {
                    // The row's value is passed through the factory before it is set on the model.
                    models[row].setRingReversion(RevertiveBehaviorFactory.getRevertiveBehavior(
                        ringReversion[row]));
                    cellDirty[row][RING_REV_INDEX] = false;
                }
                if (cellDirty[row][SPAN_REV_INDEX]) {
                    models[row].setSpanReversion(RevertiveBehaviorFactory.getRevertiveBehavior(
                        spanReversion[row]));
                    cellDirty[row][SPAN_REV_INDEX] = false;
                }
                if (cellDirty[row][WEST_OP_INDEX]) {
					try {
                  		// Copies the model's current op into an editable form, sets only kOp from
                  		// the cell, and converts it back. A null cell takes the same refused path
                  		// as an op the model rejects.
                  		IBlsrProtectionOp i = BlsrProtectionOpFactory.getIBlsrProtectionOp(models[row].getWestProtectionOp());
                  		Attribute at = westOp[row];
                  		if ( at == null ) {
                  			throw new InvalidProtectionOp("value is null");
                  		}
                  		 i.setKOp(westOp[row].getIntValue());             
                  		 models[row].setWestProtectionOp(BlsrProtectionOpFactory.getBlsrProtectionOp(i));
                  		 cellDirty[row][WEST_OP_INDEX] = false;
                  }
                  catch (InvalidProtectionOp e) {
                  	wrongSide = "West";
                  	weError = true;
                  }
                  
               }
                if (cellDirty[row][EAST_OP_INDEX]) {               		
					try {
                  		IBlsrProtectionOp i = BlsrProtectionOpFactory.getIBlsrProtectionOp(models[row].getEastProtectionOp());
                  		Attribute at = eastOp[row];
                  		if ( at == null ) {
                  			throw new InvalidProtectionOp("value is null");
                  		}
                  		 i.setKOp(eastOp[row].getIntValue());             
                  		 models[row].setEastProtectionOp(BlsrProtectionOpFactory.getBlsrProtectionOp(i));
                  		 cellDirty[row][EAST_OP_INDEX] = false;
                  }
                  catch (InvalidProtectionOp e) {                  	                  	
                  	wrongSide = "East";
                  	ewError = true;
                  }               
               }
				// A generic message when both sides failed; otherwise the failing side is named.
				if (weError && ewError) {

					throw new UnableToSwitchException("Unable to switch, a higher priority request may be present.");					
				}	               
				else if (weError || ewError) {										                   
        			throw new UnableToSwitchException("Unable to switch " + wrongSide + " Line, "
									+ "a higher priority request may be present.");
                }                  
            }  // end if (rowDirty[row])
       }  // end for() 
    			         
    }

   

   /**
    * Reloads the BLSR models, sorted by ring name,
    * and reallocates the column arrays.
    */
   private void resetFromElementModels() {
      println("resetFromElementModels");
      // Rows are ordered by ring name; a reload after an add or remove can therefore move existing
      // rows.
      Set tempArray = eltModels.getBlsrElements();
      models = (BlsrModel[])tempArray.toArray(new BlsrModel[ tempArray.size() ]);
      Arrays.sort(models, new Comparator() {
         public int compare(Object a, Object b) {
            return ((BlsrModel)a).getBlsrProvision().getRingName().compareTo(
            	((BlsrModel)b).getBlsrProvision().getRingName());
         }
      });
      int s = models.length;
      ringType = new Attribute[s];
      lineRate = new String[s];
      ringId = new String[s];
      nodeId = new Integer[s];
      ringReversion = new IRevertiveBehavior[s];
      spanReversion = new IRevertiveBehavior[s];
      westLine = new String[s];
      westOp = new Attribute[s];
      eastLine = new String[s];
      eastOp = new Attribute[s];
      // Ten flags per row, one per column index.
      cellDirty = new boolean[s][];
      for (int i=0; i<s; i++) {
         cellDirty[i] = new boolean[10];
      }
      // Hands the array to the base class and observes eltModels, so changes to the element set
      // reach update.
      setModels(models);
      observableManager.addObservable(eltModels);
   }

   /**
    * Handles model change notifications by refreshing the
    * affected row, or the whole table when the row is unknown.
    */
   public void update(Observable observable, Object obj) {
      try {
         // A DELETED notice from the element set is ignored.
         if (observable == eltModels &&
             obj == ModelUpdateType.DELETED) {
            println("update: ElementModels deleted, ignoring");
            return;
         }
         // A CHANGED notice from a model that is in the table refreshes just that row and fires.
         // An unknown model, or any other notice, reloads the whole table.
         if (observable instanceof BlsrModel && obj == ModelUpdateType.CHANGED) {
            int row = getRowFor( (BlsrModel) observable);
            if (row >= 0) {
               println("update: calling refreshSingleRow(" + row + ")");
               refreshSingleModel(row, true);
            }
            else {
               println("update: row not found for BlsrModel - " + observable);
               println("update: fall back on calling refreshFromModel()");
               refreshFromModel();
            }
         }
         else {
            println("update: calling refreshFromModel()");
            refreshFromModel();
         }
      }
      catch (AbstractCmsIOException e) {
         println("update: caught an AbstractCmsIOExecption");
         if (db.on) {
            db.printStackTrace(e);
         }
      }
      catch (Exception e) {
         println("update: caught an execption");
         db.printStackTrace(e);
         ErrorMsg.displayError(getFrame(), EMC.EID_BLSR_REFRESH_ERROR_PARAM_1, blsrTerm);
      }
   }
   
   /**
    * While blocked, an event from the element set asks for a full reset. Otherwise state 0 becomes
    * NEEDS_REFRESH and any other state is kept, so a pending reset is never lowered to a refresh;
    * for example, state 2 followed by a model event stays 2.
    */
   public int processBlockedEvent(Observable o, Object arg, int state) {
      if (o == eltModels) {
         println("processBlockedEvent: returning NEEDS_RESET");
         return NEEDS_RESET;
      }
      else if (state == 0) {
         println("processBlockedEvent: returning NEEDS_REFRESH");
         return NEEDS_REFRESH;
      }
      println("processBlockedEvent: returning previous state: " + state);
      return state;
   }

   /**
    * Print message to standard output
    * if debug is on.
    */
   private static void println(String s) {
      if (db.on) {
         db.println(s);
      }
   }
   //do rather an expensive check that the record being entered is unique.
   private boolean ringIdSanityCheck(String name)
   {
     	// Scans all BLSR elements and returns false at the first one whose provisioned ring name
     	// matches; it returns true when none matches, including when there are no elements.
     	boolean retVal = true;
     	Iterator iter = eltModels.getBlsrElements().iterator();
     	while(iter.hasNext()) {
     	   BlsrModel aModel = (BlsrModel)iter.next();
     	   if(aModel.getProvision().ringName == name) {
     	   	retVal = false;
     	   	break;
     	   }
     	}
  
     	return retVal;
   }  
  /**
   * Inner exception thrown by applyToModel; toString returns only the message so displays show it
   * without the class name.
   */
  public class UnableToSwitchException extends Exception {
  	
  	public UnableToSwitchException (String msg) {
  		super(msg);
  	}
  	
  	public String toString() {
  		return getMessage();
  	}
  }
  
}
