/*
 * Models an object reference as a type id string followed by a list of TaggedProfile entries, read
 * from and written to CDR in that order. The constructor and write mirror each other, with a null
 * profile array standing for a count of zero. print and toString render the same structure as
 * indented text.
 */
package sellatix.util.ior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents an Interoperable Object Reference (IOR)
 */
public class Ior 
{
  /**
   * Reads an Interoperable Object Reference in Common Data Representation (CDR).
   */
  public Ior( CdrReader in )
    throws IOException
  {
    _typeId = in.getString();

    int numProfiles = in.getInt();
    // A count of zero or less leaves _profiles null. An unknown profile tag makes TaggedProfile
    // throw, which aborts the whole read.
    if (numProfiles > 0) {
      List profiles = new ArrayList();

      for (int i = 0; i < numProfiles; i++) {
        profiles.add( new TaggedProfile( in ) );
      }
      _profiles = (TaggedProfile[]) profiles.toArray( new TaggedProfile[profiles.size()] );
    } else {
       _profiles = null;
    }
  }

   /**
    * Writes the IOR in Common Data Representation to the given writer
    */
   public CdrWriter write( CdrWriter out )
      throws IOException
   {
      out.putString( _typeId );
      // Null profiles are written as a count of 0, so the stream still carries a count field.
      if (_profiles == null) {
        out.putInt( 0 );
      } else {
        out.putInt( _profiles.length );

        for (int i = 0; i < _profiles.length; i++) {
          _profiles[i].write( out );
        }
      }
      return out;
   }

   public void print( PrintStream out )
   {
      out.println( "IOR:" );
      String indent = "  ";
      out.println( indent + "typeId: "+_typeId );

      if (_profiles == null) {
         out.println( indent+"no profiles" );
      } else {
         out.println( indent + "#profiles: " + _profiles.length );

         for (int i = 0; i < _profiles.length; i++) {
            // Each profile line is prefixed with four spaces and its index; for example, profile 2
            // gets "    2.".
            _profiles[i].print( out, indent+indent+i+"." );
         }
      }
   }

   public String getTypeId()
   {
      return _typeId;
   }

   public void setTypeId( String typeId )
   {
      _typeId = typeId;
   }

   public int getNumProfiles()
   {
      return (_profiles == null) ? 0 : _profiles.length;
   }

   public void setNumProfiles( int numProfiles )
   {
      // Replaces any existing profiles with null slots, which must be filled through setProfileAt
      // before write or print.
      if (numProfiles > 0) {
         _profiles = new TaggedProfile[numProfiles];
      } else {
         _profiles = null;
      }
   }

   public TaggedProfile getProfileAt( int index )
   {
      return _profiles[index];
   }

   public void setProfileAt( int index, TaggedProfile profile )
   {
      _profiles[index] = profile;
   }

  /**
   * Represents the IOR as a String
   */
  public String toString()
  {
    // Captures the print output in memory; the bytes are then decoded with the platform default
    // charset.
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( os );
    print( ps );
    return os.toString();
  }

  private String                _typeId;
  private TaggedProfile[]       _profiles;
}
