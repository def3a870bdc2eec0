/*
 * Table model for the enhanced FC/FICON pane, with one row per line and three columns: port,
 * ingress idle filtering and maximum frame size. Each line's admin info is fetched on first read
 * from its line model and cached in lineAdminInfo. Edits change that cached struct in place and
 * mark cells in isDirty, and applyToModel writes back only dirty rows. resetLineCache drops a
 * row's cache and flags so the next read fetches again. Edits are accepted only for a
 * provisioning-authorized user, on lines with defined media, while the port's admin state is
 * disabled.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.IgnorableDialog;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

public class FcmrPortEnhancedFCFiconTableModel extends AbstractTableModel {
    private JPanel parent = null;
    private FcmrLineModel[] lineModels = null;

    /**
     * Indexed [row][column], sized numLines by three in init; a set flag means the cached value
     * differs from what was last fetched.
     */
    protected boolean isDirty[][] = null;
    protected int numLines = 0;
    /**
     * Null entries are fetched on demand by getLineAdminInfo; setValueAt edits the cached objects
     * directly.
     */
    private sFCLineAdminInfo[] lineAdminInfo = null;

    protected EntityCellRenderer myPortRenderer;

    /**
     * Set to fcmrColumnNames in init; the pane looks view columns up by these names.
     */
    public String[] columnNames;
    public static final String[] fcmrColumnNames = {
            "Port", 
            "Ingress Idle Filtering",
            "Maximum Frame Size"
    };

    /**
     * These indices address fcmrColumnNames and the second dimension of isDirty.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int INGRESS_FILTERING = 1;
    public static final int FRAME_SIZE = 2;

    public static final short MIN_FRAME_SIZE = 2148;
    public static final short MAX_FRAME_SIZE = 2172;
    public static final short FRAME_SIZE_INCREMENT = 4;

    private static final SDebug db = new SDebug("FcmrPortEnhancedFCFiconTableModel");

    public FcmrPortEnhancedFCFiconTableModel(JPanel parent, FcmrLineModel[] lineModels) {
       this.parent = parent;
       myPortRenderer = new EntityCellRenderer(false);
       init(lineModels);   
    }

    /**
     * Called again by refreshMyLines, so any earlier cache and dirty flags are discarded. An empty
     * array gives zero rows.
     */
    private void init(FcmrLineModel[] lineModels) {
       this.lineModels = lineModels;
       this.numLines = lineModels.length;
       isDirty = new boolean[numLines][getColumnCount()];
       columnNames = fcmrColumnNames;
       lineAdminInfo = new sFCLineAdminInfo[numLines];
    }

    public boolean isCellEditable(int row, int col) {
        // Authority is checked against the first line only and then applies to every row; with no
        // lines nothing is editable.
        if(lineModels != null && numLines > 0 
          && AbstractPane.isUserAuthorized(lineModels[0],SecurityLevel.PROVISIONING))
          {
            //lines with undefined media are not editable
            if(lineModels[row].isMediaUndefined()) {
                return false;  
            }
         
            // Only the port column is read-only; for example an authorized user on a line with
            // defined media may edit column 2.
            if (col <= LINENUMBER_INDEX) {
                return false;
            } else {
                return true;
            }
       } else
         return false;
    }

    public boolean isCellDirty(int row, int col) {
        return isDirty[row][col];
    }

    private sFCLineAdminInfo getLineAdminInfo(int lineNo) throws NoSuchInterface, WrongInterfaceType {
       // A failed fetch throws and leaves the slot null, so the next read tries again.
       if(lineAdminInfo[lineNo] == null) {
          //fetch the thing from the interface if it is not cached
          lineAdminInfo[lineNo] = lineModels[lineNo].getFcLineAdminInfo(); 
       }
       return lineAdminInfo[lineNo];
    }

    public int getColumnCount() {
        // Counted from the static array, so it stays valid after destroy clears the other state.
        return fcmrColumnNames.length;
    }

    public String getColumnName(int col) {
       return columnNames[col];
    }

    public Boolean getIngressFiltering(int lineNo) throws NoSuchInterface, WrongInterfaceType {
       return new Boolean(getLineAdminInfo(lineNo).ingressFiltering);
    }

    public Short getMaxFrameSize(int lineNo) throws NoSuchInterface, WrongInterfaceType {
       return new Short(getLineAdminInfo(lineNo).maxFrameSize);
    }

    /**
     * Returns true only when the cached value was changed, which is the case in which setValueAt
     * marks the cell dirty. For example "2150" parses but 2150 % 4 is 2, so it is rejected, while
     * "2152" is stored. Text that is not a number, or a number outside the short range, fails to
     * parse and shows the same error.
     */
    protected boolean setFrameSize(String value, int lineNo) {
       short newVal = 0;
       String strMin = Short.toString(FcmrPortEnhancedFCFiconTableModel.MIN_FRAME_SIZE);
       String strMax = Short.toString(FcmrPortEnhancedFCFiconTableModel.MAX_FRAME_SIZE);
       String strInc = Short.toString(FcmrPortEnhancedFCFiconTableModel.FRAME_SIZE_INCREMENT);
       try {
           newVal = java.lang.Short.parseShort(value);
       } catch (java.lang.NumberFormatException e) {
           ErrorMsg.displayError(parent, EMC.EID_FCMR_INVALID_MAX_FRAMES_PARAM_3,strMin,strMax,strInc);
           return false;
       }
       // Reads the cache directly; setValueAt has already loaded it through adminStateSanityCheck.
       if (lineAdminInfo[lineNo].maxFrameSize == newVal)
           return false;
       if ((MIN_FRAME_SIZE <= newVal) && (newVal <= MAX_FRAME_SIZE) && (newVal % FRAME_SIZE_INCREMENT == 0)) {
           lineAdminInfo[lineNo].maxFrameSize = newVal;
           return true;
       } else {
           ErrorMsg.displayError(parent, EMC.EID_FCMR_INVALID_MAX_FRAMES_PARAM_3,strMin,strMax,strInc);
           return false;
       }
    }

    public int getRowCount() {
       return numLines;
    }

    public Class getColumnClass(int c) {
        if(c == INGRESS_FILTERING) {
          // Reporting Boolean makes JTable use its check-box renderer and editor for this column.
          return Boolean.class;
        } else {
          return Object.class;
        }
    }

    public Object getValueAt(int row, int col) {
       Object obj = null;
       try {
           switch(col) {
               case LINENUMBER_INDEX:
                      obj = getPortDescriptionFor(row);
                      break;
               case INGRESS_FILTERING:
                      return getIngressFiltering(row); //generates it's own exceptions
               case FRAME_SIZE:
                      return getMaxFrameSize(row); //generates it's own exceptions
               default:
                      return null;
           }
       } catch (Exception e) {
           if (db.on()) {
              db.println("Error in getValueAt in FcmrPortEnhancedFCFiconTableModel " + e);
              db.printStackTrace(e);
           }
           return null;
       }
       return obj;
    }

    public void setValueAt(Object aValue, int row, int col) {
        boolean isBoolean = false;

        switch(col) {
           case LINENUMBER_INDEX:
                // non-editable field
                return;
           case INGRESS_FILTERING:
                // only allow changing this while the port is disabled
                if(adminStateSanityCheck(row) == false) {
                   return;
                }
                boolean newVal = ((java.lang.Boolean) aValue).booleanValue();
                // Turning filtering off first shows a warning dialog.
                if(newVal == false) {
                  IgnorableDialog.warningDialog(ErrorMsg.getString(EMC.WID_FCMR_INGRESS_FILTER_WARNING),
                                                    "IngressFilter", "IngressFilter Disable Warning");
                }
                lineAdminInfo[row].ingressFiltering = newVal;
                isBoolean = true;
                break;
           case FRAME_SIZE:
                // only allow changing this while the port is disabled
                if(adminStateSanityCheck(row) == false) {
                   return;
                }
                if (!setFrameSize((String) aValue, row)) {
                   return;
                }
                break;
           default:
                // this should never occur
                return;
        }

        if(isBoolean) {
          //for boolean values, a resetting of the check box clears the dirty flag
          isDirty[row][col] = !isDirty[row][col];
        } else {
          // A frame size only gets this far when setFrameSize stored a new value.
          isDirty[row][col] = true;
        }
      
        // This event reaches the pane's tableChanged, which updates its dirty state.
        fireTableCellUpdated(row, col);
    }


    public boolean isDirty() {
       for(int row = 0; row < numLines; row++) {
          for(int col = 0; col < getColumnCount(); col++) {
             if(isDirty[row][col]) {
                return true;
             }
          }
       }
       return false;
    }

    public boolean isRowDirty(int row) {
       for(int col = 0; col < getColumnCount(); col++) {
          if(isDirty[row][col]) {
             return true;
          }
       }
       return false;
    }

    public void resetDirty() {
       for(int row = 0; row < numLines; row++) {
          for(int col = 0; col < getColumnCount(); col++) {
             isDirty[row][col] = false;
          }
       }
    }

    public void resetRowDirty(int row) {
       for(int col = 0; col < getColumnCount(); col++) {
          isDirty[row][col] = false;
       }
    }

    public void refreshLineFromModel(int lineNo) {
       // Guards against an index that came from a line array of a different size.
       if(lineNo >= numLines || lineNo < 0) {
          if(db.on())
            db.println("Invalid lineNo for refresh " + lineNo);
          return;
       }
       // Discards any unapplied edit on this row, and the update event makes the table read it
       // again.
       resetLineCache(lineNo);
       fireTableRowsUpdated(lineNo,lineNo);
    }

    /**
     * After this the model must not be used; the pane sets its reference to null.
     */
    public void destroy() {
       lineModels = null;
       isDirty = null;
       lineAdminInfo = null;
    }

    /**
     * For dirty rows, getLineAdminInfo returns the edited cached struct, not a new fetch. An
     * exception stops the loop: earlier rows are written and clean, and later rows keep their
     * flags.
     */
    public void applyToModel() throws Exception {
        for(int row = 0; row < numLines; row++) {
           if(isRowDirty(row)) {
              lineModels[row].setFcLineAdminInfo(getLineAdminInfo(row));
              resetRowDirty(row);
           }
       }
    }

    /**
     * Unlike refreshLineFromModel, this covers every row with a single update event.
     */
    public void refreshFromModel() { 
       //this method will be called after applying to model.
       //so we will need to reset the line cache
       for(int row = 0; row < numLines; row++) {
          resetLineCache(row);
       }

       //now we want to fire the event to actually force a refresh 
       //very similar to refreshLineFromModel(all)
       fireTableRowsUpdated(0,numLines - 1);
       
    }

    /**
     * Clearing the row's flags along with its cache keeps isDirty from pointing at values that
     * were thrown away.
     */
    protected void resetLineCache(int lineNo) { 
       lineAdminInfo[lineNo] = null;
       resetRowDirty(lineNo); 
    }

    /**
     * Loading the info here also fills the cache that setFrameSize then reads. True only for
     * ADMIN_OOS_DSBLD; any other state shows an error, and a failed fetch returns false with no
     * dialog.
     */
    private boolean adminStateSanityCheck(int lineNo) {
       try { 
          sFCLineAdminInfo info = getLineAdminInfo(lineNo);

          if(info.portState == eAdminState.ADMIN_OOS_DSBLD) {
             return true;
          } else {
             ErrorMsg.displayError(parent, EMC.EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1,
                new StringBuffer().append("not ").append(AdminState.getAdminTermDSBLD(lineModels[lineNo].getNodeModel().getTDMTerminology())).toString());
             return false;
          }
       } catch (NoSuchInterface e) {
          if(db.on()) { 
            db.println("No Such Interface");
          }
          return false;
       } catch (WrongInterfaceType e) {
          if(db.on()) {
            db.println("Wrong Interface Type");
          }
          return false;
       }
    }

    public void refreshMyLines(FcmrLineModel[] lineModels) {
       init(lineModels);
       // A data-changed event is used because the number of rows may change, which a row update
       // cannot express.
       fireTableDataChanged();
    }

    protected String getPortDescriptionFor(int lineNo) throws AbstractCmsNoSuchEntityException {    
        IPortModel pm = lineModels[lineNo].getPortModel();
        return myPortRenderer.getPortString(pm, false);
    }
}
