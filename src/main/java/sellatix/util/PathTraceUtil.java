package sellatix.util;

import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;

import java.util.ArrayList;

/**
 * Answers which path trace bytes (J1, J2, C2) a piece of equipment supports, decided by the card
 * and port equipment type codes, and formats trace bytes for display.
 */
public class PathTraceUtil {

    private static KDebug db = new KDebug("PathTraceUtil");

    public static final int CONVERT_TO_TEXT = 0;

    public static final int CONVERT_TO_HEX = 1;

    public static final int LO_CIRCUIT = 0;

    public static final int HO_CIRCUIT = 1;

    /**
     * The combined value is its own code, so it is never produced by OR-ing LO_CIRCUIT and
     * HO_CIRCUIT; callers must pass it explicitly to ask about either type.
     */
    public static final int HO_N_LO_CIRCUIT = 3;

    /**
     * Returns whether the equipment supports J1 path trace. The circuit
     * type is assumed unknown, so this returns true if the equipment
     * supports it for either HO or LO circuits.
     */
    public static boolean supportsJ1PathTrace(IEntityModel m) {
        return supportsJ1PathTrace(m, HO_N_LO_CIRCUIT);
    }

    /**
     * Returns whether the equipment supports J1 path trace for the
     * given circuit type.
     */
    public static boolean supportsJ1PathTrace(IEntityModel m, int circuitType) {
        return supportsJ1PathTrace(m, circuitType, null);
    }
  
    /**
     * Returns whether the equipment supports J1 path trace for the
     * given circuit type.
     */
    public static boolean supportsJ1PathTrace(IEntityModel m, ICircuitType cType) {
        return supportsJ1PathTrace(m, cType, null);
    }

    /**
     * Returns whether the equipment supports J1 path trace for the
     * given circuit type and size. If circuitType is HO_N_LO_CIRCUIT,
     * then the return value will be the logical OR of the HO_CIRCUIT
     * and LO_CIRCUIT results.
     */
    public static boolean supportsJ1PathTrace(IEntityModel m, int circuitType, ICircuitSize staticCSize) {
        boolean ret = false;
        // Zero is the port type used when the entity is not a port, so port-dependent checks such
        // as cardType 47 needing port 34 fail for cards and other entities.
        int cardType=0, portType=0;
        try {
            IModuleModel moduleModel = m.getModuleModel();
            if (moduleModel != null) {
                cardType = moduleModel.getEqType();
                if (m instanceof IPortModel)  
                    portType = m.getEqType();
                if (circuitType == HO_N_LO_CIRCUIT) {
                    ret =(supportsJ1PathTrace(moduleModel, cardType, portType, HO_CIRCUIT, staticCSize) 
                            || supportsJ1PathTrace(moduleModel, cardType, portType, LO_CIRCUIT, staticCSize));
                }else{
                    ret = supportsJ1PathTrace(moduleModel, cardType, portType, circuitType, staticCSize);
                }
            }
        }catch(Exception e) {
            db.printStackTrace(e);
        }
        return ret;
    }

    /**
     * Returns whether the equipment supports J1 path trace for the
     * given circuit type and size. A null circuit type is treated as
     * HO_N_LO_CIRCUIT.
     */
    public static boolean supportsJ1PathTrace(IEntityModel m, ICircuitType cType, ICircuitSize staticCSize) {
        boolean ret=false;
        // A null type means the circuit type is unknown, so support for either HO or LO is enough.
        if (cType == null)
            ret = supportsJ1PathTrace(m, HO_N_LO_CIRCUIT, staticCSize);
        else if (cType.isHoCircuitType())
            ret = supportsJ1PathTrace(m, HO_CIRCUIT, staticCSize);
        else
            ret = supportsJ1PathTrace(m, LO_CIRCUIT, staticCSize);
        return ret;
    }
    
