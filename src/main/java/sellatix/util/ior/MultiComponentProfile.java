/*
 * Holds a profile body that consists only of a count followed by TaggedComponent entries, with no
 * version, host or key. Reading and writing mirror each other, with a null array standing for zero
 * components. print lists each component one indent level deeper than the profile heading.
 */
package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Multiple Component Profile: a list of tagged components.
 */
public class MultiComponentProfile
   implements IopProfile
{
   public MultiComponentProfile( CdrReader reader )
      throws IOException
   {
      int componentCount = reader.getInt();
      // A count of zero or less leaves the array null. An unknown component tag throws from
      // TaggedComponent and aborts the read.
      if (componentCount > 0) {
         List components = new ArrayList();

         for (int i = 0; i < componentCount; i++) {
            components.add( new TaggedComponent( reader ) );
         }
         _components = (TaggedComponent[]) components.toArray( new TaggedComponent[components.size()] );
      } else {
         _components = null;
      }
   }

   public CdrWriter write( CdrWriter out )
      throws IOException
   {
      // A null array is written as a count of 0.
      if (_components == null) {
         out.putInt( 0 );
      } else {
         out.putInt( _components.length );

         for (int i = 0; i < _components.length; i++) {
            _components[i].write( out );
         }
      }
      return out;
   }

   public void print( PrintStream out, String indent )
   {
      out.println( indent+"multi-component-profile" );
      String subindent = indent+"  ";

      if (_components == null) {
         out.println( subindent+"no components" );
      } else {
         out.println( subindent + "#components: " + _components.length );

         for (int i = 0; i < _components.length; i++) {
            _components[i].print( out, subindent );
         }
      }
   }

   public int getNumComponents()
   {
      return (_components == null) ? 0 : _components.length;
   }

   public void setNumComponents( int numComponents )
   {
      // Allocates empty slots and discards any existing components; each slot must be set before
      // write or print.
      if (numComponents > 0) {
         _components = new TaggedComponent[numComponents];
      } else {
         _components = null;
      }
   }

   public TaggedComponent getComponentAt( int index )
   {
      return _components[index];
   }

   public void setComponentAt( int index, TaggedComponent component )
   {
      _components[index] = component;
   }


   private TaggedComponent[] _components;
}
