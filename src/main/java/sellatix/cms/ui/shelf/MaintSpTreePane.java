/*
 * Shows spanning-tree attributes as a maintenance table. MaintTablePane is given eleven fixed
 * column renderers and a MaintSpTreeDataSource built from the bridge model. Column preferences are
 * read from TablePropertyMgr under this class's name at construction and on entering the page.
 * They are saved on leaving the page and on destroy, so column layout changes carry over between
 * visits.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.MaintTablePane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.gui.row.ColumnRenderer;

/**
 * Spanning Tree Attributes
 */
public class MaintSpTreePane extends MaintTablePane
{

    //
    // Columns:

    protected MaintSpTreeDataSource source;

    /**
     * Static, so every pane instance shares these renderers and their single labels; the array
     * order sets the column order.
     */
    protected static ColumnRenderer[] cRenderers = {
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.SPT_ID),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.BRIDGE_ID),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.TOPO_AGE),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.TOPO_CHANGES),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.DESIG_ROOT),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.ROOT_COST),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.ROOT_PORT),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.MAX_AGE),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.HELLO_TIME),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.HOLD_TIME),
	MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.FORWARD_DELAY)
    };

    /**
     * @param parent TabbedView holding this table.
     */
    public MaintSpTreePane(final String name, TabbedView parent, IEtherBridgeModel etherBridgeModel)
    {
	super(name, parent, cRenderers, new MaintSpTreeDataSource(etherBridgeModel), MaintSpTreeRowObject.class);
	// Preferences are read right after the superclass has set up the table, keyed by the runtime
	// class name so subclasses keep separate settings.
	TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }


    public CSHelpID getHelpID() {
	return CSHelpConst.MaintSpTreePane;
    }

    public void enteringPage() throws Exception
    {
	super.enteringPage();
	TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage() throws Exception
    {
	// Preferences are saved before the superclass leaves the page, while the table still holds the
	// user's column layout.
	TablePropertyMgr.setColumnPrefs(table, getClass().getName());
	super.leavingPage();
    }

    public void destroy()
    {
	TablePropertyMgr.setColumnPrefs(table, getClass().getName());
	super.destroy();
    }
}
