package sellatix.cms.model;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The network element stand-in ne.NeStandIn, run by the tests as a process of its own on this
 * machine with a small settings file. The program asks a node over http://&lt;host&gt;/, so the
 * stand-in takes port 80 of localhost, and any free IIOP port.
 */
final class NeStandInProcess {
    static final String HOST = "localhost";
    static final String USER = "admin";
    static final String PASSWORD = "admin#1";
    static final String NE_TYPE = "15454";
    /** Slot number and card type of the cards in the settings. */
    static final int TCC_SLOT = 7;
    static final int XC_SLOT = 8;
    static final String TCC_CARD = "TCC_CARD";
    static final String XC_CARD = "XC_CARD";

    private final Process process;
    private final File log;

    private NeStandInProcess(Process process, File log) {
        this.process = process;
        this.log = log;
    }

    /** Starts the stand-in and waits (at most 30 s) until it listens. */
    static NeStandInProcess start() throws Exception {
        File settings = File.createTempFile("ne-standin", ".properties");
        settings.deleteOnExit();
        try (Writer w = new FileWriter(settings)) {
            w.write("node.name=" + HOST + "\nne.type=" + NE_TYPE + "\nsw.version=05.00-004A-17.05\nhttp.port=80\niiop.port=0\n"
                    + "user." + USER + "=" + PASSWORD + ",SUPERUSER\n"
                    + "shelf=CHASSIS_454\nbackplane=BACKPLANE_454\n"
                    + "slots=IO_SLOT IO_SLOT IO_SLOT IO_SLOT IO_SLOT IO_SLOT TCC_SLOT XC_SLOT AIC_SLOT\n"
                    + "slot." + TCC_SLOT + "=" + TCC_CARD + "\nslot." + XC_SLOT + "=" + XC_CARD + "\n");
        }
        File log = File.createTempFile("ne-standin", ".log");
        log.deleteOnExit();
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "ne.NeStandIn", settings.getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        NeStandInProcess ne = new NeStandInProcess(p, log);
        for (long end = System.currentTimeMillis() + 30000; !ne.output().contains("listening on"); Thread.sleep(100)) {
            if (!p.isAlive() || System.currentTimeMillis() > end) {
                ne.stop();
                throw new IllegalStateException("the network element stand-in did not start:\n" + ne.output());
            }
        }
        return ne;
    }

    String output() throws IOException {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    void stop() throws InterruptedException {
        process.destroy();
        if (!process.waitFor(10, TimeUnit.SECONDS))
            process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
    }
}
