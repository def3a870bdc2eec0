/*
 * Maintains DS1 lines on top of the shared DS1/DS2/DS3 maintenance pane. Attribute lookups use a
 * card prefix chosen from the module's equipment type, joined to the attribute class name. Before
 * changes are applied, verifyApplyChangesToModel checks the dirty rows for moves to
 * out-of-service, into any loopback, or into line loopback. It shows one yes/no dialog covering
 * whatever it found. It returns false only when the user declines.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineMaintenancePane;
import sellatix.util.gui.SellatixDialog;

public class Ds1LineMaintenancePane
    extends Ds123LineMaintenancePane
{
  public Ds1LineMaintenancePane(String name, TabbedView parentViewArg,
                                Ds123LineModel[] lineModelsArg) {
    super(name, parentViewArg, lineModelsArg);
  }

  /**
   * The prefix defaults to DS1_LINE_CARD. A CTX card uses CTXDS1 and a DS1I line card uses
   * DS1I_LINE_CARD, so a CTX card looks up the key "CTXDS1." followed by the class's fully
   * qualified name.
   */
  protected Attribute[] getAttributeArray (Class attribClass) {
    String ds1Card = "DS1_LINE_CARD";
    // The cast requires the pane's UI model to be a ModuleModel.
    if (((ModuleModel)getUiModel()).getEqType() == eEqType._CTX_CARD) {
      ds1Card = "CTXDS1";
    } else if (((ModuleModel)getUiModel()).getEqType() == eEqType._DS1I_LINE_CARD) {
      ds1Card = "DS1I_LINE_CARD";
    }

    return getAttributeMap().getAttributeArray(ds1Card + "." +
                                               attribClass.getName());
  }

  public CSHelpID getHelpID () {
    return (CSHelpConst.Ds1LineMaintenancePane);
  }
  
  /**
   * Asks the user to confirm changes that take lines out of service
   * or place them in loopback.
   */
  protected boolean verifyApplyChangesToModel () throws NoSuchInterface, WrongInterfaceType{

	    StringBuffer message = new StringBuffer();
	    boolean go = true;
	    boolean oos = false;
	    boolean loopback = false;
	    boolean lineLoopback = false;
	    int numRows = numLines;
	    int k = 0;
	    
	    // Only dirty rows are checked, and each flag is set at most once. The loop stops early
	    // once all three flags are true, because later rows cannot change the message.
	    while(k < numRows) {
	    	if(dataModel.isRowDirty(k)) {
	    		// The out-of-service flag is set when the pending admin state, compared with the
	    		// line's current one, is a transition to OOS.
	    		if (!oos && AdminState.isTransitionToOOS(dataModel.getAdminStateFor(k), lineModels[k].getAdminStateEnum())) {
	    			oos = true;
	    			if (loopback && lineLoopback) {
	    				break;
	    			}
	    		}
	    		// The loopback flag is set when a line with no loopback now gets any loopback. For
	    		// example, NO_LOOPBACK now and LINE_LOOPBACK pending sets both this flag and
	    		// lineLoopback.
	    		if (!loopback && dataModel.getLoopbackValFor(k) != eLoopback.NO_LOOPBACK &&
	    				lineModels[k].getLoopback().equals(eLoopback.NO_LOOPBACK)) {
	    			loopback = true;
	    			if (oos && lineLoopback) {
	    				break;
	    			}
	    		}
	    		// The line loopback flag is set when LINE_LOOPBACK is pending and the line is not
	    		// already in it, even if the line is already in another loopback.
	    		if (!lineLoopback && dataModel.getLoopbackValFor(k) == eLoopback.LINE_LOOPBACK &&
	    				!lineModels[k].getLoopback().equals(eLoopback.LINE_LOOPBACK)) {
	    			lineLoopback = true;
	    			if (oos && loopback) {
	    				break;
	    			}
	    		}
	    	}
	    	k++;
	    }
	    
	    
	    // With no flag set, no dialog is shown and go stays true.
	    if (oos || loopback || lineLoopback) {
	    	if (oos) {
	    		message.append(AdminState.getBaseOosWarning(terms)).append('\n');
	    	}
	    	if (loopback) {
	    		message.append("Some lines are being placed in Loopback.").append('\n');
	    	}
	    	if (lineLoopback) {
	    		message.append("Changing to Facility (Line) loopback may cause a timing loop\n" +
	    		"if line is used as a timing reference by far-end equipment.").append('\n');
	    	}
	    	// When lines go out of service, the message ends with the severity warning, which
	    	// takes the loopback flag into account. Otherwise it ends with the usual apply prompt.
	    	if (oos) {
	    		message.append(getSeverityWarningMsg(loopback));
	    	} else {
	    		message.append(getApplyString());
	    	}
	        // Declining the dialog makes the method return false.
	        if (!SellatixDialog.yesNoDialog(this,
	                                              message.toString(),
	                                              "Confirmation Dialog")) {
	          go = false;
	        }

	      }
	    	

	    return go;
	}
	  
 
} //end  class
