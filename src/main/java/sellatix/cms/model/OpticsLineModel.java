/*
 * Models a plain optical line with no remote state beyond the shared optics line model. The
 * constructors pass the line reference from the IOR repository and this class's debug channel to
 * AbstractOpticsLineModel. setAttributes and updateLocal only delegate, and getPortTypeString
 * turns the port type into a display label.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.Optics.eOpticalPortType;
import sellatix.cms.idl.Optics.sGeneralOpticsAttributes;
import sellatix.util.SDebug;

/**
* One instance of this class per Optical Line
*/
public class OpticsLineModel extends AbstractOpticsLineModel {
	
	/**
	 * Passes null as the interface to the full constructor.
	 */
	public OpticsLineModel(NodeModelDelegate nodeModelDelegate, int index){
		this(nodeModelDelegate, index, null);
	}

	public OpticsLineModel(NodeModelDelegate nodeModelDelegate, int index, sInterface interf){
		super(nodeModelDelegate,index,interf,nodeModelDelegate.getIorRepository().getOpticsLineRef(),db);
	}

	/**
	 * Sets the attribute fields.
	 * @param c - general optics attributes
	 * @param ts - time stamp
	 */
	public void setAttributes(sGeneralOpticsAttributes c,long ts){
		super.setAttributes(c, ts); 
	}


	/**
	 * Update the class attributes.
	 * @param ts - time stamp
	 */
	protected void updateLocal(long ts){
		super.updateLocal(ts);
	}

	/**
	 * Return the port type in string.
	 * @return Optical port type
   * @exception NoSuchInterface 
   * @exception WrongInterfaceType 
	 */ 
	public String getPortTypeString() throws NoSuchInterface, WrongInterfaceType {
		eOpticalPortType type = getPortType();
		
		// Types are compared by reference, which works because the IDL enum mapping keeps one
		// instance per value. Each match returns a new String; for example, OUT_LINE gives
		// "LINE-TX". A null or unlisted type falls through to "N/A".
		if (type == eOpticalPortType.INPUT)
			return new String("Input");
		else if (type == eOpticalPortType.OUTPUT)
			return new String("Output");
		else if (type == eOpticalPortType.ADD)
			return new String("DROP-RX");
		else if (type == eOpticalPortType.DROP)
			return new String("DROP-TX");
		else if (type == eOpticalPortType.IN_EXPRESS)
			return new String("EXP-RX");
		else if (type == eOpticalPortType.OUT_EXPRESS)
			return new String("EXP-TX");
		else if (type == eOpticalPortType.IN_LINE)
			return new String("LINE-RX");
		else if (type == eOpticalPortType.OUT_LINE)
			return new String("LINE-TX");
		else if (type == eOpticalPortType.IN_COM)
			return new String("COM-RX");
		else if (type == eOpticalPortType.OUT_COM)
			return new String("COM-TX");
		else if (type == eOpticalPortType.IN_OSC)
			return new String("OSC-RX");
		else if (type == eOpticalPortType.OUT_OSC)
			return new String("OSC-TX");
		else if (type == eOpticalPortType.IN_DC)
			return new String("DC-RX");
		else if (type == eOpticalPortType.OUT_DC)
			return new String("DC-TX");
		else if (type == eOpticalPortType.IN_PASS_THROUGH)
			return new String("PASS-TROUGH");
		else if (type == eOpticalPortType.IN_EXPRESS_A)
			return new String("EXP A-RX");
		else if (type == eOpticalPortType.OUT_EXPRESS_A)
			return new String("EXP A-TX");
		else
			return new String("N/A");
	}

	
	public String toString(){
		return "OpticsLineModel" + super.toString();		
	}
	
	/**
	 * Static debug channel, ready before any constructor hands it to the superclass.
	 */
	private static final SDebug db = new SDebug ("OpticsLineModel");
}
