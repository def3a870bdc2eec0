package sellatix.cms.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.orb.OngORB;
import sellatix.version.NetworkVersionMonitor;

/**
 * The network element stand-in ne.NeStandIn, run by the tests as a process of its own on this
 * machine with a copy of a shipped settings file (stubs/ne/) whose node name is the test's host.
 * The program asks a node over http://&lt;host&gt;/, so the stand-in takes port 80 of that address,
 * and any free IIOP port. The host is localhost unless -Dne.host names another loopback address
 * (so that several test runs can go side by side).
 */
public final class NeStandInProcess {
    public static final String HOST = System.getProperty("ne.host", "localhost");
    /** A second loopback address, for a second stand-in: -Dne.host2 if set, else 127.0.0.2. */
    public static final String HOST2 = System.getProperty("ne.host2", "").isEmpty() ? "127.0.0.2" : System.getProperty("ne.host2");
    public static final String SETTINGS = "stubs/ne/ne.properties";
    /** The second node's settings, and the setting of each that names the other as its DCC neighbour. */
    public static final String SETTINGS2 = "stubs/ne/ne2.properties";
    public static final String NEIGHBOUR = "attr.network.dcc.1.neighbour";
    /** The setting that names the other node as the neighbour over the second OC48 card (a BLSR's second span). */
    public static final String NEIGHBOUR2 = "attr.network.dcc.3.neighbour";
    /** The settings of the two provisionable patchcords, which end at the other node. */
    public static final String VLINK1 = "attr.vlink.1";
    public static final String VLINK2 = "attr.vlink.2";
    public static final String USER = "admin";
    public static final String PASSWORD = "admin#1";
    public static final String NE_TYPE = "15454";
    /** Slot number and card type of cards in the shipped settings. */
    public static final int TCC_SLOT = 7;
    public static final int XC_SLOT = 8;
    public static final String TCC_CARD = "TCC_CARD";
    public static final String XC_CARD = "XC_CARD";

    private static NeStandInProcess shared;

    private final Process process;
    private final File log;

    private NeStandInProcess(Process process, File log) {
        this.process = process;
        this.log = log;
    }

