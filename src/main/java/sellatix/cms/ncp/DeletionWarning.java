package sellatix.cms.ncp;

import java.util.Map;
import java.util.Set;

/**
 * Result of a circuit deletion that succeeded, but where some drop ports could not be set to the
 * requested admin state. It holds the ports that were set and, per failed port, the reason.
 */
public class DeletionWarning extends Exception {
    private final String adminStateTerm;
    private final Set portSuccesses;
    private final Map portFailures;

    /**
     * The set and map are kept as given; portFailures may be null, which getPortCount treats as
     * none.
     */
    public DeletionWarning(String msg, String adminStateTerm, Set portSuccesses, Map portFailures) {
        super(msg);
        this.adminStateTerm = adminStateTerm;
        this.portSuccesses = portSuccesses;
        this.portFailures = portFailures;
    }

    /** The admin state (as shown to the user) the unused ports were to be set to. */
    public String getAdminStateTerm() {
        return adminStateTerm;
    }

    /** Ports (IPortModel) set to the requested state. */
    public Set getPortSuccesses() {
        return portSuccesses;
    }

    /** Ports (IPortModel) not set, mapped to the reason (String). */
    public Map getPortFailures() {
        return portFailures;
    }

    /** Number of ports that could not be set. */
    public int getPortCount() {
        return (portFailures == null) ? 0 : portFailures.size();
    }
}
