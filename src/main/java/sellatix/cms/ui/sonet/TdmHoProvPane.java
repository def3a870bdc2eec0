/*
 * Provisioning pane for high-order paths whose only editable setting is Enable IPPM, read from a
 * TdmHoProvTableModel and written back to each path model.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.AbstractHoProvPane;
import sellatix.cms.ui.AbstractHoProvTableModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import javax.swing.event.TableModelListener;

public class TdmHoProvPane 
	extends AbstractHoProvPane 
	implements TableModelListener {
	
	protected static final SDebug db = new SDebug("TdmHoProv");
	
	public TdmHoProvPane(String viewName, TabbedView view, 
						 InterfaceModel[] lines, int mode) {
		super(viewName,view,lines,mode);	
	}						 		
	
	protected AbstractHoProvTableModel getHoProvTableModel(){
		return new TdmHoProvTableModel(getUiModel().getNodeModel(), hoModels);		 
	}
	
	/**
	 * We need to apply the changes to the models: All the data changes 
	 * are in the  local data model.
	 */
	public void applyChangesToModel() throws Exception{
	 	// Rows are applied in order and the first failure stops the loop, so rows before it keep
	 	// their new settings; the wrapped error numbers rows from one, so index 0 is reported as
	 	// row 1.
	 	for (int i = 0; i < hoModels.length; i++) {
			try {
				db.fine("Setting Enable IPPM");
				// Only rows whose IPPM cell was edited are written.
				if (dataModel.isDirty(i,TdmHoProvTableModel.ENABLE_IPPM_INDEX)){  
					hoModels[i].setIPPMEnabled((((TdmHoProvTableModel)dataModel).getEnableIPPM(i)).booleanValue());
				}
			}catch (Exception e){
				throw new AnnotatedException("Error applying changes to row "+(i+1),e);
			}
		}
		
	}
			
	public CSHelpID getHelpID() {
   		return CSHelpConst.TdmHoProvPane;
	}	
}
