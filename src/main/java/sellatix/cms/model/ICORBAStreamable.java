package sellatix.cms.model;

import java.io.IOException;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A CORBAStreamable provides a method for copying an object's state
 * to an OutputStream and a method to initialize an object's state from
 * an InputStream.
 */
public interface ICORBAStreamable
{    
    /**
     * Write data from the exposed CORBA types into underlying output stream
     * @param stream
     * @exception java.io.IOException
     * @exception org.omg.CORBA.UserException
     */
    void write(OutputStream stream) throws IOException, UserException;
    
    /**
     * Read data from input stream to corresponding fields in CORBA struct representation
     * @param sin
     * @exception IOException
     */
    void read(InputStream sin) throws IOException;
}
