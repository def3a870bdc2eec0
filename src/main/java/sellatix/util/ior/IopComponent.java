package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Representation of a CORBA IIOP component.
 * Example components include AlternateAddress, SSL info
 */
public interface IopComponent
{
   /**
    * Writes the IopComponent to the output stream
    * Used by TaggedComponent to write all tagged components within a profile
    */
   public CdrWriter write( CdrWriter out )
      throws IOException;

   /**
    * Prints one human-readable line per field, each prefixed with indent.
    */
   public void print( PrintStream out, String indent );

}
