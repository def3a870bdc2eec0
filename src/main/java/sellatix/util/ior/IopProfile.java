package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;

/**
 * An IOR profile of the Common Object Request Broker Architecture (CORBA).
   Implemented by IiopProfile and MultiComponentProfile.
 */
public interface IopProfile
{
   /**
    * Writes the Protocol in the Protocol's CDR representation, to the CdrWriter
    */
   public CdrWriter write( CdrWriter out )
      throws IOException;
     
   /**
    * Prints the profile's fields, each line prefixed with indent.
    */
   public void print( PrintStream out, String indent );

}
