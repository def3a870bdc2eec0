package sellatix.cms.model;

/**
 * UdcF1CircuitInfo holds the circuit information of a UDC F1 circuit
 * together with its port rate.
 *
 */
public class UdcF1CircuitInfo extends OhCircuitInfo {

	/**
	 * Stays null until set, and toString then prints null.
	 */
	private UdcRate portRate ;

	// ----------------------------------------------------------------------
	//                          Constructors
	// ----------------------------------------------------------------------
	/*
	 * Copies the circuit details of the given info; the port rate is left unset.
	 */
	public UdcF1CircuitInfo(IOhCircuitInfo ohci){
		// Only the source, destinations, type and name are copied from the given info.
		super(ohci.getSrcPoint(), ohci.getDestPoints(), ohci.getCircuitType(), ohci.getCircuitName());
	}


	// ----------------------------------------------------------------------
	//                          Member access methods
	// ----------------------------------------------------------------------
	public UdcRate getPortRate() {
		return portRate;
	}

	public void setPortRate(UdcRate arg) {
		portRate = arg;
	}


	// ----------------------------------------------------------------------
	//                             Debug methods
	// ----------------------------------------------------------------------
	public String toString() {
		// A null rate prints as "null" rather than throwing.
		return super.toString() + "         portRate = "+(portRate == null ? null : portRate.getName()) ;
	}
}
