/*
 * Wraps a network element and a direction code as an ISrg entry that matches another entry only
 * when both the direction and the element agree, and prints the code as TERM for 1, ORIG for 2 and
 * BIDIR for any other value.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

public class NodeSrg implements ISrg {
    private INetElement ne;
    private int dir;         // TERM,ORIG,BIDIR

    public NodeSrg(INetElement ne, int dir) {
        this.ne = ne;
        this.dir = dir;
    }

    public INetElement getNe() {
        return ne;
    }

    public int getDir() {
        return dir;
    }

    public boolean equals(Object obj) {
        if (obj instanceof NodeSrg) {

            NodeSrg n = (NodeSrg) obj;
            if (getDir() == n.getDir())
                return getNe().equals(n.getNe());
        }

        return false;
    }

    /**
     * The hash uses only the node id and ignores dir, so entries for one node with different
     * directions share a hash but still compare unequal.
     */
    public int hashCode() {
        return getNe().getNodeId();
    }

    public String prettyString() {
        String str;
        str = "Node SRG: ";
        str += ne.prettyString();
        str += (dir == 1 ? " TERM" :
                dir == 2 ? " ORIG" :
                        " BIDIR");
        return str;
    }
}
