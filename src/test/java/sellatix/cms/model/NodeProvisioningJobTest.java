package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.IDefaultsNode;
import sellatix.cms.model.nedefaults.NeDefaultsModel;
import sellatix.util.InetUtil;

/**
 * Node provisioning against the network element (the stand-in), through the models the
 * Provisioning panes use after a login: a General value and a static route applied and read
 * again from the element, and users administered as the Security > Users pane does. Each test
 * undoes its change.
 */
public class NodeProvisioningJobTest {
    private NodeModel node;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @Before
    public void login() throws Exception {
        node = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD)
                .getNodeModel();
    }

    /** Each login starts afresh, as after a logout: the login node is dropped. */
    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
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

    private IStaticRoute route(String destination) {
        for (IStaticRoute r : node.getOspfStaticRoutes())
            if (InetUtil.makeDottedString(r.getIpAddress()).equals(destination))
                return r;
        return null;
    }

    /** Network > Static Routing: Create... adds a route to the element, Delete removes it. */
    @Test(timeout = 60000)
    public void staticRouteIsCreatedKeptAndDeleted() throws Exception {
        IIpAddr destination = InetUtil.makeIpAddr("127.9.0.0");
        // The Static Routing pane repopulates when the node model tells its observers of a change.
        java.util.concurrent.CountDownLatch told = new java.util.concurrent.CountDownLatch(1);
        delegate(node).addObserver((java.util.Observer) (o, arg) -> {
            if (ModelUpdateType.CHANGED.equals(arg))
                told.countDown();
        });
        node.setOspfStaticRoute(new StaticRoute(destination, (short) 16, InetUtil.makeIpAddr("127.0.0.254"), (short) 3));
        try {
            assertTrue("the node's observers hear of the new route",
                    told.await(10, java.util.concurrent.TimeUnit.SECONDS));
            IStaticRoute kept = route("127.9.0.0");
            assertNotNull(kept);
            assertEquals(16, kept.getNetMaskPrefixLength());
            assertEquals("127.0.0.254", InetUtil.makeDottedString(kept.getNextHop()));
        } finally {
            node.deleteOspfStaticRoute(destination);
        }
        assertNull(route("127.9.0.0"));
    }

    /** Provisionable Patchcords: two patchcords that differ only in their local port are ordered one way round. */
    @Test(timeout = 60000)
    public void patchcordsOnTwoPortsAreOrderedOneWayRound() throws Exception {
        IVirtualLinkModel[] links = node.getVirtualLinksManager().getVirtualLinks();
        IVirtualLinkModel a = new VirtualLinkModel((short) 5, links[0].getOrigNode(), links[0].getOrigEntity(), (short) 5,
                links[0].getTermNode(), null);
        IVirtualLinkModel b = new VirtualLinkModel((short) 5, links[0].getOrigNode(), links[1].getOrigEntity(), (short) 5,
                links[0].getTermNode(), null);
        assertTrue(a.compareTo(b) != 0);
        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
    }

    /** Static Routing > Edit...: a default route keeps its own next hop, not the node's default router. */
    @Test(timeout = 60000)
    public void anEditedDefaultRouteKeepsItsNextHop() throws Exception {
        sellatix.cms.ui.shelf.StaticRouteEditPane pane = new sellatix.cms.ui.shelf.StaticRouteEditPane("StaticRouteEditPane");
        pane.setNodeModel(node);
        pane.setStaticRoute(new StaticRoute(InetUtil.makeIpAddr("0.0.0.0"), (short) 0, InetUtil.makeIpAddr("127.0.0.253"), (short) 3));
        assertTrue(pane.onValidate());
        assertEquals("127.0.0.253", InetUtil.makeDottedString(pane.getStaticRoute().getNextHop()));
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

    /** The element of the defaults tree at that path, e.g. "NODE.circuits.State". */
    private static IDefaultsElement element(IDefaultsNode root, String path) {
        IDefaultsNode n = root;
        for (String part : path.split("\\."))
            n = n.getChild(part);
        return (IDefaultsElement) n;
    }

    /** Defaults: the tree shows the element's defaults, and Apply keeps a changed one on the element. */
    @Test(timeout = 120000)
    public void defaultIsShownAndKeptOnTheElement() throws Exception {
        DefaultsManager defaults = delegate(node).getDefaultsManager();
        IDefaultsNode root = defaults.getDefaultsTree(null);
        IDefaultsElement state = element(root, "NODE.circuits.State");
        String before = state.getValue();
        String other = null;
        for (Object v : state.getValidEnumValues())
            if (!((Attribute) v).getKey().equals(before))
                other = ((Attribute) v).getKey();
        state.setValue(other);
        defaults.applyToNode(root);
        root = defaults.getDefaultsTree(null);
        state = element(root, "NODE.circuits.State");
        try {
            assertEquals(other, state.getValue());
        } finally {
            state.setValue(before);
            defaults.applyToNode(root);
        }
    }

    /**
     * Defaults of an SDH node: the whole tree loads, and its BITS take the E1 coding that the
     * element reports (the SDH tables, not the SONET ones).
     */
    @Test(timeout = 120000)
    public void sdhNodeDefaultsShowItsE1Bits() throws Exception {
        NeStandInProcess.logout();
        NeStandInProcess sdh = NeStandInProcess.start("stubs/ne/ne15454SDH.properties", NeStandInProcess.HOST2,
                NeStandInProcess.NEIGHBOUR + "=", NeStandInProcess.NEIGHBOUR2 + "=");
        try {
            NodeModel sdhNode = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                    NeStandInProcess.PASSWORD).getNodeModel();
            IDefaultsNode root = delegate(sdhNode).getDefaultsManager().getDefaultsTree(null);
            assertEquals("HDB3", element(root, "NODE.timing.bits-1.Coding").getValue());
        } finally {
            NeStandInProcess.dropSecondAndLogout(sdh);
        }
    }

    /** Defaults > EC1: a one-day FC threshold takes a day's count above the 15-minute bound (72). */
    @Test(timeout = 120000)
    public void aOneDayThresholdTakesADaysCount() throws Exception {
        IDefaultsElement fc = element(delegate(node).getDefaultsManager().getDefaultsTree(null),
                "EC1.pmthresholds.line.farend.1day.FC");
        fc.setValue("100");
        assertEquals("100", fc.getValue());
    }

    /** Optics thresholds of a card's line: read and set without the port, they are those of the line's port. */
    @Test(timeout = 60000)
    public void opticsThresholdsOfACardsLineAreThoseOfItsPort() throws Exception {
        NeDefaultsModel defaults = delegate(node).getDefaultsManager().getNeDefaultsModel();
        eEqType card = eEqType.TXP_MR_10G_LINE_CARD;
        sLaserThresholds alarm = defaults.getDefOpticsThr(card, eDwdmLineType.DWDM_TRUNK, eIntervalType.INTERVAL_15_MIN);
        defaults.setDefOpticsAlmThr(card, eDwdmLineType.DWDM_TRUNK, alarm);
        assertEquals(alarm.txPower.high,
                defaults.getDefOpticsAlmThr(card, eEqType.DWDM_TRUNK_PORT, eDwdmLineType.DWDM_TRUNK).txPower.high);
    }

    /** Maintenance > DWDM > ANS: a file of the node's ANS defaults, as Export writes it, is taken back by Import. */
    @Test(timeout = 60000)
    public void exportedAnsDefaultsAreImportedAgain() throws Exception {
        sellatix.cms.model.ANS.ANSManager ans = delegate(node).getANSManager();
        java.io.File file = java.io.File.createTempFile("ans", ".properties");
        try {
            assertTrue(ans.exportDefaults(file.getPath()));
            assertTrue(ans.importDefaults(file.getPath(), null));
        } finally {
            file.delete();
        }
    }

    /** ANS import: a misspelt key ("t" for "tx") is left out, and the rest of the file is still imported. */
    @Test(timeout = 60000)
    public void ansImportLeavesOutAMisspeltKey() throws Exception {
        java.io.File file = java.io.File.createTempFile("ans", ".properties");
        try {
            java.nio.file.Files.write(file.toPath(), "dwdm.version=2.0\ndwdm.t.power.DropB1E=-5\n".getBytes("ISO-8859-1"));
            assertTrue(delegate(node).getANSManager().importDefaults(file.getPath()));
        } finally {
            file.delete();
        }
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

    /**
     * Provisioning > General: a listed zone without daylight saving, its DST turned off and on again
     * as the node's zone names say, is on again.
     */
    @Test(timeout = 60000)
    public void aZoneWithoutDaylightSavingHasItsDstTurnedOffAndOnAgain() {
        CtcTimeZone tokyo = delegate(node).getCtcTimeZoneFactory().getCtcTimeZoneFromID("Asia/Tokyo");
        tokyo.DisableDST(true);
        tokyo.DisableDST(false);
        assertFalse(tokyo.isDSTDisabled());
    }

    /** Provisioning > General: a zone with its DST turned off is not the same zone as with DST on. */
    @Test(timeout = 60000)
    public void aZoneWithItsDstTurnedOffIsNotTheZoneWithDst() {
        CtcTimeZone withDst = delegate(node).getCtcTimeZoneFactory().getCtcTimeZoneFromID("America/Los_Angeles");
        CtcTimeZone withoutDst = new CtcTimeZoneFactory().getCtcTimeZoneFromID("America/Los_Angeles");
        withoutDst.DisableDST(true);
        assertFalse(withDst.equals(withoutDst));
    }

    /** The node's DCC OSPF area, which the network view reads for a node of one area, is its DCCs' area. */
    @Test(timeout = 60000)
    public void theDccOspfAreaIsThatOfTheNodesDccs() throws Exception {
        OspfLanConfigModel ospf = (OspfLanConfigModel) node.getOspfLanConfigModel();
        assertEquals(InetUtil.makeDottedString(ospf.getDccOspfAreaIdArray()[0].getAreaId()),
                InetUtil.makeDottedString(ospf.getDccOspfAreaId()));
    }

    /** The node's DCC OSPF area set as one address is then the area of each of its DCCs. */
    @Test(timeout = 60000)
    public void aDccOspfAreaSetAsOneAddressIsThatOfEachDcc() throws Exception {
        OspfLanConfigModel ospf = (OspfLanConfigModel) node.getOspfLanConfigModel();
        IDccOspfArea[] before = ospf.getDccOspfAreaIdArray();
        ospf.setDccOspfAreaId(InetUtil.makeIpAddr("0.0.0.7"));
        try {
            for (IDccOspfArea area : ospf.getDccOspfAreaIdArray())
                assertEquals("0.0.0.7", InetUtil.makeDottedString(area.getAreaId()));
        } finally {
            ospf.setDccOspfAreaId(before);
        }
    }

    /** Defaults of an SDH node > TXP-MR-10G: a client's ALS recovery pulse interval takes 60 s, as the trunk's does. */
    @Test(timeout = 120000)
    public void sdhTxpClientAlsPulseIntervalTakesSixtySeconds() throws Exception {
        NeStandInProcess.logout();
        NeStandInProcess sdh = NeStandInProcess.start("stubs/ne/ne15454SDH.properties", NeStandInProcess.HOST2,
                NeStandInProcess.NEIGHBOUR + "=", NeStandInProcess.NEIGHBOUR2 + "=");
        try {
            NodeModel sdhNode = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                    NeStandInProcess.PASSWORD).getNodeModel();
            IDefaultsElement interval = element(delegate(sdhNode).getDefaultsManager().getDefaultsTree(null),
                    "TXP-MR-10G.config.client.AlsRecoveryPulseInterval");
            interval.setValue("60");
            assertEquals("60", interval.getValue());
        } finally {
            NeStandInProcess.dropSecondAndLogout(sdh);
        }
    }
}
