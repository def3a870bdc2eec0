package sellatix.util.orb;

import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;

/**
 * The program's ORB (the glassfish ORB), set up once from the program's arguments and
 * properties. The IIOP listener port is the preference ong.orb/iioplistenerport (0 or absent:
 * any free port); the host that the program's own IORs name may be set with the ORB's
 * com.sun.corba.ee.ORBServerHost property.
 */
public final class OngORB extends AbstractORB {
    private static final SDebug db = new SDebug("OngORB");
    private static final String ORB_CLASS = "com.sun.corba.ee.impl.orb.ORBImpl";
    private static final String SERVER_PORT = "com.sun.corba.ee.ORBServerPort";

    private static OngORB instance;

    private final ORB orb;
    /**
     * The port from the preference, or 0. A port given in props is not seen here.
     */
    private final int port;

    private OngORB(ORB orb, int port) {
        this.orb = orb;
        this.port = port;
    }

    /**
     * Initialises the ORB unless it is initialised already. The ORB also reads the system
     * properties; the given properties win over the listener port preference.
     */
    public static synchronized void init(String[] args, Properties props) {
        // A second call ignores its arguments.
        if (instance != null)
            return;
        // The glassfish management layer fails on JDK 17 unless told to skip this check.
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties p = new Properties();
        p.setProperty("org.omg.CORBA.ORBClass", ORB_CLASS);
        // IIOP 1.0 profiles carry no tagged components, which the program's IOR classes read.
        p.setProperty("com.sun.corba.ee.giop.ORBGIOPVersion", "1.0");
        int port = Preferences.instance().getInt("ong.orb", "iioplistenerport", 0);
        // Zero or a negative value leaves the choice of port to the ORB.
        if (port > 0)
            p.setProperty(SERVER_PORT, String.valueOf(port));
        // Added after the defaults, so props override the ORB class, the GIOP version and the
        // port.
        p.putAll(props);
        ORB orb = ORB.init(args, p);
        if (db.on())
            db.println("ORB " + orb + " initialised, listener port " + port);
        // Set last, so if ORB.init throws, init can be called again.
        instance = new OngORB(orb, port);
    }

    /** The ORB; OngORB.init must have run. */
    public static synchronized OngORB instance() {
        if (instance == null)
            throw new IllegalStateException("OngORB.init has not run");
        return instance;
    }

    public String object_to_string(org.omg.CORBA.Object obj) {
        return orb.object_to_string(obj);
    }

    public org.omg.CORBA.Object string_to_object(String ior) {
        return orb.string_to_object(ior);
    }

    public org.omg.CORBA.Object resolve_initial_references(String name) throws InvalidName {
        return orb.resolve_initial_references(name);
    }

    /** Shuts the ORB down; a later init makes a new one. */
    public void shutdown(boolean waitForCompletion) {
        synchronized (OngORB.class) {
            // Clears the instance only when it is this ORB.
            if (instance == this)
                instance = null;
        }
        // Outside the lock, so a shutdown that waits does not hold up init or instance.
        orb.shutdown(waitForCompletion);
    }

    public boolean isPortAvailable(int port) {
        if (port < 0 || port > 65535)
            return false;
        // Port 0 and the ORB's own port count as available without probing.
        if (port == 0 || port == this.port)
            return true;
        // Only a probe: the socket closes at once, so the answer can change before the port is
        // used.
        try (ServerSocket s = new ServerSocket(port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
