/*
 * Round-trips a model identity through Java serialization in memory: it writes the object to a
 * byte array, reads it back from those bytes and prints a line when the copy equals the original.
 * I/O and class-loading errors print "failure", and nothing is printed when the copy differs. Each
 * stream is closed in its own try, so one failed close does not skip the other.
 */
package sellatix.util.id;

import sellatix.util.SDebug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ModelIdentityTest
{

    public static void main(String[] args)
    {


        NetwideModelIdentity mid = ModelIdentityFactory.instance().createNetwideModelIdentity( 1, 2, 3 );
        ByteArrayOutputStream	baos = null;
        ObjectOutputStream	        oos = null;
        ObjectInputStream	        ois = null;
        
        try
		{
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream( baos );
	        oos.writeObject( mid );
	        byte[]	 toDeserialize = baos.toByteArray();
	        ByteArrayInputStream bais = new ByteArrayInputStream( toDeserialize );
	        ois = new ObjectInputStream(bais);
	        NetwideModelIdentity	mid1 = (NetwideModelIdentity) ois.readObject();
	        if(mid.equals( mid1 ))
	        	System.out.println("mid and mid1 are equal");
		}
		catch (IOException e)
		{
			System.out.println("failure");
		}
		catch (ClassNotFoundException e)
		{
			System.out.println("failure");
		}
		finally
		{
			try
			{
				if (ois != null) ois.close();
			}
			catch (IOException e2)
			{
				SDebug.printStackTrace(e2);
			}
			try
			{
				if (oos != null) oos.close();
			}
			catch (IOException e3)
			{
				SDebug.printStackTrace(e3);
			}
		}
        
       
    }

}
