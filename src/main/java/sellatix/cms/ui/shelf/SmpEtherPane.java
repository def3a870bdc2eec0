/*
 * Builds the top-level Ethernet bridge tab for a chassis as a set of sub tabs: spanning trees, MAC
 * table, an optional trunk utilization tab and circuits. Each sub tab comes from a helper that
 * falls back to an UnimplementedPane when the chassis has no Ethernet bridge model. The pane
 * itself holds no data, so refresh and page entry and exit do nothing.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

/**
 *  Top level etherBridge pane, holding the spanning tree, MAC table,
 *  trunk utilization and circuit sub tabs.
 *
 */
public class SmpEtherPane extends AbstractPane implements ITabName
{
	/**
	 * The UI model must be a chassis model, since every helper casts it to IChassisModel; the sub
	 * tabs appear in the order they are added.
	 */
	public SmpEtherPane(String n, TabbedView subTabs)
	{
		super(n, subTabs);

		NodeModelDelegate nmd = (NodeModelDelegate)getUiModel().getNodeModel();

		this.subTabs = new SubTabbedView(subTabs.getUiModel(), subTabs);	
		this.subTabs.setTabPlacement(SwingConstants.TOP);

        this.subTabs.add(getSpTreePane("Spanning Trees"));
        this.subTabs.add(getSmpMacAddrPane("MAC Table"));

		// Trunk utilization is added only when the node provides the RMON IDL feature, so the
		// circuits tab ends up third or fourth.
		if (nmd.provides(Feature.IDL_RMON))
        {
            this.subTabs.add(getSmpEtherStatsPane("Trunk Utilization"));
        }

        this.subTabs.add(getVlanStpPane("Circuits"));  //per vlan spanning tree tab 

		// A one-cell grid lets the sub tab view fill the whole pane.
		setLayout(new GridLayout(1, 1));
		add(this.subTabs);
	}

    /**
     * Returns the spanning tree pane built on the chassis bridge model, or an UnimplementedPane of
     * the same name when the chassis has none.
     */
    private Pane getSpTreePane(String paneName)
    {
        IChassisModel icm = (IChassisModel)getUiModel();
        if (icm.getEtherBridgeModel() == null)
            return new UnimplementedPane(paneName, subTabs);
        return new MaintSpTreePane(paneName, subTabs, icm.getEtherBridgeModel());
    }


    private Pane getSmpMacAddrPane(String paneName)
    {
        IChassisModel icm = (IChassisModel)getUiModel();

        if (icm.getEtherBridgeModel() == null)
            return new UnimplementedPane(paneName, subTabs);

        return new SmpMacAddrPane(paneName, subTabs, icm);
    } 


    private Pane getSmpEtherStatsPane(String paneName)
    {
        IChassisModel icm = (IChassisModel)getUiModel();

        if (icm.getEtherBridgeModel() == null)
            return new UnimplementedPane(paneName, subTabs);

        return new SmpEtherStatsPane(paneName, subTabs, icm);
    }


    /**
     * Unlike the other helpers, this one takes the circuits pane from the UI toolkit instead of
     * constructing it here.
     */
    private Pane getVlanStpPane(String paneName)
    {
        IChassisModel icm = (IChassisModel)getUiModel();

        if (icm.getEtherBridgeModel() == null)
            return new UnimplementedPane(paneName, subTabs);

        return (Pane)uiToolkit.getGuestPane(
                                   10,
                                   subTabs);


    }


	/**
	 * The refresh method does nothing in the SmpEtherPane.
	 */
	public void refresh()
	{
	}

	public void enteringPage()
	{
	}

	public void leavingPage()
	{
	}

	private static final sellatix.util.SDebug db
		= new sellatix.util.SDebug(sellatix.cms.ui.shelf.AbstractShelfMaintenancePane.db, "SmpEtherPane");
}