    /**
     * Checks J1 path trace support for a single circuit type by card
     * and port type.
     */
    private static boolean supportsJ1PathTrace(IEntityModel m, int cardType, 
		       int portType, int cTypeAsParam, ICircuitSize staticCSize) {
        boolean ret = false;
        if (db.on())
		    db.println( "CardType = " + cardType + 
                    "\nPortType = " + portType +
                    "\nCircuit Type = " +cTypeAsParam);
        if (cTypeAsParam == HO_CIRCUIT) {
            // Any card type missing from both lists is unsupported for HO. Adding a card here and
            // not in the LO list enables it for HO circuits only.
            if ( cardType == 60 || // Sentry
                 cardType == 86 || // 2550
                 cardType == 87 || // 2530
                 cardType == 85 || // SR2030
                 cardType == 9 || // PEC1
                 cardType == 106 || // PSFP
                 cardType == 8 || // PSMC
                 cardType == 145 || // UPSR
                 cardType == 57 || // DSR2
                 cardType == 58 || // DSR8
                 cardType == 66 || // CSR
                 cardType == 67 || // CSR2
                 cardType == 185 || // ML6000
                 cardType == 4 || // IPP
                 cardType == 5 || // IPPMUX
                 cardType == 218 || // IPPEXP
                 cardType == 12 || // TAS1
                 cardType == 13 || // TG2
                 cardType == 62 || // VIC16
                 cardType == 113 || // VIC4
                 cardType == 102 || // MAD4
                 cardType == 238 || // MADM4 
                 cardType == 221 || // MADM28 
                 cardType == 103 || // MAD28
                 cardType == 187 || // TNM1
                 cardType == 163 || // 7510
                 cardType == 164 || // 7520
                 cardType == 229 || // 7550
                 cardType == 108 || // PDSR1 
                 cardType == 109 || // PADM4
                 cardType == 143 || // Sx4
                 cardType == 157 || // SDS2
                 cardType == 232 || // SHDX40GR 
                 cardType == 146    // SAD40GR 
                )
                ret = true;
            else if ( cardType == 233 || // TGX1
                 	cardType == 219 || // 10GE FC
                 	cardType == 220 || // 10GE
                 	cardType == 234 //TNX1
                )
            {
                ret = true;
            }
            else if (cardType == 11){ // AS
                // For this card type support depends on the manufacturing data string recorded for
                // the card's slot, not on the type code alone.
                ArrayList mfgData;
                // Multishelf nodes keep manufacturing data per shelf, so the shelf id picks the
                // list that matches the slot number.
                if (Feature.provides(m.getNodeModel(), Feature.MULTISHELF)) {
                    mfgData = m.getNodeModel().getMfgData(m.getShelfId());
                } else {
                    mfgData = m.getNodeModel().getMfgData();
                }
                int slotNum;
                slotNum = m.getSlot();
                // Slots are numbered from 1 while the list is indexed from 0, so slot 3 reads
                // entry 2. A slot of 0 or below leaves the result false.
                if (slotNum > 0) {
                    String cardTypeStr;
                    cardTypeStr = (String)mfgData.get(slotNum - 1);
                    if (cardTypeStr != null && 
                        cardTypeStr.indexOf("AS") != -1) {
                        //Assume circuit type is correct
                        ret = true;
                    }
                }
            }
            else if (cardType == 47) {
                // Only the OC12 port supports the trace on this card
                ret = (portType == 34);
            }
        } else if (cTypeAsParam == LO_CIRCUIT) {
            // This check runs before the card list, so a circuit size enum of 11 on card 187
            // disables LO J1 trace whatever the list says.
            if ((staticCSize != null) &&
                       (staticCSize.getEnum() == 11) &&
                       (cardType == 187)) { // TNM
                // If a staticCSize is passed in, and it is vtgroup and the card
                // is a TNM, then don't enable the J1 trace ability.
                ret = false;
            } else {
                // Trace is enabled for the following lo cards
                ret = ( cardType == 65 || // VIC64
                        cardType == 66 || // CSR
                        cardType == 67 || // CSR2
                        cardType == 102 || // MAD4
                        cardType == 221|| // MADM28
                        cardType == 238|| // MADM4
                        cardType == 103 || // MAD28
                        cardType == 143 // Sx4
                );
            }
        }
        return ret;
    }

