/*
 * Pairs a numeric component tag with the IopComponent parsed from its data. On reading, the tag
 * selects which component class decodes the following octet sequence, and that sequence is opened
 * as its own CdrReader. On writing, the component is serialized into a separate CdrWriter with the
 * outer byte order, and its bytes are emitted as one sequence after the tag.
 */
package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Bundles an IopComponent with a TAG
 */
public class TaggedComponent
{                                                     
   public TaggedComponent( CdrReader in )
      throws IOException
   {
      _tag = in.getInt();
      // Each component's data is taken as one byte sequence and parsed by a separate reader, never
      // directly from the outer stream.
      switch(_tag) {
         case TAG_ORB_TYPE: {
            _component = new OrbType( new CdrReader(in.getBytes()) );  //component_data is encapsulated
            return;
         }
         case TAG_CODE_SETS: {
            _component = new CodeSets( new CdrReader(in.getBytes()) );  //component_data is encapsulated
            return;
         }
         case TAG_ALT_IIOP_ADDRESS: {
            _component = new AltIiopAddress( new CdrReader(in.getBytes()) ); //component_data is encapsulated
            return;
         }
         case TAG_SSL_SEC_TRANS: {
            _component = new SslTransport( new CdrReader(in.getBytes()) );  //component_data is encapsulated
            return;
         }
         case TAG_JAVA_CODEBASE: {
            _component = new JavaCodebase( new CdrReader(in.getBytes()) );  //component_data is encapsulated
            return;
         }
         default: 
            // A tag outside the five listed stops the whole IOR read; there is no fallback that
            // keeps the raw bytes.
            throw new IOException( "Unknown Component tag " + _tag );
      }
   }

   public CdrWriter write( CdrWriter out )
      throws IOException
   {
      out.putInt( _tag );
      // The nested writer uses the same endianness as the outer one, so the encapsulated bytes
      // share the byte order of the stream they are embedded in.
      CdrWriter tmpWriter = new CdrWriter(out.endian());
      _component.write( tmpWriter );
      out.putBytes( tmpWriter.getBytes() );   //component data is encapsulated
      return out;
   }


   public void print( PrintStream out, String indent )
   {
      out.println( indent+"tag: "+_tag );
      _component.print( out, indent );
   }

   
   public int getTag()
   {
      return _tag;
   }

   public void setTag( int tag )
   {
      _tag = tag;
   }

   public IopComponent getComponent()
   {
      return _component;
   }

   /**
    * setTag and setComponent are independent; write emits the tag as set even when it does not
    * match the component class.
    */
   public void setComponent( IopComponent component )
   {
      _component = component;
   }



   public boolean isOrbTypeComponent()
   {
      return (_tag == TAG_ORB_TYPE);
   }

   public boolean isCodeSetsComponent()
   {
      return (_tag == TAG_CODE_SETS);
   }

   public boolean isAltIiopAddressComponent()
   {
      return (_tag == TAG_ALT_IIOP_ADDRESS);
   }

   public boolean isJavaCodebaseComponent()
   {
      return (_tag == TAG_JAVA_CODEBASE);
   }

   public boolean isSslTransportComponent()
   {
      return (_tag == TAG_SSL_SEC_TRANS);
   }

   /**
    * Actual type of the component.
    */
   private int _tag;

   /**
    * The parsed IOP component.
    */
   private IopComponent _component;



   /**
    * TAG_ALTERNATE_IIOP_ADDRESS */
   private static final int TAG_ALT_IIOP_ADDRESS      = 3;

   /**
    * Java Codebase Component. */
   private static final int TAG_JAVA_CODEBASE         = 25;

   /**
    * TAG_ORB_TYPE */
   private static final int TAG_ORB_TYPE             = 0;

   /**
    * TAG_CODE_SETS */
   private static final int TAG_CODE_SETS            = 1;

   /**
    * TAG_SSL_SEC_TRANS */
   private static final int TAG_SSL_SEC_TRANS        = 20;
}
