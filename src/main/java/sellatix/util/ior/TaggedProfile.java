/*
 * Pairs a profile tag with its parsed IopProfile, choosing IiopProfile for tag 0 and
 * MultiComponentProfile for tag 1. Both directions treat the profile body as an encapsulated octet
 * sequence. On reading, the body is read whole and parsed by a fresh CdrReader; on writing, it
 * goes through a temporary CdrWriter with the outer byte order.
 */
package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;

/**
 * A class representing an IOR profile: a tag and the IopProfile it identifies.
 */
public class TaggedProfile 
{
   /**
    * Reads the next tagged profile from the CdrReader.
    */
   public TaggedProfile( CdrReader in )
      throws IOException
   {
      _tag = in.getInt();
      switch( _tag ) {
         case TAG_INTERNET_IIOP: {
            _profile = new IiopProfile( new CdrReader(in.getBytes()) ); // profile_data is encapsulated
            return;
         }
         case TAG_MULTIPLE_COMPONENTS: {
            _profile = new MultiComponentProfile( new CdrReader(in.getBytes()) ); // profile_data is encapsulated

            return;
         }
         default:
            // Any other tag aborts the read with an IOException.
            throw new IOException( "Unknown IOP Profile tag " + _tag );
      }
   }

   public CdrWriter write( CdrWriter out )
      throws IOException
   {
      out.putInt( _tag );

      // The endianness is copied so the nested bytes use the same byte order as the enclosing
      // stream.
      CdrWriter tmpOut = new CdrWriter( out.endian() );
      _profile.write( tmpOut );

      out.putBytes( tmpOut.getBytes() );  // profile_data is encapsulated

      return out;
   }

   public void print( PrintStream out, String indent )
   {
      out.println( indent+"tag: "+_tag );
      _profile.print( out, indent );
   }

   public int getTag()
   {
      return _tag;
   }

   public void setTag( int tag )
   {
      _tag = tag;
   }

   public IopProfile getProfile()
   {
      return _profile;
   }

   public void setProfile( IopProfile profile )
   {
      _profile = profile;
   }

   public boolean isIiopProfile()
   {
      return _tag == TAG_INTERNET_IIOP;
   }

   /**
    * Only the tag changes and the held profile is left as it is. A matching IopProfile must be
    * supplied through setProfile before write, which writes whatever profile is held.
    */
   public void setIiopProfile()
   {
      _tag = TAG_INTERNET_IIOP;
   }

   public boolean isMultipleComponentsProfile()
   {
      return _tag == TAG_MULTIPLE_COMPONENTS;
   }

   public void setMultipleComponentsProfile()
   {
      _tag = TAG_MULTIPLE_COMPONENTS;
   }

   /**
    * The type of the profile
    */
   private int      _tag;

   /**
    * The profile representation
    */
   private IopProfile _profile;

   /**
    * TAG_INTERNET_IOP */
   private static final int TAG_INTERNET_IIOP        = 0;

   /**
    * TAG_MULTIPLE_COMPONENTS */
   private static final int TAG_MULTIPLE_COMPONENTS  = 1;
}