    /**
     * Returns whether the equipment supports J2 path trace, with the
     * circuit size unknown.
     */
    public static boolean supportsJ2PathTrace(IEntityModel m) {
        return supportsJ2PathTrace(m, null);
    }

    /**
     * Returns whether the equipment supports J2 path trace for the
     * given circuit size. The size may be null if it is unknown.
     */
    public static boolean supportsJ2PathTrace(IEntityModel m,
                                              ICircuitSize staticCSize) {
        boolean ret = false;
        int cardType, portType;
        try {
            IModuleModel moduleModel = m.getModuleModel();
            if (moduleModel != null) {
              cardType = moduleModel.getEqType();
              // The same size-11 exclusion for card 187 as in the J1 check, tested before the card
              // list so it takes precedence over 187's entry there.
              if ((staticCSize != null) &&
                  (staticCSize.getEnum() == 11) &&
                  (cardType == 187)) { //TNM 
                // If a staticCSize is passed in, and it is vtgroup and the card
                // is a TNM, then don't enable the J2 trace ability.
                ret = false;
              }else {
                // Unlike the J1 path, this reads the entity's own type even when it is not a port,
                // so the port-34 checks compare against whatever entity was passed.
                portType = m.getEqType();
                if ((cardType ==  108) ||  // PDSR1
                    (cardType == 109) ||   // PADM4 
                    (cardType == 163) ||   // 7510
                    (cardType == 187) ||   // TNM1  
                    (cardType == 218) ||   // IPPEXP
                    (cardType == 145) || // UPSR
                    (cardType == 233 && portType == 34) || // TGX1 
                    (cardType == 234 && portType == 34) //TNX1 
                    )
                    ret = true;
              }
            }
        }catch(Exception e) {
            db.printStackTrace(e);
        }
        return ret;
    }


    /**
     * Returns if supports C2 domain (mismatch).
     */
    public static boolean supportsC2Mismatch(IInterfaceModel intf) {
        boolean ret = false;
        int cardType;
        try {
            IModuleModel moduleModel = intf.getPortModel().getModuleModel();
            if (moduleModel != null) {
              cardType = moduleModel.getEqType();
              ret = (cardType ==  108) ||  // PDSR1
                    (cardType == 109); // PADM4
            }
        }catch(Exception e) {
        }
        return ret;
    }

    /**
     * Returns whether or not a null trace string is allowed to be sent
     * out on this equipment.
     */
    public static boolean allowsNullExpTrace(IEntityModel m) {
        // Defaults to allowed, so an entity with no module model, or any card not listed, accepts
        // a null trace.
        boolean allowed = true;
        int cardType, portType;
        IModuleModel moduleModel = m.getModuleModel();
        if (moduleModel != null) {
          cardType = moduleModel.getEqType();
          if (cardType == 145) { // UPSR
            // not allowed
            allowed = false;
          }else if (cardType == 218) { // IPPEXP 
            // not allowed
            allowed = false;
          }else if (cardType == 157) { // SDS2
            if (m instanceof IPortModel) 
                portType = m.getEqType();
            else
                portType = 0;
            // Null traces are not allowed on OC-12 and up.
            allowed = (portType != 34 && // OC12
                       portType != 32 && // OC48
                       portType != 31); // OC192 (SDS16)
          }
        }
        return allowed;
    }

    public static String charFromByte(char value, boolean print_control) {
        // Only the low 8 bits are kept, so a char above 0xFF is shown as its low byte.
        int ascii_val = value & 0xff;   // Create decimal value of ASCII char byte
        // The padded form gives three columns per character, matching the hex form's two digits
        // and a trailing space.
        if (print_control == true) 
            return " " + (char)ascii_val + " ";
        else
            return String.valueOf((char)ascii_val);
    }

