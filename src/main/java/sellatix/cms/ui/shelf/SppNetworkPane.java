/*
 * Builds a node's network tab as sub-tabs in its constructor, choosing which ones appear from the
 * node's platform, its secure mode and the user's rights. The general, static routing, OSPF and
 * RIP panes come from protected factory methods. The proxy and firewall tunnel panes are created
 * lazily and kept for reuse. Each time the page is entered they are added or removed, depending on
 * whether the node is in permanent secure mode, and _showingTunnels records the current state so
 * they are never added twice.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.FirewallTunnelsModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProxyTunnelsModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TunnelsModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NoPrivilegePane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;

/**
 * The network tab of a node, holding the general, routing, subnet and tunnel
 * sub-tabs.
 */
public class SppNetworkPane extends AbstractPane implements ITabName {

    protected static final SDebug db = new SDebug(ShelfTabbedView.db, "SppNetworkPane");
    protected IGuestPaneFactory gpf;
    private TunnelsPane _firewallTunnelsPane = null;
    private TunnelsPane _proxyTunnelsPane = null;
    private boolean _showingTunnels = false;

    public SppNetworkPane(String name, TabbedView tabs, IGuestPaneFactory gpf) {
        super(name, tabs);
        this.gpf = gpf;
        NodeModelDelegate node = (NodeModelDelegate) getUiModel().getNodeModel();

        subTabs = new SubTabbedView(tabs.getUiModel(), tabs);
        subTabs.setTabPlacement(SubTabbedView.TOP);

        Pane general = getIpPane("General");
        subTabs.add(general);
        // Static routing is open to everyone unless the platform supports secure mode and the node
        // is in it. In that case only superusers see the real pane, and others get a
        // NoPrivilegePane placeholder with the same title.
        boolean staticRight = true;
        if (node.getPlatform().isSecureModeSupported()
                && node.isSecureMode()) {
            staticRight = isUserAuthorized(SecurityLevel.SUPERUSER);
        }
        if (staticRight) {
            subTabs.add(getStaticRoutePane("Static Routing"));
        } else {
            subTabs.add(new NoPrivilegePane("Static Routing", tabs));
        }
        subTabs.add(getOspfPane("OSPF"));

        if (node.getPlatform().isRIPPaneSupported()) {
            subTabs.add(getRipPane("RIP"));
        }

        // The platform may return null when it has no internal subnet pane, and then that tab is
        // left out.
        Pane internalSubnetPane = node.getPlatform().getInternalSubnetPane(
                "Internal Subnet", subTabs, gpf,
                (NodeModelDelegate) getUiModel().getNodeModel());
        if (internalSubnetPane != null) {
            subTabs.add(internalSubnetPane);
        }
        setLayout(new GridLayout(1, 1));
        add(subTabs);

    }

    /**
     * Protected, so a subclass can substitute its own pane for any of these sub-tabs.
     */
    protected Pane getIpPane(String name) {
        return new SppNetworkGeneralPane(name, subTabs, gpf);
    }

    protected Pane getStaticRoutePane(String name) {
        return new StaticRoutePane(name, subTabs);
    }

    protected Pane getOspfPane(String name) {
        return new OspfPane(name, subTabs);
    }

    protected Pane getRipPane(String name) {
        return new RipPane(name, subTabs);
    }

    /**
     * Created on first call and cached, so enteringPage removes the very pane it added earlier.
     * Synchronized, so two callers cannot build two panes.
     */
    protected synchronized Pane getProxyTunnelsPane() {
        if (_proxyTunnelsPane == null) {
            _proxyTunnelsPane = new TunnelsPane("Proxy",
                    CSHelpConst.ProxyTunnelsPane, subTabs,
                    getProxyTunnelsModel());
        }
        return _proxyTunnelsPane;
    }

    private TunnelsModel getProxyTunnelsModel() {
        return ProxyTunnelsModel.getInstance(getNode());
    }

    protected synchronized Pane getFirewallTunnelsPane() {
        if (_firewallTunnelsPane == null) {
            _firewallTunnelsPane = new TunnelsPane("Firewall",
                    CSHelpConst.FirewallTunnelsPane, subTabs,
                    getFirewallTunnelsModel());
        }
        return _firewallTunnelsPane;
    }

    private TunnelsModel getFirewallTunnelsModel() {
        return FirewallTunnelsModel.getInstance(getNode());
    }

    private boolean allowTunnels() {
        return !getNode().getSecureIpConfig().isPermanentSecureMode();
    }

    private NodeModelDelegate getNode() {
        return (NodeModelDelegate) subTabs.getUiModel().getNodeModel();
    }

    public void refresh() {
    }

    public void enteringPage() {
        if (allowTunnels()) {
            if (!_showingTunnels) {
                _showingTunnels = true;
                subTabs.add(getProxyTunnelsPane());
                subTabs.add(getFirewallTunnelsPane());
            }
        } else if (_showingTunnels) {
            _showingTunnels = false;
            subTabs.remove(getProxyTunnelsPane());
            subTabs.remove(getFirewallTunnelsPane());
        }
    }

    public void leavingPage() {
    }
}
