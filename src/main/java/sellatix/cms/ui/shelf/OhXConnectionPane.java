/*
 * Shows the optical cross-connections of the chassis in a TabbedView as a table. It hands
 * MaintTablePane the shared column renderers, a data source built from the view's chassis model
 * and the row class. Column layout is saved and restored under the runtime class name.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.MaintTablePane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.row.ColumnRenderer;

public class OhXConnectionPane extends MaintTablePane 
{
	/**
	 * Built once in the static initializer and shared by every pane instance.
	 */
	private static ColumnRenderer[] colRenderers;
	static
	{
		colRenderers = OhXConColumnRenderer.createColumnRenderers();
	}
	static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "OhXConnectionPane");

		/*
	 * Constructs this OH Xconnection pane
	 */
	public OhXConnectionPane( String uiName, TabbedView tv )
	{
		// tv.getUiModel() must return an IChassisModel, or the cast throws.
		super( uiName, tv, colRenderers,
				  new OhXConnectionDataSource( (IChassisModel)tv.getUiModel() ), 
				  OhXConnectionRowObject.class );
				  
		if(db.on()) db.finer("<init>");
	}
	
	public CSHelpID getHelpID() { return CSHelpConst.OhXConnectionPane; }
	
	public void enteringPage() throws Exception
	{
		super.enteringPage();
		TablePropertyMgr.getColumnPrefs( table , getClass().getName() );
	}
	public void leavingPage() throws Exception
	{
		TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
		super.leavingPage();
	}
	public void destroy()
	{
		// Prefs are also saved here, so the layout is kept when the pane is destroyed without
		// leaving the page.
		TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
		super.destroy();
	}
}
