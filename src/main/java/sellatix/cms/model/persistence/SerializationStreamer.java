/*
 * SerializationStreamer is a singleton IStreamer built on Java object serialization. Writing wraps
 * the target in an ObjectOutputStream unless it already is one, writes the object, and resets the
 * stream's back-reference table. Reading requires an ObjectInputStream, which createInputStream or
 * the byte-array read supplies. The model identity, type and context play no part in decoding.
 */
package sellatix.cms.model.persistence;

import sellatix.cms.model.IStreamer;
import sellatix.util.id.INetwideModelIdentity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializationStreamer extends AbstractStreamer implements IStreamer
{
    //
    // static accessors 
    //

    protected final static SerializationStreamer inst = new SerializationStreamer();

    protected SerializationStreamer()
    {
    }

    public static SerializationStreamer instance()
    {
        return inst;
    }

    //
    // implementation of IStreamer 
    //

    public OutputStream write(OutputStream os, Object o) throws IOException
    {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream bytearray = null;

        try
        {
            if (os == null)
            {
                bytearray = new ByteArrayOutputStream();
                // With no target stream, the bytes go into a new array buffer.
                os = oos = new ObjectOutputStream(bytearray);
            }
            else
            {
                // Reusing an existing ObjectOutputStream avoids writing a second stream header in
                // the middle of the data.
                if (os instanceof ObjectOutputStream)
                {
                    oos = (ObjectOutputStream)os;
                }
                else
                {
                    oos = new ObjectOutputStream(os);
                }
            }

            System.out.println("wrote " + o + " to the output stream");
            oos.writeObject(o);

            // this basically clears the serialization caches
            oos.reset();
            return oos;
        }
        catch (IOException e)
        {
            // On failure, the outermost stream is closed. Closing oos also closes whatever it
            // wraps, including a stream the caller passed in; bytearray is non-null only when this
            // method created it.
            if (oos == null)
            {
                close(bytearray);
            }
            else
            {
                close(oos);
            }
            throw e;
        }
    }

    public ByteArrayOutputStream write(Object o) throws IOException
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The ObjectOutputStream returned here is dropped, and the caller receives only the
        // underlying buffer.
        write(os, o);
        return os;
    }

    public Object read(InputStream is, Object context, INetwideModelIdentity id) throws IOException, ClassNotFoundException
    {
        // The type passed on is a placeholder, because the type-based read ignores it.
        int type = 0;
        return read(is, context, type);
    }

    public Object read(InputStream is, Object context, int type) throws IOException, ClassNotFoundException
    {
        ObjectInputStream ois = null;
        try
        {
            // read the object from the stream
            ois = (ObjectInputStream)is;

            Object o = ois.readObject();
            return o;
        }
        catch (ClassCastException e)
        {
            // A stream of any other kind fails the cast, and that failure is reported as an
            // IOException.
            throw new IOException("is must be an ObjectInputStream");
        }
    }

    public Object read(byte[] data, Object context, INetwideModelIdentity idx) throws IOException, ClassNotFoundException
    {
        ByteArrayInputStream bytearray = null;        
        ObjectInputStream ois = null;

        try
        {
            bytearray = new ByteArrayInputStream(data);

            ois = new ObjectInputStream(bytearray);

            bytearray = null;  // ois now owns bytearray; closing ois closes it as well
            return read(ois, context, idx);
        }
        catch (IOException e)
        {
            throw e;
        }
        finally
        {
            // By this point only one of the two references is non-null: bytearray, if building the
            // ObjectInputStream failed, or ois otherwise.
            close(bytearray);
            close(ois);
        }
    }

    public InputStream createInputStream(InputStream is) throws IOException
    {
        // An existing ObjectInputStream is not wrapped again, because a new one reads a stream
        // header from its source as soon as it is built.
        if (is instanceof ObjectInputStream)
        {
            return is;
        }
        else
        {
            return new ObjectInputStream(is);
        }
    }
}
