/*
 * A mutable holder for one bridge port's spanning-tree data: port id and state, MAC address, tree
 * instance, designated root, bridge, cost and port, and the forward-transition count. It
 * implements IBridgePortInfo with plain getters and setters. It can be filled either through the
 * full constructor or field by field after the empty constructor. The fields are protected, so
 * subclasses can read and write them directly.
 */
package sellatix.cms.model;

public class BridgePortInfo implements IBridgePortInfo {

    /**
     * Leaves every numeric field at 0 and every reference at null until the setters are called.
     */
    public BridgePortInfo()  {
    }

    public BridgePortInfo(short portId,
                          int portState,
                          IEtherMacAddr macAddr,
                          short spanningTreeInstance,
                          IBridgeId stpDesignatedRoot,
                          int stpDesignatedCost,
                          IBridgeId stpDesignatedBridge,
                          short stpDesignatedPort,
                          int stpForwardTransitions) {
        this.portId = portId;
        // The port state is kept as a plain int. BridgePortInfoFactory turns it into
        // eBridgePortState with from_int and back with value().
        this.portState = portState;
        this.macAddr = macAddr;
        this.spanningTreeInstance = spanningTreeInstance;
        // The designated root and bridge are stored by reference, not copied.
        this.stpDesignatedRoot = stpDesignatedRoot;
        this.stpDesignatedCost = stpDesignatedCost;
        this.stpDesignatedBridge = stpDesignatedBridge;
        this.stpDesignatedPort = stpDesignatedPort;
        this.stpForwardTransitions = stpForwardTransitions;
    }

    public short getPortId(){
        return portId;
    }

    public void setPortId(short portId){
        this.portId = portId;
    }

    public int getPortState(){
        return portState;
    }

    /**
     * No range check is made here. A state the IDL enum cannot map surfaces only when from_int is
     * called during conversion.
     */
    public void setPortState(int portState){
        this.portState = portState;
    }

    public IEtherMacAddr getMacAddr(){
        return macAddr;
    }

    public void setMacAddr(IEtherMacAddr macAddr){
        this.macAddr = macAddr;
    }

    public short getSpanningTreeInstance() {
        return spanningTreeInstance;
    }

    public void setSpanningTreeInstance(short spanningTreeInstance){
        this.spanningTreeInstance = spanningTreeInstance;
    }

    public IBridgeId getStpDesignatedRoot(){
        return stpDesignatedRoot;
    }

    public void setStpDesignatedRoot(IBridgeId stpDesignatedRoot) {
        this.stpDesignatedRoot = stpDesignatedRoot;
    }

    public int getStpDesignatedCost(){
        return stpDesignatedCost;
    }

    public void setStpDesignatedCost(int stpDesignatedCost) {
        this.stpDesignatedCost = stpDesignatedCost;
    }

    public IBridgeId getStpDesignatedBridge() {
        return stpDesignatedBridge;
    }

    public void setStpDesignatedBridge(IBridgeId stpDesignatedBridge) {
        this.stpDesignatedBridge = stpDesignatedBridge;
    }

    public short getStpDesignatedPort(){
        return stpDesignatedPort;
    }

    public void setStpDesignatedPort(short stpDesignatedPort){
        this.stpDesignatedPort = stpDesignatedPort;
    }

    public int getStpForwardTransitions(){
        return stpForwardTransitions;
    }

    public void setStpForwardTransitions(int stpForwardTransitions){
        this.stpForwardTransitions = stpForwardTransitions;
    }

    /**
     * Field order here is independent of the constructor order. The constructor maps each
     * parameter by name.
     */
    protected short portId;
    protected IEtherMacAddr macAddr;
    protected short spanningTreeInstance;
    protected IBridgeId stpDesignatedRoot;
    protected int stpDesignatedCost;
    protected IBridgeId stpDesignatedBridge;
    protected short stpDesignatedPort;
    protected int stpForwardTransitions;
    protected int portState;

}
