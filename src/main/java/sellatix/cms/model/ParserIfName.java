package sellatix.cms.model;

/**
 * This class is constructed with an InterfaceModel or a EntityModel and extracts
 * the interface's information from the model. This class also formats this
 * information into the AID format and the port name format.
 */
public class ParserIfName implements IParserIfName {

   private int ifVal = 0; // the interface index
   /**
    * Positions 0 and 1 hold the shelf and slot; positions 2 to 4 hold 8-bit fields taken from the
    * index.
    */
   private int[] parserIfName = { 0, 0, 0, 0, 0 }; // shelf, slot and fields shifted out of the index

   private static final int MAX_PORT_TYPE = 3; //  maximum number of port types
   private static final int SHELF_IDX = 0, SLOT_IDX = 1;

   // Creates a parser interface name with an EntityModel.
   public ParserIfName(EntityModel emp) {

      this.ifVal = emp.getIndex();

      // Shelf and slot
      parserIfName[SHELF_IDX] = emp.getShelfId();
      parserIfName[SLOT_IDX] = emp.getSlot();

      for (int i = 2; i < 5; i++) {

         // The shifts are 10, 5 and 0 for i = 2, 3 and 4, but the mask is 0xFF, so neighbouring
         // fields overlap in bits.
         parserIfName[i] = shift(ifVal, (5 * (4 - i)), 0xFF);
      }
   }

   // Creates a parser interface name with an InterfaceModel.
   public ParserIfName(InterfaceModel im) {

      this.ifVal = im.getIndex();

      // Shelf and slot
      parserIfName[0] = im.getShelfNum();
      parserIfName[1] = im.getSlotNum();

      // fill the remaining fields from the shifted index
      for (int i = 2; i < 5; i++) {

         parserIfName[i] = shift(ifVal, (5 * (4 - i)), 0xFF);
      }
   }

   private int shift(int i, int shift, int mask) {

      return (i >> shift) & mask;
   }

   // This method returns an AID for this interface (type-shelf-slot-port-direction).
   public String getAID() {

      StringBuffer result = new StringBuffer(getEntityType());
      result.append("-");
      result.append(getShelfNum());
      result.append("-");
      result.append(getSlotNum());
      result.append("-");
      result.append(getPortNum());
      result.append("-");
      result.append(getDir());

      return result.toString();
   }

   // Returns the port name in the format "type-portNum-direction"
   // For example: "LINE-1-RX"
   public String getPortName() {

      StringBuffer result = new StringBuffer(getEntityType());
      result.append("-");
      result.append(getPortNum());
      result.append("-");
      result.append(getDir());

      return result.toString();
   }

   // The entity type name of this interface.
   public String getEntityType() {

      int id = getEntityTypeId();

      if (id == 8) return "LINE";
      if (id == 32) return "BAND";
      // Ids 64 and 128 both yield "CHAN".
      return "CHAN";
   }

   // Returns the originl EntityType enum value.
   public int getEntityTypeVal() {

      return getEntityTypeId();
   }

   // The entity type enum mapping.
   private int getEntityTypeId() {

      // Only the low 12 bits are used. Values below 8 and from 128 upward fall through to 128.
      int shiftval = (ifVal & 0x00000FFF);

      if (shiftval >= 8 && shiftval < 32) return 8;
      if (shiftval >= 32 && shiftval < 64) return 32;
      if (shiftval >= 64 && shiftval < 128) return 64;

      return 128;
   }

   // The shelf number for this interface
   public String getShelfNum() {

      return (new Integer(parserIfName[SHELF_IDX])).toString();
   }

   // The slot number for this interface
   public String getSlotNum() {

      return (new Integer(parserIfName[SLOT_IDX])).toString();
   }

   // The port number for this interface.
   public String getPortNum() {

      return getPortNumInt().toString();
   }

   public Integer getPortNumInt() {

      int shiftval = (ifVal & 0x00000FFF);

      // Example: low bits 13 give type 8 and direction 2 (TX), so (13 - 8 - 2 + 3) / 2 + 2 / 3 =
      // 3.
      int retval = ((shiftval - getEntityTypeId() - getDirId() + MAX_PORT_TYPE) / 2) + getDirId() / MAX_PORT_TYPE;
      return new Integer(retval);
   }

   // This method returns the direction of this interface
   // which is receive (RX), transmit (TX) or PT.
   public String getDir() {

      switch (getDirId()) {
      case 1:
         return "RX";

      case 2:
         return "TX";

      case 3:
         return "PT";

      default:
         return "TX";
      }
   }

   // Returns the direction enum for the given interface.
   public int getDirId() {

      // Parity of the low nibble of (index - type) picks the direction: even is RX, odd is TX.
      // Type 128 is always PT (3).
      int shiftval = (ifVal - getEntityTypeId());
      int result = 0;

      shiftval = (shiftval & 0x0000000F);
      result = shiftval % 2;

      if (getEntityTypeId() == 128) {

         result = 3;
      } else if (result == 0) {

         result = 1;
      } else {

         result = 2;
      }

      return result;
   }

   public boolean isPTport() {

      return (getEntityTypeId() == 128);
   }

   public boolean isLINEport() {

      return (getEntityTypeId() == 8);
   }

   public boolean isBANDport() {

      return (getEntityTypeId() == 32);
   }

   public boolean isCHANport() {

      return (getEntityTypeId() == 64);
   }
}
