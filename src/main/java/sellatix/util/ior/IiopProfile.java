/*
 * Holds one IIOP profile body decoded from a CDR stream: version bytes, host, port, object key
 * and, for versions after 1.0, a list of TaggedComponent entries. The constructor reads the fields
 * in wire order, write emits them in that same order, and print renders them as indented text with
 * the key escaped byte by byte. The version test (_minor > 0) || (_major > 1) gates the components
 * in the constructor, in write and in print alike. Setting the version to 1.0 therefore drops the
 * components from output even when the array is filled.
 */
package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents an IIOP Profile
 */
public class IiopProfile 
   implements IopProfile
{
   /**
    * Reads IiopProfile from CdrReader
    */
   public IiopProfile( CdrReader reader )
      throws IOException
   {
      _major          = reader.getByte();
      _minor          = reader.getByte();
      _host           = reader.getString();
      _port           = reader.getShort();
      _objectKey      = reader.getBytes();

      // Version 1.0 (major 1, minor 0) carries no component list, while 1.1 and up may. For 1.1
      // input that ends right after the key, the eof check leaves _components null instead of
      // reading a count that is not there.
      if ((_minor > 0) || (_major > 1)) {
         if (!reader.eof()) {
            int numComponents = reader.getInt();
            // A count of zero or less gives null, which write turns back into a count of 0.
            if (numComponents > 0) {
               List components = new ArrayList();
               for (int i = 0; i < numComponents; i++) {
                  components.add( new TaggedComponent( reader ) );
               }
               _components = (TaggedComponent[]) components.toArray( new TaggedComponent[components.size()] );
            } else {
               _components = null;
            }
         } else {
            _components = null;
         }
      }
   }

   /**
    * Writes an IiopProfile into a CdrWriter.
    * This is used by the write() method in TaggedProfile
    */
   public CdrWriter write( CdrWriter out )
      throws IOException
   {
      out.putByte( _major );
      out.putByte( _minor );
      out.putString( _host );
      out.putShort( _port );
      out.putBytes( _objectKey );

      // Null components are written as a count of 0, so a 1.1 or later profile read with no
      // components is written back with the same zero count.
      if ((_minor > 0) || (_major > 1)) {
         if (_components == null) {
            out.putInt( 0 );
         } else {
            out.putInt( _components.length );

            for (int i = 0; i < _components.length; i++) {
               _components[i].write( out );
            }
         }
      }
      return out;
   }

   public void print( PrintStream out, String indent )
   {
      out.println( indent + "major: " + _major );
      out.println( indent + "minor: " + _minor );
      out.println( indent + "host: " + _host );
      out.println( indent + "port: " + _port );
      out.print( indent + "key: ");
      // Each key byte goes through asChar, so a binary key prints as readable escapes instead of
      // raw control bytes.
      for (int i = 0; i < _objectKey.length; i++) {
         out.print( asChar(_objectKey[i]) );
      }
      out.println();

      // A version 1.0 profile prints "no components" even when an array has been set.
      if (((_minor > 0) || (_major > 1)) && _components != null) {
         for (int i = 0; i < _components.length; i++) {
            _components[i].print( out, indent+"  " );
         }
      } else {
         out.println( indent + "no components" );
      }
   }

   public int getVersionMajor()
   {
      return _major;
   }

   public void setVersionMajor( int major )
   {
      _major = major;
   }

   public int getVersionMinor()
   {
      return _minor;
   }

   public void setVersionMinor( int minor )
   {
      _minor = minor;
   }

   public String getHost()
   {
      return _host;
   }

   public void setHost( String host )
   {
      _host = host;
   }

   public int getPort()
   {
      return _port;
   }

   public void setPort( int port )
   {
      _port = port;
   }

   public byte[] getObjectKey()
   {
      return _objectKey;
   }

   public void setObjectKey( byte[] objectKey )
   {
      _objectKey = objectKey;
   }

   public int getNumComponents()
   {
      return (_components == null) ? 0 : _components.length;
   }

   public void setNumComponents( int numComponents )
   {
      // Allocates a new array of null slots and discards any existing components. Every slot must
      // be filled with setComponentAt before write or print, because both dereference each entry.
      // A count of zero or less clears the list.
      if (numComponents > 0) {
         _components = new TaggedComponent[numComponents];
      } else {
         _components = null;
      }
   }

   public TaggedComponent getComponentAt( int index )
   {
      // Needs a parsed list or a prior setNumComponents call; with a null array this throws.
      return _components[index];
   }

   public void setComponentAt( int index, TaggedComponent component )
   {
      _components[index] = component;
   }



   //
   //  P R I V A T E
   //-----------------------------------------

   /**
    * Converts non-printable characters in byte to printable char string
    * Used for printing Object key which may be binary.
    */
   private String asChar( byte b )
   {
      String c;

      // Negative bytes (128 to 255 unsigned) are shifted down by 128 and escaped with a \M prefix.
      // For example, -56 becomes 72, which is 'H', giving "\MH".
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
    * The major version number
    */
   private int    _major;

   /**
    * The minor version number
    */
   private int    _minor;

   /**
    * The host name to use for this profile
    */
   private String _host;

   /**
    * The port number to use for this profile
    */
   private int    _port;

   /**
    * The object key
    */
   private byte[] _objectKey;

   /**
    * (version 1.1 and later) An array of TaggedComponent
    */
   private TaggedComponent[] _components;
}
