/*
 * Bundles one protection-switching request: the circuit node it applies to, an integer operation
 * code, a flag marking the path-zero selector, and the span involved. Instances sort by node name
 * through compareTo, so a sorted collection orders them alphabetically by node.
 */
package sellatix.cms.ncp;

import sellatix.util.SDebug;

public class ProtectionSwitchHelper implements Comparable{

    private NetCircuitNode node;
    private int protectionOp;
    private boolean isPathZeroSelector;
    private NetCircuitSpan span;
    /**
     * Debug channel shared by all instances; dbgOn also checks the package-wide flag in
     * NetCircuitManager.
     */
    private static final SDebug db = new SDebug("ProtectionSwitchHelper");

    /**
     * creates a helper object for protection switching 
     */
    public ProtectionSwitchHelper( NetCircuitNode node, int protectionOp, boolean isPathZeroSelector,
                                   NetCircuitSpan span) {
        this.node = node;
        this.protectionOp = protectionOp;
        this.isPathZeroSelector = isPathZeroSelector;
        this.span = span;
    }

    public NetCircuitNode getNode() {
        return node;
    }

    public int getProtectionOp() {
        return protectionOp;
    }

    public boolean isPathZeroSelector() {
        return isPathZeroSelector;
    }

    /**
     * return the span associated with this protection
     * switching app
     */
    public NetCircuitSpan getSpan() {
        return span;
    }

    /**
     compares two ProtectionSwitchHelper objects based on their CircuitNode
     names
    */
    public int compareTo(Object obj) {
        ProtectionSwitchHelper psh = (ProtectionSwitchHelper) obj;
        return node.getName().compareTo(psh.getNode().getName());
    }

    private boolean dbgOn() {
        return db.on() || NetCircuitManager.pkgDbgOn();
    }
    private void debug(String s) {
        db.println(s);
    }
}
