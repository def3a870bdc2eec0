/*
 * Maintenance pane for high-order paths that pushes edited XC loopback settings from its table
 * model down to the path models. applyChangesToModel visits every row and applies only dirty
 * loopback cells. It turns each model exception into a readable per-port message and, when any row
 * failed, throws them all as one Exception. Dirty bits are cleared only when every row succeeded.
 * refreshMyLines swaps in new line models when an OcnLineUpdate arrives.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.NoSuchLoopback;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.ui.AbstractHoProvPane;
import sellatix.cms.ui.AbstractHoProvTableModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TdmHoMaintenancePane 
	extends AbstractHoProvPane {
	
	public TdmHoMaintenancePane(String name, TabbedView view, InterfaceModel[] lines, int mode) {
		super(name,view,lines,mode);	
	}
	
	protected AbstractHoProvTableModel getHoProvTableModel(){
		return new TdmHoMaintenanceTableModel(getUiModel().getNodeModel(), hoModels);		
	}
	
	/**
	 * We need to apply the changes to the models: All the data changes are
	 * in the local data model.
	 */	
	public void applyChangesToModel() throws Exception{
		// Errors are gathered rather than thrown at once, so one failing port does not stop the
		// remaining rows from being applied.
		List exceptions = new ArrayList();
 		for (int i = 0; i < hoModels.length; i++) {
			String appPortString = dataModel.getLineNumber(i);													
			try {
				if (dataModel.isDirty(i,TdmHoMaintenanceTableModel.XC_LOOPBACK_INDEX)) {
					// The model is touched only when the requested state differs from its current
					// one: a checked cell on a path already in loopback, or an unchecked cell on
					// one without, makes no call.
					if ( !((TdmHoMaintenanceTableModel) dataModel).getXcLoopBack(i).booleanValue() && hoModels[i].hasXcLoopback() ||
						((TdmHoMaintenanceTableModel) dataModel).getXcLoopBack(i).booleanValue() && !hoModels[i].hasXcLoopback()) {
						hoModels[i].setXcLoopback(((TdmHoMaintenanceTableModel) dataModel).getXcLoopBack(i).booleanValue());
					}
				}
			} catch (NoSuchLoopback nsl) {
				exceptions.add(appPortString + " loopback does not exist.\n");
			} catch (InvalidState is) {
				exceptions.add(appPortString + " connection is not in a maintenance state.\n");
			} catch (ConnectionInLoopback cil) {
				exceptions.add(appPortString + " connection is already in loopback.\n");
			} catch (ConnectionInRoll cir) {
				exceptions.add(appPortString + " connection is in the process of a bridge and roll.\n");
			} catch (ConnectionInTestAccess cit) {
				exceptions.add(appPortString + " connection is in test access.\n");
			} catch (InvalidPath ip) {
				// General term 1 from the node's TDM terminology is placed in the message so it
				// uses the node's own naming for that circuit type.
				String terminologyString = getUiModel().getNodeModel().getTDMTerminology().getGeneralTerms(1);
				exceptions.add(appPortString + " invalid path provided.\n" + "" +
				"XC Loopbacks cannot be provisioned on drops of one way circuits or on " + 
				terminologyString + " circuits.\n");
			} catch (LoopbackActive lac) {
				exceptions.add(appPortString + " connection is already involved in another type of loopback.\n");
			}
		}
 		// On any failure the dirty bits are kept, so the failed edits remain marked dirty in the
 		// table model.
 		if (exceptions.size() != 0) {			
			String exceptionString = new String();
			Iterator li = exceptions.iterator();
			while (li.hasNext()) {
				String curString = (String)li.next();
				exceptionString += curString;
			}					
			throw new Exception(exceptionString);			
 		} else {
 			dataModel.resetDirtyBits();
 		}
	}
	
	
		
	public CSHelpID getHelpID() {
   		return CSHelpConst.TdmHoMaintenancePane;
	}
	
    /** Called when lines have been changed to refresh the lines being edited.
	 *  @param modelUpdate Object indicating what is to be updated.
	 */	
	protected void refreshMyLines(Object modelUpdate) {
		if (modelUpdate instanceof OcnLineUpdate) {
			if (dbg.on()) dbg.println("Received OcnLineUpdate...");
			// The new models replace lineModels, are registered with the observer manager and are
			// then re-read by initializeLines; other update types are only logged.
			lineModels = (InterfaceModel[]) ((OcnLineUpdate) modelUpdate).getModels();
			getObsMgr().setObservable(lineModels);
		    initializeLines();
		} else {
		  if (dbg.on()) dbg.println("refreshMyLines received " + modelUpdate);
		}
	}
	protected static final SDebug dbg = new SDebug("TdmHoMaintenancePane");
}
