package sellatix.cms.vlan;

/**
 * Thrown when a VLAN cannot be removed because it is still in use somewhere in the network.
 */
public class VlanInUseInNetwork extends Exception {
    public VlanInUseInNetwork(String msg) {
        // The message is kept as given; no cause is attached.
        super(msg);
    }
}
