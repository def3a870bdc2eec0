package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.cisco.ctc.util.map.MapToolkit;
import com.cisco.ctc.util.map.MapTransformer;
import com.cisco.ctc.util.map.Node;

import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.NetworkViewController;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.network.NetworkMap;
import sellatix.cms.ui.ohcircuits.OhCircuitEditDialog;

/**
 * The network view's jobs with two linked nodes: the login node (the shared stand-in) and a
 * second stand-in (ne2.properties) at the far end of its OC48 card's DCC, which the login node's
 * OSPF topology brings into the network.
 */
public class NetworkJobTest {
    static final int OC48_SLOT = 17;

    private NeStandInProcess second;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    /** The second node and its links are dropped, its stand-in stopped; then the login node is dropped. */
    @After
    public void dropNodes() throws Exception {
        NeStandInProcess.dropSecondAndLogout(second);
    }

    /** Waits (at most 60 s) for the link from the element over the port of a slot. */
    static INetLink linkFrom(INetElement ne, int slot) throws Exception {
        for (int i = 0; i < 600; i++) {
            for (Object o : Network.instance().findAllNetLinksWithSource(ne)) {
                INetLink link = (INetLink) o;
                if (ne.getNodeModel().getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex()).getSlot() == slot)
                    return link;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The entity index of a port of the card in a slot. */
    private static int port(INodeModel node, int slot, int port) throws Exception {
        IEntityModel card = (IEntityModel) node.getEntityTable().getEntityModelBySlot(slot).getChildren().get(0);
        for (Object o : card.getChildren())
            if (((IEntityModel) o).getPort() == port)
                return ((IEntityModel) o).getIndex();
        throw new AssertionError("no port " + slot + "/" + port);
    }

    /** As the creation wizard fills it: an SDCC tunnel between the second ports of the OC3 cards. */
    private static OhCircuit newTunnel(INodeModel first, INetElement other) throws Exception {
        SdccCircuitInfo info = new SdccCircuitInfo(new OhCircuitInfo(new OhCircuitEnd(first.getNodeId(), port(first, 1, 2)),
                new IOhCircuitEnd[] {new OhCircuitEnd(other.getNodeId(), port(other.getNodeModel(), 1, 2))},
                OhCircuitType.SDCC_TUNNEL_CIRCUIT_OBJ.getIndex(), "tunnel"));
        info.setSrcChannelType(OhChannelType.SDCC_OBJ);
        info.setDstChannelType(OhChannelType.SDCC_OBJ);
        return OhCircuitManager.instance().newCircuit(info);
    }

    /** Logs in to the first node and waits until the second, linked to it, is initialised; gives the second. */
    private INetElement twoLinkedNodes() throws Exception {
        second = NeStandInProcess.startSecond();
        INetElement first = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INetLink link = linkFrom(first, OC48_SLOT);
        assertNotNull("no link from the login node's OC48 card", link);
        for (int i = 0; i < 600 && !(link.getDst().isInited() && link.getDst().getConnectionState()); i++)
            Thread.sleep(100);
        return link.getDst();
    }

    @Test(timeout = 120000)
    public void aDccTunnelBetweenTheNodesIsCreatedListedAndDeleted() throws Exception {
        INetElement other = twoLinkedNodes();
        INodeModel first = NetworkModel.instance().getCmsHostModel();
        OhCircuitManager manager = OhCircuitManager.instance();
        OhCircuit tunnel = newTunnel(first, other);
        assertTrue(manager.getCircuits().contains(tunnel));
        assertEquals(2, tunnel.getConnections().size());
        manager.deleteSelectedCircuits(new OhCircuit[] {tunnel}, null);
        assertFalse(manager.getCircuits().contains(tunnel));
        // and the element no longer holds it
        assertEquals(0, ((NodeModelDelegate) ((NodeModel) first).getDelegate()).getIorRepository()
                .getOhCircuitFactoryRef().getAllCircuitInfos().length);
    }

    @Test(timeout = 120000)
    public void aDccTunnelIsFoundByItsDestinationPortAsTheEndpointPanelGivesIt() throws Exception {
        INetElement other = twoLinkedNodes();
        INodeModel first = NetworkModel.instance().getCmsHostModel();
        OhCircuitManager manager = OhCircuitManager.instance();
        OhCircuit tunnel = newTunnel(first, other);
        try {
            // The endpoint panel gives the port's card slot; the node's ends carry slot 0.
            assertSame(tunnel, manager.getCircuitFromCircuitEnd(
                    new OhCircuitEnd(other.getNodeId(), 1, 1, port(other.getNodeModel(), 1, 2))));
        } finally {
            manager.deleteSelectedCircuits(new OhCircuit[] {tunnel}, null);
        }
    }

    /** A DCC tunnel left partial as the link it runs on is deleted: its edit window closes on the close control. */
    @Test(timeout = 120000)
    public void aPartialDccTunnelsEditWindowClosesOnItsCloseControl() throws Exception {
        INetElement other = twoLinkedNodes();
        INodeModel first = NetworkModel.instance().getCmsHostModel();
        OhCircuit tunnel = newTunnel(first, other);
        try {
            Network.instance().deleteNetLink(linkFrom(Network.instance().findNetElem(first), OC48_SLOT));
            for (int i = 0; i < 100 && tunnel.getState() != 4; i++)
                Thread.sleep(100);
            assertEquals(4, tunnel.getState());
            OhCircuitEditDialog[] edit = {null};
            SwingUtilities.invokeAndWait(() -> {
                edit[0] = OhCircuitEditDialog.getInstance(tunnel);
                edit[0].setVisible(true);
                edit[0].dispatchEvent(new WindowEvent(edit[0], WindowEvent.WINDOW_CLOSING));
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertFalse(edit[0].isShowing());
        } finally {
            OhCircuitManager.instance().deleteSelectedCircuits(new OhCircuit[] {tunnel}, null);
        }
    }

    /** An F1 UDC termination, as a UDC circuit asks for one, on a channel another termination holds. */
    @Test(timeout = 120000)
    public void aUdcTerminationOnATakenChannelIsRefused() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INodeModel node = NetworkModel.instance().getCmsHostModel();
        IOhConnectionModels conns = node.getOhConnectionModels();
        OhTerm term = new OhTerm(new OhChannel(port(node, 1, 3), OhChannelType.UDC_F1_OBJ.getIndex()), port(node, 1, 4),
                UdcRate.UDC_RATE_DEFAULT_OBJ.getIndex());
        IOhTermModel first = conns.createOhTerm(new CircuitId(-1, -1), term);
        assertNotNull(first);
        Exception refused = null;
        try {
            conns.createOhTerm(new CircuitId(-1, -1), term);
        } catch (Exception e) {
            refused = e;
        } finally {
            first.localDestroy();
        }
        assertNotNull("the element's refusal of the taken channel is lost", refused);
    }

    /** The XC resource pane's check: the VT adit that the element's VT server trails (as shipped) start on is in use. */
    @Test(timeout = 120000)
    public void theVtAditOfAVtServerTrailIsInUse() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        NodeModelDelegate node = (NodeModelDelegate) ((NodeModel) NetworkModel.instance().getCmsHostModel()).getDelegate();
        boolean used = false;
        for (ILoAditModel adit : node.getConnectionModels().getLoAditModels())
            used |= ServerTrailsManager.getInstance(node).usedByLoServerTrailEnd((LoAditModel) adit);
        assertTrue("the VT adit carrying a VT server trail is not shown as used", used);
    }

    /** Waits (at most 40 s) until the node's server-trail manager lists (or no longer lists) the trail. */
    private static boolean listed(IServerTrailsManager manager, IServerTrailLinkId id, boolean wanted) throws Exception {
        for (int i = 0; i < 400; i++) {
            boolean found = false;
            for (IServerTrailEnd end : manager.getServerTrails())
                found |= end.getServerTrailLinkId().equals(id);
            if (found == wanted)
                return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test(timeout = 120000)
    public void aServerTrailBetweenTheNodesIsCreatedListedAndDeleted() throws Exception {
        INetElement other = twoLinkedNodes();
        INodeModel first = NetworkModel.instance().getCmsHostModel();
        IServerTrailsManager here = first.getServerTrailsManager();
        IServerTrailsManager there = other.getNodeModel().getServerTrailsManager();
        // As the network creates it: the source end first (it numbers the trail), then the far end with its id.
        IPoolModel pool = first.getPoolModels().getPoolModel(port(first, 1, 3));
        IHoPathDefModel from = new HoPathDefModel(pool, 1, pool.getAvailablePaths((short) 1)[0].getStartingHo(), (short) 0);
        IServerTrailLinkId id = here.createHoServerTrail(from, from, other.getHostName(), new ServerTrailLinkId(0, 0), "",
                sellatix.cms.idl.ServerTrail.eServerTrailProtection._UNPROTECTED, CircuitSize.SIZE_STS_1.getEnum(), 1);
        assertEquals(first.getNodeId(), id.getNodeId());
        pool = other.getNodeModel().getPoolModels().getPoolModel(port(other.getNodeModel(), 1, 3));
        IHoPathDefModel to = new HoPathDefModel(pool, 1, pool.getAvailablePaths((short) 1)[0].getStartingHo(), (short) 0);
        there.createHoServerTrail(to, to, NeStandInProcess.HOST, id, "", sellatix.cms.idl.ServerTrail.eServerTrailProtection._UNPROTECTED, CircuitSize.SIZE_STS_1.getEnum(), 1);
        assertTrue(listed(here, id, true));
        assertTrue(listed(there, id, true));
        ServerTrailModel trail = ServerTrailsDirector.instance().getTrailModelById(id);
        assertNotNull(trail);
        assertEquals(other.getNodeModel().getName(), trail.getDstNode().getName());

        here.deleteServerTrail(id);
        there.deleteServerTrail(id);
        assertTrue(listed(here, id, false));
        assertTrue(listed(there, id, false));
    }

    @Test(timeout = 120000)
    public void theNetworkHoldsTheLinkBetweenTheTwoNodes() throws Exception {
        second = NeStandInProcess.startSecond();
        INetElement first = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INetLink link = linkFrom(first, OC48_SLOT);
        assertNotNull("no link from the login node's OC48 card", link);
        INetElement other = link.getDst();
        assertEquals(NeStandInProcess.HOST2, other.getHostName());
        for (int i = 0; i < 600 && !other.getNodeModel().isInited(); i++)
            Thread.sleep(100);
        assertTrue(other.getNodeModel().isInited());
        assertEquals(OC48_SLOT, other.getNodeModel().getEntityTable().getEntityModelByIndex(link.getDstEntityIndex()).getSlot());
    }

    /** Clicks the button with the text in the dialog that shows (waits at most 20 s for it). */
    private static void answer(String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            AbstractButton[] b = new AbstractButton[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing() && b[0] == null)
                        b[0] = button(w, text);
            });
            if (b[0] != null) {
                SwingUtilities.invokeLater(b[0]::doClick);
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + text);
    }

    private static AbstractButton button(Component c, String text) {
        if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
            return (AbstractButton) c;
        AbstractButton b = null;
        for (Component k : c instanceof Container ? ((Container) c).getComponents() : new Component[0])
            b = b != null ? b : button(k, text);
        return b;
    }

    /**
     * The network view's controller with its View menu and tool bar: the program's tool kit for the
     * panes, the frame and bars for the main window's parts (there is no main window).
     */
    public static NetworkViewController networkView(JFrame frame) throws Exception {
        Object[] parts = {frame, new JMenuBar(), new JToolBar()};
        IUiToolkit toolkit = (IUiToolkit) Proxy.newProxyInstance(NetworkJobTest.class.getClassLoader(), new Class<?>[] {IUiToolkit.class},
                (p, m, a) -> {
                    if (m.getDeclaringClass() == IGuestPaneFactory.class)
                        return m.invoke(UiToolkit.instance(), a);
                    for (Object o : parts)
                        if (m.getReturnType().isInstance(o) && m.getReturnType() != Object.class)
                            return o;
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        NetworkViewController[] nvc = new NetworkViewController[1];
        SwingUtilities.invokeAndWait(() -> {
            nvc[0] = new NetworkViewController(toolkit) { };
            nvc[0].createViewsMenu(true, true);
            nvc[0].initToolbar(new JToolBar());
        });
        return nvc[0];
    }

    /**
     * Auto Layout in a view that a saved zoom brings back (zoomed out, the canvas's top left corner
     * inside the view, the nodes below it): the laid-out nodes lie in the view's visible rectangle.
     */
    @Test(timeout = 120000)
    public void autoLayoutPutsTheNodesInTheVisibleMap() throws Exception {
        twoLinkedNodes();
        JFrame frame = new JFrame();
        NetworkViewController[] nvc = {networkView(frame)};
        NetworkMap[] map = new NetworkMap[1];
        SwingUtilities.invokeAndWait(() -> {
            map[0] = nvc[0].getNetworkMap();
            frame.add(map[0].getGraphWindow());
            frame.setSize(700, 300);
            frame.setVisible(true);
            map[0].setMapTransformer(MapTransformer.getMapTransformer("0.25,0,0,0.25,200,150"));
        });
        try {
            for (int i = 0; i < 600 && map[0].getMapGraph().getNodes().length < 2; i++)
                Thread.sleep(100);
            SwingUtilities.invokeLater(() -> map[0].actionPerformed(new ActionEvent(map[0], 0, MapToolkit.CMD_AUTO_LAYOUT)));
            answer("OK");
            answer("Yes");
            SwingUtilities.invokeAndWait(() -> {
                Node[] nodes = map[0].getMapGraph().getNodes();
                assertTrue(nodes.length + " nodes", nodes.length >= 2);
                for (Node n : nodes)
                    assertTrue(n + " outside the map", map[0].visibleRect().contains(n.boundingBox(map[0].getTransformer())));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                frame.dispose();
                nvc[0].destroy();
            });
        }
    }
}
