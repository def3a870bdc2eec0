/*
 * Stand-in for a network element: its BLSR rings (see the members below). Part of the stand-in
 * ne.NeStandIn.
 */
package ne;

final class RingServant {

    private RingServant() {
    }

    /**
     * The ring over a port of the node: its name, the ring node id of this node and of the node at
     * the port's far end; null if no ring uses the port.
     */
    static String[] ringOver(NeState ne, int slot, int port) {
        return null;
    }
}
