package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.util.InetUtil;
import sellatix.util.orb.OngORB;

/**
 * Node provisioning against the network element (the stand-in), through the models the
 * Provisioning panes use after one login: a General value and a static route applied and read
 * again from the element, and users administered as the Security > Users pane does. Each test
 * undoes its change.
 */
public class NodeProvisioningJobTest {
    private static NodeModel node;

    @BeforeClass
    public static void login() throws Exception {
        NeStandInProcess.shared();
        OngORB.init(new String[0], new Properties());
        node = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD)
                .getNodeModel();
    }

    /** Logs out, as LoginJobTest does: the login node is dropped. */
    @AfterClass
    public static void dropLoginNode() {
        INodeModel host = NetworkModel.instance().getCmsHostModel();
        if (host instanceof NodeModel)
            ((NodeModel) host).setEnabled(false);
        NetworkModel.instance().destroyCmsHost();
    }

    /** The node's delegate, as the panes take it from their node model. */
    private static NodeModelDelegate delegate(NodeModel node) {
        return (NodeModelDelegate) node.getDelegate();
    }

    /** Provisioning > General: Apply writes the contact, and Refresh reads it from the element again. */
    @Test(timeout = 60000)
    public void generalContactIsKeptOnTheElement() throws Exception {
        NodeModelDelegate general = delegate(node);
        String before = general.getContact();
        general.setContact("Night shift, ext. 42");
        try {
            assertEquals("Night shift, ext. 42", general.getContact());
        } finally {
            general.setContact(before);
        }
        assertEquals(before, general.getContact());
    }

    private static IStaticRoute route(String destination) {
        for (IStaticRoute r : node.getOspfStaticRoutes())
            if (InetUtil.makeDottedString(r.getIpAddress()).equals(destination))
                return r;
        return null;
    }

    /** Network > Static Routing: Create... adds a route to the element, Delete removes it. */
    @Test(timeout = 60000)
    public void staticRouteIsCreatedKeptAndDeleted() throws Exception {
        IIpAddr destination = InetUtil.makeIpAddr("127.9.0.0");
        node.setOspfStaticRoute(new StaticRoute(destination, (short) 16, InetUtil.makeIpAddr("127.0.0.254"), (short) 3));
        try {
            IStaticRoute kept = route("127.9.0.0");
            assertNotNull(kept);
            assertEquals(16, kept.getNetMaskPrefixLength());
            assertEquals("127.0.0.254", InetUtil.makeDottedString(kept.getNextHop()));
        } finally {
            node.deleteOspfStaticRoute(destination);
        }
        assertNull(route("127.9.0.0"));
    }

    /** The user of that name as the Users table lists it, once the element's change has reached the model. */
    private static IUserInfoModel user(List<NodeModel> nodes, String name, boolean listed) throws InterruptedException {
        for (int i = 0;; i++) {
            IUserInfoModel found = null;
            for (IUserInfoModel u : NetSecurityModel.instance().getUsers(nodes))
                if (u.getName().equals(name))
                    found = u;
            if ((found != null) == listed || i == 100)
                return found;
            Thread.sleep(100);
        }
    }

    /** Security > Users: Create..., Edit... (a new password) and Delete... on the element. */
    @Test(timeout = 60000)
    public void userIsCreatedGivenANewPasswordAndDeleted() throws Exception {
        List<NodeModel> nodes = Collections.singletonList(node);
        NetSecurityModel security = NetSecurityModel.instance();
        Map created = security.createUser("nightop", "night#1", SecurityLevel._PROVISIONING, nodes);
        try {
            assertFalse(String.valueOf(created), NetSecurityModel.hasFailures(created));
            assertEquals(SecurityLevel._PROVISIONING, user(nodes, "nightop", true).getPermissionLevel());
            assertFalse(NetSecurityModel.hasFailures(security.setUserPassword("nightop", "night#2", nodes)));
            // The element takes the new password, not the old one, to change it again.
            assertTrue(NetSecurityModel.hasFailures(security.changePassword("nightop", "night#1", "night#3", nodes)));
            assertFalse(NetSecurityModel.hasFailures(security.changePassword("nightop", "night#2", "night#3", nodes)));
        } finally {
            assertFalse(NetSecurityModel.hasFailures(security.deleteUser("nightop", false, nodes)));
        }
        assertNull(user(nodes, "nightop", false));
    }

    /** The managers and checks the Provisioning panes rest on: they answer once the node is logged in. */
    @Test(timeout = 60000)
    public void provisioningPanesFindTheirManagersAndTables() throws Exception {
        NodeModelDelegate general = delegate(node);
        assertTrue("no upgrade runs, so Network > General may apply", general.isResetAllowed());
        DefaultsManager defaults = general.getDefaultsManager();
        assertTrue(defaults.isInited());
        assertNotNull(defaults.getNeDefaultsModel());
        assertNotNull(general.getANSManager().getNeANSModel());
        assertEquals(ElementDefaults.getAttributeMap(general).getAttributeArray("declareSdBerLevel").length,
                ElementDefaults.getAttributeMap(general).getAttributeArray("SYSTEM.declareSdBerLevel").length);
    }
}
