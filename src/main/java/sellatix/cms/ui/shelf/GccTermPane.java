/*
 * Shows GCC terminations in a table and opens the GCC creation dialog to add new ones. An inner
 * data source control refreshes the table from the model and lazily builds one observable manager
 * for the pane.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

public class GccTermPane extends AbstractTermPane {
	public GccTermPane(String titl, AbstractTermConnectionModel ubm, TabbedView parent) {
		super(titl, ubm, parent, dbg);
	}

	protected void localInit() {
		super.localInit();
		
		// Moves the column at view index 7 to index 5, after the base class has built the table.
		table.moveColumn(7, 5);
	}
	
	protected AbstractTermCreationDialog getOhTermCreationDialog() {
		return GccTermCreationDialog.instance(this);
	}

	protected String getOhTermType() {
		return "GCC";
	}
	
	public CSHelpID getHelpID() { return CSHelpConst.GccTermPane; }
	
    protected AbstractRoDataSourceControl createDataSourceControl()
    {
        return new InnerDsc();
    }
    
    public class InnerDsc extends AbstractRoDataSourceControl
    {
        public void refreshFromModel() throws Exception
        {
            // Trace output appears only when the debug channel is on.
            if (GccTermPane.this.db.on()) {
                GccTermPane.this.db.println("InnerDsc::refreshFromModel()");
            }
            GccTermPane.this.repopulateTable();
        }
        
        public IObservableManager getObservableManager()
        {
            // Created on first request and reused after that.
            if (dscObservableManager == null)
                dscObservableManager = new ObservableManager(GccTermPane.this, true);
            return dscObservableManager;
        }
    }
    
    protected static final SDebug dbg 
        = new SDebug(SppGccPane.db, "GccTermPane");
}
