package sellatix.util.ior;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Represents a Java Codebase IOR Component
 */
public class JavaCodebase
   implements IopComponent
{
   /**
    * Constructs a Java Codebase component by reading it from the CDR stream
    */
   public JavaCodebase( CdrReader in )
      throws IOException
   {
      // The whole component is a single CDR string.
      _javaCodebase = in.getString();
   }

   /**
    * Writes the codebase string to the CdrWriter
    */
   public CdrWriter write( CdrWriter out )
   {
      // Declares no IOException, which is allowed by the interface method it implements.
      out.putString( _javaCodebase );
      return out;
   }

   public void print( PrintStream out, String indent )
   {
      out.println( indent+"Java Codebase: " + _javaCodebase );
   }

   /**
    * The Java codebase.
    */
   private String _javaCodebase;
}
