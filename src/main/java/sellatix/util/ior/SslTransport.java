/*
 * Holds an SSL transport component made of two AssociationOptions bit masks, one for what the
 * target supports and one for what it requires, followed by a port. Each value is read and written
 * as a CDR short in that fixed order. print decodes both masks into option names through
 * asAssociationOptions and the bit constants at the end of the class.
 */
package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Represents a CSIv2 Secure SSL Transport IOP Component.
 */
public class SslTransport
   implements IopComponent
{
   /**
    * Constructs a CSIv2 SSL Transport component
    */
   public SslTransport( CdrReader in )
      throws IOException
   {
      // The order supports, requires, port must match write below; otherwise a read followed by a
      // write would swap the fields.
      _targetSupports = in.getShort();
      _targetRequires = in.getShort();
      _port           = in.getShort();
   }

   /**
    * Writes the supported and required options and the port to the CdrWriter
    */
   public CdrWriter write( CdrWriter out )
   {
      out.putShort( _targetSupports );
      out.putShort( _targetRequires );
      out.putShort( _port );
      return out;
   }

   public void print( PrintStream out, String indent )
   {
      out.println( indent+"SSL Secure Transport:" );
      // Both masks are decoded with the same bit table.
      out.println( indent+"   Supports = " + asAssociationOptions(_targetSupports) );
      out.println( indent+"   Requires = " + asAssociationOptions(_targetRequires) );
      out.println( indent+"   port     = " + _port );
   }

   public int getSslPort()
   {
      return _port;
   }

   public void setSslPort( int port )
   {
      _port = port;
   }

   /**
    * Lists the names of the AssociationOptions bits set in value
    */
   private String asAssociationOptions( int value )
   {
      StringBuffer buffer = new StringBuffer();
      buffer.append("[ ");

      // Each known bit is tested independently, so several names can appear, listed from the
      // lowest bit to the highest. For example, 0x66 (bits 1, 2, 5 and 6) gives "[ Integrity
      // Confidentiality EstablishTrustInTarget EstablishTrustInClient ] ".
      if ((value & NO_PROTECTION) != 0) {
         buffer.append("NoProtection ");
      }
      if ((value & INTEGRITY) != 0) {
         buffer.append("Integrity ");
      }
      if ((value & CONFIDENTIALITY) != 0) {
         buffer.append("Confidentiality ");
      }
      if ((value & DETECT_REPLAY) != 0) {
         buffer.append("DetectReplay ");
      }
      if ((value & DETECT_MISORDERING) != 0) {
         buffer.append("DetectMisordering ");
      }
      if ((value & ESTABLISH_TRUST_IN_TARGET) != 0) {
         buffer.append("EstablishTrustInTarget ");
      }
      if ((value & ESTABLISH_TRUST_IN_CLIENT) != 0) {
         buffer.append("EstablishTrustInClient ");
      }
      if ((value & NO_DELEGATION) != 0) {
         buffer.append("NoDelegation ");
      }
      if ((value & SIMPLE_DELEGATION) != 0) {
         buffer.append("SimpleDelegation ");
      }
      if ((value & COMPOSITE_DELEGATION) != 0) {
         buffer.append("CompositeDelegation ");
      }
      // Bits 10 to 15 have no names and are shown together in hex. For example, 0x402 adds
      // "Others: 0x400" after "Integrity ". Bits above 15 are not reported.
      if ((value & OTHER) != 0) {
         buffer.append("Others: 0x" + Integer.toHexString(value & OTHER) );
      }
      buffer.append("] ");
      return buffer.toString();
   }

   /**
    * AssociationOptions supported by the target
    */
   private int _targetSupports;

   /**
    * AssociationOptions required by the target
    */
   private int _targetRequires;

   /**
    * The SSL port
    */
   private int _port;

   private static final int NO_PROTECTION           = (1 << 0);
   private static final int INTEGRITY               = (1 << 1);
   private static final int CONFIDENTIALITY         = (1 << 2);
   private static final int DETECT_REPLAY           = (1 << 3);
   private static final int DETECT_MISORDERING      = (1 << 4);
   private static final int ESTABLISH_TRUST_IN_TARGET = (1 << 5);
   private static final int ESTABLISH_TRUST_IN_CLIENT = (1 << 6);
   private static final int NO_DELEGATION           = (1 << 7);
   private static final int SIMPLE_DELEGATION       = (1 << 8);
   private static final int COMPOSITE_DELEGATION    = (1 << 9);
   /**
    * Covers bits 10 through 15, the bits above COMPOSITE_DELEGATION within a 16-bit short.
    */
   private static final int OTHER                   = 0xfc00;
}