    public static String hexFromByte(char value) {
        // Masking to one byte keeps the result to at most two hex digits, e.g. 0x141 becomes "41
        // ".
        String hex_val = Integer.toHexString(value & 0xff);
        if (hex_val.length() == 1) {
            // got a single digit like "2", we need "02"
            hex_val = "0" + hex_val;
        }
        return hex_val + " ";
    }

    /**
     * Text mode drops non-printable characters instead of replacing them. Hex mode builds a
     * 16-per-line dump: a character row with an offset prefix, then a hex row of the same bytes.
     */
    public static String bytesToString(char[] bytes, int display) {
        String asciiChars = new String(bytes);
        StringBuffer line = new StringBuffer();
        StringBuffer alpha = new StringBuffer();
        StringBuffer retResult = new StringBuffer();

        if (display == CONVERT_TO_TEXT) {
            for(int i = 0; i < asciiChars.length(); i++) {
                // Space (32) is kept in text mode, while hex mode's character row treats it as
                // non-printable; either way it shows as a blank.
                if (asciiChars.charAt(i) >= 32 && asciiChars.charAt(i) < 128)
                    alpha.append(charFromByte(asciiChars.charAt(i), false));
            }
            return (alpha.toString());
        }

        for (int i = 0; i < asciiChars.length(); i++) {
            if (i % 16 == 0) {
                // append hex value of offset index at start of line
                alpha.append(hexFromByte((char)i) + ": ");
                if (display == CONVERT_TO_HEX) { 
                    // Five spaces line the hex row up under the "xx : " offset prefix of the
                    // character row.
                    line.append("     "); // 5 spaces
                }
            }
            // Note that Java chars are 2 bytes, so won't populate upper 8 bits
            if (asciiChars.charAt(i) > 32 && asciiChars.charAt(i) < 128) {
                // got a printable ASCII character
                alpha.append(charFromByte(asciiChars.charAt(i), true));
                line.append(hexFromByte(asciiChars.charAt(i)));
            } else {
                // got non-printable char, so pad it out...
                alpha.append(charFromByte((char)32, true));
                line.append(hexFromByte(asciiChars.charAt(i)));
            }

            // The second test flushes a last short line, so a 20-character input gives one 16-wide
            // line and one 4-wide line.
            if ((i+1) % 16 == 0 || (i+1)==asciiChars.length()) {
                // completed a line of value.
                alpha.append("\n");
                line.append("\n");
                retResult.append(alpha);
                retResult.append(line);
                alpha = new StringBuffer();
                line = new StringBuffer();
            }
        }
        // After the loop both buffers are empty except for an empty input, which returns "".
        retResult.append(alpha);
        retResult.append(line);
        return retResult.toString();
    }

    /**
     * Unlike bytesToString, text mode replaces non-printable bytes with '.', so the output length
     * matches the trimmed input.
     */
    public static String bytesToSimpleString(char[] bytesIn, int modeOfOp) {
        if (bytesIn == null) {
            return null;
        }

        String trc = new String(bytesIn);
        StringBuffer out = new StringBuffer();
        int endOfString = trc.length();

        // search backwards looking for a char that is not \0, so that
        // trailing \0 padding is left out
        for (int i = trc.length()-1; i >= 0; i--) {
            if (trc.charAt(i) != (char) 0) {
                break;
            }
            endOfString = i;
        }

        if (modeOfOp == CONVERT_TO_TEXT) {
            for (int i = 0; i < endOfString; i++) {
                int val = ( (int)trc.charAt(i) ) & 0xff;
                char c;
                // 127 is counted printable here, while bytesToString excludes it.
                if ((val >= 32) && (val <= 127)) {
                    c = (char)val;
                } else {
                    c = '.';
                }
                out.append(c);
            }
        } else { 
            for (int i = 0; i < endOfString; i++) {
                out.append(hexFromByte(trc.charAt(i)));
            }
        }
        return out.toString();
    }
}
