/*
 * Builds the shelf provisioning pane as one sub-tabbed view, and which tabs it holds depends on
 * whether the shelf model is a chassis model and whether it is multishelf. During construction,
 * init asks the subclass for tab positions and registers each pane by name through newTab. It then
 * lets the subclass add its own tabs in localInit and finally inserts the registered panes into
 * the sub-tabbed view in index order. Tab names become positions through the subclass's getTabMap,
 * so every name given to newTab needs an entry there. The name-to-pane map is dropped at the end
 * of init, so newTab works only during construction.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EleNodeShelfModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.Model;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * This pane allows provisioning of shelf/chassis attributes. It contains
 * several sub-panes, each with its own subject matter. The model supports
 * both single mode and multishelf chassis.
 */
public abstract class AbstractShelfProvPane
    extends NodeProvPane
    implements ITabName
{
    /**
     * Holds a fixed fallback label that the constructor replaces with the node's ring term when
     * the terminology lookup succeeds.
     */
    public String RING_TAB;
    /**
     * This method initializes the array indexes which are used to position tabs.
     */
    protected abstract void initPositions();

    /**
     * Creates an instance of <code>AbstractShelfProvPane</code>.
     * 
     * @param name
     *            Name of this provisioning pane.
     * @param ui
     *            Parent <code>TabbedView</code>.
     * @param gpf
     *            the <code>IGuestPaneFactory</code> that is used to create
     *            the panes associated with the equipment on this shelf
     */
    public AbstractShelfProvPane(String name, TabbedView ui, IGuestPaneFactory gpf)
    {
        super(name, ui);
        this.gpf = gpf;
        RING_TAB = "BLSR/MS-SPRing";
		// A failed lookup throws AnnotatedException, which is discarded, so the fallback label
		// stays.
		try {
			RING_TAB = Model.getTDMTerminology(getUiModel().getNodeModel()).getRingTerms(1);
		} catch(AnnotatedException ae) {}

        // init runs inside this constructor, so the abstract methods it calls execute before any
        // subclass field initializers or constructor body have run.
        init(ui);
    }

    protected final void init(TabbedView parentView)
    {
    	// Must come before any newTab call, because newTab resolves positions through getTabMap,
    	// which these positions feed.
    	initPositions();
    	
        subTabs = new SubTabbedView(getUiModel(), parentView);
        EleNodeShelfModel eleNodeShelfModel = (EleNodeShelfModel) getUiModel();
        // Chassis models always get General, Protection, Timing and Alarm Profiles, plus
        // Cross-Connect when enabled. The node-level tabs from Network to Defaults are added only
        // for a single-shelf chassis.
        if (eleNodeShelfModel instanceof IChassisModel)
        {
            newTab("General", getGeneralPane(subTabs));
            if (!(eleNodeShelfModel.isMultishelf()))
            {
                newTab("Network", new SppNetworkPane("Network", subTabs, gpf));
            	newTab("OSI", new SppOsiPane("OSI", subTabs));
            	newTab("Security", new SecurityPane("Security", subTabs));
                newTab("SNMP", new SppSnmpPane("SNMP", subTabs));
            	newTab("Comm Channels",
                       new SppCommChannelsPane("Comm Channels", subTabs, gpf));
            	newTab("Defaults", new SppDefaultsEditorPane("Defaults", subTabs));
            }
            newTab("Protection", new SppProtectionPane("Protection", subTabs));
            newTab("Timing", getSppTimingPane("Timing", subTabs));
            newTab("Alarm Profiles", getProvAlarmingPane(subTabs)); 
            if (pci.isXcEnabled(eleNodeShelfModel.getNodeModel()))
            {
                newTab("Cross-Connect", new SppXcPane("Cross-Connect", subTabs));
            }
            
        }
        else
        {
            newTab("General", getGeneralPane(subTabs));
            newTab("Network", new SppNetworkPane("Network", subTabs, gpf));
            newTab("OSI", new SppOsiPane("OSI", subTabs));
            newTab("Security", new SecurityPane("Security", subTabs));
            newTab("SNMP", new SppSnmpPane("SNMP", subTabs));
            newTab("Comm Channels",
                   new SppCommChannelsPane("Comm Channels", subTabs, gpf));
            // Unlike the chassis branch, Alarm Profiles here is guest pane 11 directly, not the
            // two-tab alarm pane.
            newTab("Alarm Profiles", uiToolkit.getGuestPane(11,
                                                            subTabs));
            newTab("Defaults", new SppDefaultsEditorPane("Defaults", subTabs));

        }
		localInit();

        if (db.on())
        {
            db.println("Provisioning Subtabs:");

            // Walks keys 0 to size-1, so it shows only positions that are contiguous from zero.
            for (int i = 0; i < provTabMap.size(); i++)
            {
                Component c = (Component) provTabMap.get(new Integer(i));
                db.println(i + " -> " + c);
            }
        }

        // Positions must fill 0..n-1 with no gaps. For example, positions {0, 1, 3} give size 3:
        // index 2 is logged as missing, and the pane at 3 is never added. A name with no map entry
        // goes in at -1 and behaves the same way.
        for (int i = 0; i < provTabMap.size(); i++)
        {
            Component c = (Component) provTabMap.get(new Integer(i));
            if (c != null)
                subTabs.add(c, i);
            else
                db.severe("ERROR: no component for index " + i);
        }

        // The map is emptied and released once its panes belong to subTabs, so a later newTab has
        // no map to write into.
        provTabMap.clear();
        provTabMap = null;

        // A 1x1 grid makes the single sub-tabbed view fill the whole pane.
        setLayout(new GridLayout(1, 1));
        add(subTabs); // add the subtabbed pane to this one

    }

    protected abstract void localInit();

    /**
     * The tabbedView argument is ignored; the pane is always parented to this object's subTabs.
     */
    protected Pane getGeneralPane(TabbedView tabbedView)
    {
        return new SppGeneralPane("General", subTabs);
    }

    private Pane getProvAlarmingPane(TabbedView parentView)
    {
        // Creates an Alarm Profiles pane with two inner tabs: the alarm behavior pane and guest
        // pane 11 as the profile editor.
        return new AbstractSubTabbedPane("Alarm Profiles", parentView) {
            public void createSubTabs()
            {
                subTabs.addTab("Alarm Behavior",
                               new SppProvAlarmsPane("Alarm Behavior", subTabs));
                subTabs.addTab("Alarm Profile Editor",
                               uiToolkit.getGuestPane(11,
                                                      subTabs));
            }
        };
    }

    protected abstract AbstractSppTimingProvPane getSppTimingPane(String name,
                                                                  TabbedView parentView);
    /**
     * Returns the mapped position, or -1 with a severe log when the name has no entry.
     */
    private Integer getTabPos(String tabName)
    {
        Map tabMap = this.getTabMap();
        if (tabMap.containsKey(tabName))
            return (Integer) tabMap.get(tabName);
        else
            db.severe("ERROR: no entry in tab pos map for " + tabName);
        return new Integer(-1);
    }

    protected abstract Map getTabMap();

    public boolean hasSubTabs()
    {
        return true;
    }

    /**
     * Because panes are keyed by position, a second name mapped to the same position replaces the
     * earlier pane.
     */
    protected void newTab(String tabName, Component pane)
    {
        if (db.on())
            db.fine("newTab(" + tabName + ", " + pane + ") -> "
                    + getTabPos(tabName));
        provTabMap.put(getTabPos(tabName), pane);
    }

    private HashMap provTabMap = new HashMap();

    private IGuestPaneFactory gpf;

	public static final SDebug db = new SDebug(ShelfTabbedView.db, "ShelfProvPane");

}
