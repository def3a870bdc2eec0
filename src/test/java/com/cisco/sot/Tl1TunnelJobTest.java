package com.cisco.sot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.NeStandInProcess;

/**
 * A TL1 tunnel through the element as its gateway: the TL1 session logs in and reads the far end's
 * address from the element's RTRV-NE-GEN reply; a wrong password is denied.
 */
public class Tl1TunnelJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    private static Tl1TunnelAddr profile(String password) throws Exception {
        String host = NeStandInProcess.HOST;
        // The host serves as both the gateway and the far end, so the far end's address read back
        // must be the host's own.
        return new Tl1TunnelAddr(host, host, Tl1TunnelDialog.ENC_RAW, host, 0, NeStandInProcess.USER, password);
    }

    @Test(timeout = 60000)
    public void tunnelOpensWithTheFarEndsAddressFromTheElementsReply() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        Tl1Tunnel tunnel = Tl1TunnelFactory.instance().createTl1Tunnel(profile(NeStandInProcess.PASSWORD), 10000, null);
        try {
            assertEquals(Tl1Tunnel.OPEN, tunnel.getState());
            // Compared as InetAddress, so a host name and its numeric form still match.
            assertEquals(InetAddress.getByName(NeStandInProcess.HOST), tunnel.getPneIp());
        } finally {
            // Closed before the second attempt, so the refused attempt runs with no tunnel open.
            tunnel.close();
        }
        try {
            Tl1TunnelFactory.instance().createTl1Tunnel(profile("wrong"), 10000, null);
            fail("a wrong password opened a tunnel");
        } catch (IOException e) {
            // A refusal comes back as an IOException whose message carries the failed ACT-USER and
            // the element's DENY reply.
            assertTrue(e.getMessage(), e.getMessage().startsWith("ACT-USER failed") && e.getMessage().contains("DENY"));
        }
    }
}
