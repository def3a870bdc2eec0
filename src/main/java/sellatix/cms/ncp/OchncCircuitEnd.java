/*
 * Holds one endpoint of an OCHNC circuit: the node and port kept by the parent end, plus an
 * optical channel number. The constructors fill these from nothing, from a channel, from a node
 * model and circuit end, from another end, or from an existing path definition. Only the
 * path-definition constructor marks the stage ACTIVE instead of INIT. getPathDef turns node,
 * channel and entity index back into a path definition, equals compares node id, port and channel,
 * and prettyString formats them.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchncPathDefModel;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

/**
 * This object represents information we know about one end of the user's 
 * circuit request for an OCHNC circuit.  The information we need to know 
 * is basically the end point information
 * 
 * @see NetCircuitEnd
 *
 */
public class OchncCircuitEnd extends NetCircuitEnd{
	private static SDebug db = new SDebug("OchncCircuitEnd");
    private int optChannel;
    
    public OchncCircuitEnd(){
    	super();
    }
    
    public OchncCircuitEnd(int optChannel){
    	super();
    	this.optChannel = optChannel;
    	if(dbgOn())db.println("OchncCircuitEnd: channel ctorchannel = " + this.optChannel);
    }
    
    public OchncCircuitEnd(INodeModel nodeModel, ICircuitEnd circuitEnd, int optChannel){
    	super(nodeModel,circuitEnd);
    	this.optChannel = optChannel;
    	if(dbgOn())db.println("OchncCircuitEnd: port = " + Integer.toHexString(circuitEnd.getPortNum()) + 
    			" channel = " + this.optChannel);
    }
    
    public OchncCircuitEnd(INetCircuitEnd netCircuitEnd) {
        super(netCircuitEnd);
        // When the source end is not an OchncCircuitEnd, optChannel keeps its default of 0.
        if(netCircuitEnd instanceof OchncCircuitEnd){
        	optChannel = ((OchncCircuitEnd)netCircuitEnd).getOptChannel();
        	if(dbgOn())db.println("OchncCircuitEnd copy ctor: port = " + Integer.toHexString(netCircuitEnd.getEntityIndex()) +
        			" channel = " + optChannel);
        }
    }

    /**
     * Our basic constructor with OchncPathDef information 
     *  
     * @see IOchncPathDefModel
     * 
     * @param netElement
     * @param pathDef
     */
    public OchncCircuitEnd(INetElement netElement, Object pathDef) {
        // These defaults stay when pathDef is not an IOchncPathDefModel, so the end gets port 0,
        // channel 0 and stage INIT.
        int portNum = 0;
        INodeModel nodeModel = netElement.getNodeModel();
        int stage = INetCircuitCreatStage.INIT;
        
        if(pathDef instanceof IOchncPathDefModel) {
            IOchncPathDefModel fta = (IOchncPathDefModel) pathDef;
            portNum = fta.getPortEntityIdx();
            optChannel = fta.getOptChannel();
            if(dbgOn())db.println("OchncCircuitEnd ctor with path: port = " + Integer.toHexString(portNum) 
            		+ " channel = " + optChannel);
            stage = INetCircuitCreatStage.ACTIVE;
        }
        else
        	if(dbgOn())db.println("Warning! OchncCircuitEnd constructor unknown object type");

        // Only the node id and port number are supplied here; the other circuit-end fields are
        // null, false or 0.
        setCircuitEnd(new CircuitEnd(nodeModel.getNodeId(), portNum, null, null, false, 0));
        setStage(stage);
    }
    
    public Object getPathDef(short stage) throws ObjNotFound {
        // A new model is built on every call from the current channel and entity index; nothing is
        // cached.
        OchncPathDefModel pathDef = new OchncPathDefModel(getNodeModel(), optChannel, getEntityIndex(), stage);		
        return pathDef;
    }
    
    public boolean equals(Object obj){
    	boolean res = false;
    	// Only node id, port number and channel are compared; ends differing in any other field
    	// still count as equal.
    	if( obj!=null && obj instanceof OchncCircuitEnd){
    		OchncCircuitEnd oce = (OchncCircuitEnd)obj;
    		res = (oce.getCircuitEnd().getNodeId() == getCircuitEnd().getNodeId()) &&
    			(oce.getCircuitEnd().getPortNum() == getCircuitEnd().getPortNum()) &&
    			(oce.getOptChannel() == getOptChannel());
    	}
    	return res;
    }
    
    public String prettyString(){
    	String out = "";
    	// Without a node model, the result holds only the channel, such as "Unknown::5".
    	if(getNodeModel() == null){
    		return "Unknown::" + getOptChannel() ;
    	}
    	out += getNodeModel().getName() + "::";
    	// On a node named N1 with port 0x1a and channel 5, the result is "N1::1ac::5 (" followed
    	// by the runtime class name and ")".
    	out += Integer.toHexString(getCircuitEnd().getPortNum()) + "c" + "::";
    	out += getOptChannel();
    	out += " (" + getClass().getName() + ")";
        return out;
    }
    
    public int getOptChannel(){
    	return optChannel;
    }
}
