/*
 * Holds a single 32-bit ORB type value that is read from and written to CDR. print shows it as a
 * number followed by its four bytes rendered as escaped characters.
 */
package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Represents an OrbType IOR Component (TAG_ORB_TYPE)
 */
public class OrbType
   implements IopComponent
{
   /**
    * Constructs an ORB Type component
    */
   public OrbType( CdrReader in )
      throws IOException
   {
      _orbType = in.getInt();
   }

   public CdrWriter write( CdrWriter out )
   {
      out.putInt( _orbType );
      return out;
   }

   public void print( PrintStream out, String indent )
   {
      out.print( indent+"ORB type: " + _orbType + "(");
      // Bytes are taken most significant first, so 0x41424344 prints as "(ABCD)". The cast to byte
      // discards the sign bits that the arithmetic shift of the top byte brings in.
      out.print( asChar((byte)((_orbType & 0xff000000) >> 24)) );
      out.print( asChar((byte)((_orbType & 0x00ff0000) >> 16)) );
      out.print( asChar((byte)((_orbType & 0x0000ff00) >>  8)) );
      out.print( asChar((byte)(_orbType  & 0x000000ff)) );
      out.println(")");
   }

   public int getOrbType()
   {
      return _orbType;
   }

   public void setOrbType( int orbType )
   {
      _orbType = orbType;
   }

   /**
    * Converts non-printable characters in byte to printable char string
    */
   private String asChar( byte b )
   {
      String c;

      // Same escape rules as in IiopProfile: bytes at or above 128 get a \M prefix and control
      // bytes get a \C prefix.
      if (b < 0) {
        c = "\\M" + asChar((byte)(b + 128));
      } else if (b < 32) {
        c = "\\C" + (char)(b + 64);
      } else if (b == 92) {
        c = "\\";
      } else if (b < 127) {
        c = "" + (char)b;
      } else {
        c = "\\C?";
      }
      return c;
   }


   /**
    * The CORBA ORB Type component (TAG_ORB_TYPE)
    */
   private int _orbType;
}
