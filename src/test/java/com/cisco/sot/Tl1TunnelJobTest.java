/*
 * Opens TL1 tunnels through the shared element and covers three cases: opening with the right and
 * a wrong password, cancelling a connect while a local relay socket holds back the element's
 * reply, and keeping an unresolvable stored profile when the address book is saved. The cancel
 * test coordinates three threads with two latches: the relay thread, the event thread running the
 * dialog, and the test thread that fills in the prompt and presses Cancel. @After logs out after
 * each test.
 */
package com.cisco.sot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.cisco.ctc.ui.sot.SoTl1Dialog;

import sellatix.cms.model.NeStandInProcess;
import sellatix.util.Preferences;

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

    /**
     * Builds a profile that uses the element's host for every host field, with the raw encoding,
     * port 0, the standard user and the given password; null gives a profile without a password.
     */
    private static Tl1TunnelAddr profile(String password) throws Exception {
        String host = NeStandInProcess.HOST;
        return new Tl1TunnelAddr(host, host, Tl1TunnelDialog.ENC_RAW, host, 0, NeStandInProcess.USER, password);
    }

    @Test(timeout = 60000)
    public void tunnelOpensWithTheFarEndsAddressFromTheElementsReply() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        // The right password must give an OPEN tunnel whose far-end address is the element's host;
        // the tunnel is closed even if a check fails.
        Tl1Tunnel tunnel = Tl1TunnelFactory.instance().createTl1Tunnel(profile(NeStandInProcess.PASSWORD), 10000, null);
        try {
            assertEquals(Tl1Tunnel.OPEN, tunnel.getState());
            assertEquals(InetAddress.getByName(NeStandInProcess.HOST), tunnel.getPneIp());
        } finally {
            tunnel.close();
        }
        try {
            // A wrong password must make createTl1Tunnel throw an IOException whose message starts
            // with "ACT-USER failed" and contains "DENY"; a returned tunnel fails the test.
            Tl1TunnelFactory.instance().createTl1Tunnel(profile("wrong"), 10000, null);
            fail("a wrong password opened a tunnel");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("ACT-USER failed") && e.getMessage().contains("DENY"));
        }
    }

    /**
     * Open TL1 Connection over a slow link to the gateway, cancelled before the element answers:
     * the dialog gives no tunnel, and the tunnel that opens afterwards does not stay open.
     */
    @Test(timeout = 60000)
    public void aConnectCancelledBeforeTheTunnelOpensLeavesNoTunnelOpen() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        // the link: what it takes in reaches the element's TL1 port only once it is let through
        CountDownLatch through = new CountDownLatch(1);
        // The relay listens on a free port (0), with a backlog of 1, bound to the element's host
        // address, so the tunnel connects to it rather than straight to the element.
        ServerSocket link = new ServerSocket(0, 1, InetAddress.getByName(NeStandInProcess.HOST));
        // The relay thread accepts one connection and connects to the element's default raw TL1
        // port, then waits on the latch before copying bytes both ways. Until the test counts
        // down, nothing reaches the element. Any exception, including accept failing once the
        // server socket is closed in finally, just ends the thread.
        new Thread(() -> {
            try (Socket gne = link.accept();
                 Socket ne = new Socket(NeStandInProcess.HOST, Tl1TunnelDialog.getDefaultPort(Tl1TunnelDialog.ENC_RAW))) {
                through.await();
                new Thread(() -> pipe(gne, ne)).start();
                pipe(ne, gne);
            } catch (Exception e) {
                // the link is gone
            }
        }).start();
        String host = NeStandInProcess.HOST;
        // The profile points at the relay's port and carries no user or password, and the test
        // then waits for the login prompt window.
        Tl1TunnelAddr addr = new Tl1TunnelAddr(host, host, Tl1TunnelDialog.ENC_RAW, host, link.getLocalPort(), null, null);
        Tl1Tunnel[] given = {null};
        CountDownLatch answered = new CountDownLatch(1);
        // invokeLater keeps the test thread free to find and drive the windows while getTl1Tunnel
        // runs on the event thread; the answered latch marks its return.
        SwingUtilities.invokeLater(() -> {
            given[0] = new SoTl1Dialog(null).getTl1Tunnel(addr);
            answered.countDown();
        });
        try {
            // the gateway's login prompt, answered
            Tl1TunnelUidPid prompt = (Tl1TunnelUidPid) showing(Tl1TunnelUidPid.class);
            // Takes the first two text fields in depth-first order as user and password, then
            // fires the password field's action to submit them. This depends on the prompt's
            // component order.
            SwingUtilities.invokeAndWait(() -> {
                java.util.List<JTextField> fields = new java.util.ArrayList<>();
                texts(prompt, fields);
                fields.get(0).setText(NeStandInProcess.USER);
                fields.get(1).setText(NeStandInProcess.PASSWORD);
                fields.get(1).postActionEvent();
            });
            SoTl1Dialog connecting = (SoTl1Dialog) showing(SoTl1Dialog.class);
            // Cancel is pressed while the relay still holds everything back, so the element cannot
            // have answered yet.
            SwingUtilities.invokeAndWait(() -> cancel(connecting));
            answered.await();
            assertNull(given[0]);
            // Only after getTl1Tunnel has returned null is the relay let through, so the element's
            // reply arrives after the cancel.
            through.countDown();
            // Joins every live thread named "TL1 Tunnel Opener" so that the late opening has
            // finished before the factory is asked; with no such thread the loop does nothing.
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t.getName().equals("TL1 Tunnel Opener"))
                    t.join();
            Tl1Tunnel left = Tl1TunnelFactory.instance().getTunnel(addr);
            // Either the factory holds no tunnel for the profile or the one it holds is CLOSED;
            // any other state fails.
            assertTrue(left == null || left.getState() == Tl1Tunnel.CLOSED);
        } finally {
            // Counting down again has no effect once the latch is at zero, but it frees the relay
            // if the test failed earlier. Closing the server socket ends a relay still waiting in
            // accept, and any tunnel the factory still holds is closed.
            through.countDown();
            link.close();
            Tl1Tunnel left = Tl1TunnelFactory.instance().getTunnel(addr);
            if (left != null)
                left.close();
        }
    }

    /** A stored profile whose gateway does not resolve at the start is still stored after a save. */
    @Test(timeout = 60000)
    public void aProfileWhoseGatewayDoesNotResolveIsKeptWhenTheBookIsSaved() throws Exception {
        Preferences prefs = Preferences.instance();
        // The current "tunnels" array of the "ctc.sotl1" preferences is kept so that finally can
        // put it back.
        String[] old = prefs.getPropertyArray("ctc.sotl1", "tunnels", null);
        // A stored entry in the preference's pipe-separated form; its host is in the reserved
        // .invalid domain, so it never resolves.
        String down = "gne-down.invalid|FAR1|0|3083|";
        prefs.setPropertyArray("ctc.sotl1", "tunnels", new String[] {down});
        Field book = Tl1TunnelAddrBook.class.getDeclaredField("instance");
        book.setAccessible(true);
        // Clearing the static instance field through reflection means instance() will not return
        // the book already held but one read from the preferences set just above.
        book.set(null, null);   // the book as read at the start
        try {
            Tl1TunnelAddrBook.instance().setMruTunnel(profile(null));
            // After the save, the new most-recently-used profile must come first, followed by the
            // unresolvable entry, still kept.
            assertEquals(Arrays.asList(profile(null).toPreference(), down),
                    Arrays.asList(prefs.getPropertyArray("ctc.sotl1", "tunnels", null)));
        } finally {
            // The field is cleared again, and the old array is written back and stored, so later
            // tests and runs see the preferences as they were.
            book.set(null, null);
            prefs.setPropertyArray("ctc.sotl1", "tunnels", old);
            prefs.store();
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            // Copies one direction until the source ends; an IOException, as when either socket
            // closes, just ends the copy.
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the link is gone
        }
    }

    /** The window of the type, once it shows. */
    private static Window showing(Class<? extends Window> type) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart (about 10 s), and returns the first showing window
        // of the type; otherwise it throws AssertionError naming the type.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return w;
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " did not show");
    }

    /**
     * Collects text fields depth first in component order; the children of a text field are not
     * searched.
     */
    private static void texts(java.awt.Container c, java.util.List<JTextField> found) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JTextField)
                found.add((JTextField) k);
            else if (k instanceof java.awt.Container)
                texts((java.awt.Container) k, found);
        }
    }

    /** Presses the Cancel button of the window. */
    private static void cancel(java.awt.Container c) {
        // Clicks every button labelled exactly "Cancel" anywhere in the tree, descending into
        // containers that are not such buttons; the test calls it on the event thread.
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof AbstractButton && "Cancel".equals(((AbstractButton) k).getText()))
                ((AbstractButton) k).doClick();
            else if (k instanceof java.awt.Container)
                cancel((java.awt.Container) k);
        }
    }
}
