package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;

/**
 * The network view's link discovery when the login node's first OSPF area has no neighbour. It is a
 * class of its own, so that it runs in a JVM of its own: the program logs in once per run, and the
 * elements and topologies that earlier logins and logouts in the same JVM leave can take its links.
 */
public class NetworkOspfAreaJobTest {
    private NeStandInProcess second;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropNodes() throws Exception {
        NeStandInProcess.dropSecondAndLogout(second);
    }

    /**
     * Two nodes whose first OSPF area, the backbone, holds only a DCC without a neighbour, and whose
     * DCCs to each other are in area 0.0.0.1 (the login node with the second stand-in's settings on
     * HOST2, the other with the shipped ones on a third address): the network still gets the link
     * of that later area.
     */
    @Test(timeout = 120000)
    public void theLinkOfALaterOspfAreaIsFoundWhenTheFirstHasNoNeighbour() throws Exception {
        String host3 = NeStandInProcess.HOST2.substring(0, NeStandInProcess.HOST2.lastIndexOf('.') + 1) + "3";
        String[] area1 = {"attr.network.dcc.1=17/1 SDCC 0.0.0.1", "attr.network.dcc.3=16/1 SDCC 0.0.0.1"};
        NeStandInProcess third = NeStandInProcess.start(NeStandInProcess.SETTINGS, host3, "node.id=4",
                "attr.node.macAddress=00-0e-00-00-00-04", NeStandInProcess.NEIGHBOUR + "=" + NeStandInProcess.HOST2,
                NeStandInProcess.NEIGHBOUR2 + "=" + NeStandInProcess.HOST2, NeStandInProcess.VLINK1 + "=1/3 " + NeStandInProcess.HOST2 + " 1",
                NeStandInProcess.VLINK2 + "=1/4 " + NeStandInProcess.HOST2 + " 2", area1[0], area1[1]);
        try {
            // Kept in the field so that the @After step drops it even when an assertion fails.
            second = NeStandInProcess.start(NeStandInProcess.SETTINGS2, NeStandInProcess.HOST2, NeStandInProcess.NEIGHBOUR + "=" + host3,
                    NeStandInProcess.NEIGHBOUR2 + "=" + host3, "attr.network.dcc.1.farEnd=4 17/1", "attr.network.dcc.3.farEnd=4 16/1",
                    NeStandInProcess.VLINK1 + "=1/3 " + host3 + " 1", NeStandInProcess.VLINK2 + "=1/4 " + host3 + " 2", area1[0], area1[1]);
            INetElement login = NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
            INetLink link = NetworkJobTest.linkFrom(login, NetworkJobTest.OC48_SLOT);
            assertNotNull("no link from the login node's OC48 card", link);
            assertEquals(host3, link.getDst().getHostName());
        } finally {
            // Both nodes leave the network before their stand-ins stop: the login node's OSPF would
            // otherwise bring the third node back, and a node whose stand-in has stopped is
            // deleted only after the ORB's minute of connection retries, call by call.
            for (String host : new String[] {host3, NeStandInProcess.HOST2})
                NeStandInProcess.drop(Network.instance().findNetElemByIp(host));
            // second stays null when its start throws; the third node is stopped either way.
            if (second != null)
                second.stop();
            third.stop();
        }
    }
}