    /**
     * The stand-in with the shipped settings on HOST, started once for all the tests of this JVM
     * and stopped when it exits, and the program's ORB; a test that changes the element undoes its
     * change.
     */
    public static synchronized NeStandInProcess shared() throws Exception {
        if (shared == null) {
            OngORB.init(new String[0], new Properties());
            shared = start();
            final NeStandInProcess ne = shared;
            // The next test class's JVM takes the same address: the stand-in is gone before this one exits.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    ne.process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that waitFor cleared.
                    Thread.currentThread().interrupt();
                }
            }));
        }
        return shared;
    }

    /** Starts the stand-in with the shipped settings on HOST, its DCC neighbour on HOST2. */
    public static NeStandInProcess start() throws Exception {
        // Both DCC neighbours and both patchcords point at HOST2, which is where startSecond puts
        // the other node.
        return start(SETTINGS, HOST, NEIGHBOUR + "=" + HOST2, NEIGHBOUR2 + "=" + HOST2, VLINK1 + "=1/3 " + HOST2 + " 1",
                VLINK2 + "=1/4 " + HOST2 + " 2");
    }

    /**
     * Starts the second stand-in (ne2.properties) on HOST2, its DCC neighbour on HOST; first drops
     * the second node that an earlier login's server-trail discovery added while it was down.
     */
    public static NeStandInProcess startSecond() throws Exception {
        // The drop runs before the start, so the stale element is gone before the new node can be
        // discovered.
        drop(Network.instance().findNetElemByIp(HOST2));
        return start(SETTINGS2, HOST2, NEIGHBOUR + "=" + HOST, NEIGHBOUR2 + "=" + HOST, VLINK1 + "=1/3 " + HOST + " 1",
                VLINK2 + "=1/4 " + HOST + " 2");
    }

    /**
     * Starts the stand-in with a copy of the given settings file whose node name is the given host
     * (other settings replaced by "key=value" overrides), and waits (at most 30 s) until it listens.
     */
    public static NeStandInProcess start(String settingsFile, String host, String... overrides) throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(settingsFile)) {
            p.load(in);
        }
        // Set before the overrides, so an override of node.name would still win.
        p.setProperty("node.name", host);
        // Splits at the first '=' only, so a value may itself contain '='. An override with no '='
        // throws StringIndexOutOfBoundsException.
        for (String o : overrides)
            p.setProperty(o.substring(0, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
        File settings = File.createTempFile("ne-standin", ".properties");
        settings.deleteOnExit();
        try (OutputStream out = new FileOutputStream(settings)) {
            p.store(out, null);
        }
        File log = File.createTempFile("ne-standin", ".log");
        log.deleteOnExit();
        Process proc = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "ne.NeStandIn", settings.getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        NeStandInProcess ne = new NeStandInProcess(proc, log);
        // Polls the log every 100 ms for "listening on". A process that dies or a 30 s wait is
        // stopped and reported with its output.
        for (long end = System.currentTimeMillis() + 30000; !ne.output().contains("listening on"); Thread.sleep(100)) {
            if (!proc.isAlive() || System.currentTimeMillis() > end) {
                ne.stop();
                throw new IllegalStateException("the network element stand-in did not start:\n" + ne.output());
            }
        }
        return ne;
    }

    /**
     * The steps of CtcApplication.run() up to the topology: the node's element added, enabled and
     * initialised, its topology created; a failure is thrown, as run() records it.
     */
    public static INetElement login(String host, String user, String password) throws Exception {
        NetworkVersionMonitor.instance().initialize();
        NetworkModel.instance().setExcludeDyn(false);
        // Blocking, so the node model exists once the call returns.
        INetElement netEle = NetworkModel.instance().addNetElementBlocking(host, user, password, false);
        NodeModel node = (NodeModel) netEle.getNodeModel();
        if (!node.isEnabled())
            node.setEnabled(true);
        node.firstInit();
        // firstInit() records a failure instead of throwing it. It is thrown here before
        // createTopology, so a refused login builds no topology.
        Exception failure = node.getInitFailureException();
        if (failure != null)
            throw failure;
        Network.instance().createTopology(netEle);
        return netEle;
    }

    /** Drops the second node and its links and stops its stand-in (if started), then logs out. */
    public static void dropSecondAndLogout(NeStandInProcess second) throws InterruptedException {
        drop(Network.instance().findNetElemByIp(HOST2));
        if (second != null)
            second.stop();
        logout();
    }

    /**
     * Drops the login node, as a logout does, so that each login starts afresh: with its links
     * (which would keep its element, and so its topology, in the network) and its element.
     */
    public static void logout() {
        INodeModel host = NetworkModel.instance().getCmsHostModel();
        // Only a NodeModel can be disabled; the element is still dropped either way.
        if (host instanceof NodeModel)
            ((NodeModel) host).setEnabled(false);
        drop(host == null ? null : Network.instance().findNetElemByIp(host.getHostName()));
        // Destroyed after the drop, which looked up the element by the host's name.
        NetworkModel.instance().destroyCmsHost();
    }

    /**
     * Deletes an element (if any) with its links and waits (at most 10 s) until it has left the
     * network's tables, which it does later, on its node's disposal: a next login of the same node
     * would otherwise find it still there and lose its own.
     */
    static void drop(INetElement element) {
        if (element == null)
            return;
        Network.instance().deleteNetElementAndConnectedNetLinks(element);
        // An identity check with 100 tries of 100 ms, 10 s in all. An interrupt ends the wait
        // early, and the call returns normally.
        for (int i = 0; i < 100 && Network.instance().findNetElem(element.getNodeId()) == element; i++)
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
    }

    public String output() throws IOException {
        // Reads the whole log on each call, so the start loop always sees the latest output.
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    public void stop() throws InterruptedException {
        // Asks the process to end first and forces it only after 10 s.
        process.destroy();
        if (!process.waitFor(10, TimeUnit.SECONDS))
            process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
    }
}
