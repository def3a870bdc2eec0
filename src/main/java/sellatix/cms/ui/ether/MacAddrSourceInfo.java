/*
 * Holds one learned address with the circuit, slot, port and starting HO it was resolved to, and
 * formats that location as a slot/port/HO label that also serves as its toString.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Epos.sLearnedAddress;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.HoLoHelper;
import sellatix.util.IHoNum;

class MacAddrSourceInfo {

  private sLearnedAddress learnedAddress;
  private sCircuitId circuitId;
  private String vlanName;

  private int slotNo;
  private int[] portNo;
  private IHoNum startingHo;

  public MacAddrSourceInfo( sLearnedAddress learnedAddress, sCircuitId circuitId, int slotNo, int[] portNo, IHoNum startingHo ) {
    this.learnedAddress = learnedAddress;
    this.circuitId = circuitId;
    this.slotNo = slotNo;
    this.portNo = portNo;
    this.startingHo = startingHo;
  }

  public sLearnedAddress getLearnedAddress() {
    return learnedAddress;
  }

  public sCircuitId getCircuitId() {
    return circuitId;
  }

  public int getSlot() {
    return slotNo;
  }

  public int[] getPortNum() {
    return portNo;
  }

  public IHoNum getHo() {
    return startingHo;
  }

  public String getSlotPortHo( ) {

    // Slot -1 or a null port array, the defaults for unresolved entries, each give "unknown".
    if( ( slotNo == -1 ) || ( null == portNo ) ) 
      return( "unknown" );

    // For example, slot 3 gives "s3/p" followed by PortHelper's joined port numbers, then "/" and
    // the HO display only when a starting HO was found.
    String strImpl = "s" + slotNo + "/p" + PortHelper.getConcatenatedString(portNo);
    if( null != startingHo ) {
      String start = HoLoHelper.getDisplay( startingHo, true );
      strImpl = strImpl + "/" + start;
    }     
    return strImpl;   

  }

  public String toString( ) {
    return( getSlotPortHo() );
  }

}
