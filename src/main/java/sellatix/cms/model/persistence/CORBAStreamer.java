/*
 * CORBAStreamer is a singleton IStreamer that encodes and decodes model state through CORBA
 * streams. To write, the object must implement ICORBAStreamable, and it writes itself into a
 * CORBAOutputStream laid over the caller's stream or over a new byte array. To read, the context
 * must be an IModelStateFactory, which creates an empty state for the model type; that state then
 * fills itself from a CORBAInputStream. The byte-array helpers pair these paths with in-memory
 * streams and close what they open.
 */
package sellatix.cms.model.persistence;

import sellatix.cms.model.ICORBAStreamable;
import sellatix.cms.model.IModelStateFactory;
import sellatix.cms.model.IStreamer;
import sellatix.util.CORBAInputStream;
import sellatix.util.CORBAOutputStream;
import sellatix.util.SDebug;
import sellatix.util.id.INetwideModelIdentity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.omg.CORBA.UserException;

public class CORBAStreamer extends AbstractStreamer implements IStreamer
{
    //
    // static accessors 
    //

    protected final static CORBAStreamer inst = new CORBAStreamer();

    /**
     * The constructor is protected, so callers share the instance returned by instance().
     */
    protected CORBAStreamer()
    {
    }

    public static CORBAStreamer instance()
    {
        return inst;
    }

    //
    // implementation of IStreamer 
    //

    public OutputStream write(OutputStream os, Object o) throws IOException
    {
        ByteArrayOutputStream bytearray = null;
        // This starts as true so the finally block cleans up on every early exit; it becomes false
        // only once the object has been written.
        boolean hadException = true;
        CORBAOutputStream corbaOut = null;

        try
        {
            if (o == null)
            {
                // A null object yields a new, empty ByteArrayOutputStream rather than the caller's
                // stream.
                return new ByteArrayOutputStream();
            }

            // if we weren't passed a stream then create a bytearray stream
            if (os == null)
            {
                os = bytearray = new ByteArrayOutputStream();
            }

            if (!(o instanceof ICORBAStreamable))
            {
                throw new IOException("o must be an instanceof ICORBAStreamable");
            }

            // create an output stream (delegate to provided output stream)
            corbaOut = new CORBAOutputStream(os);
            ((ICORBAStreamable)o).write(corbaOut);
            hadException = false;
            // The caller gets the CORBA wrapper, not the underlying stream, so closing it or
            // writing more goes through the same encoding.
            return corbaOut;
        }
        catch (UserException e)
        {
            // A UserException raised by the object's own write is turned into an IOException that
            // keeps only its message.
            throw new IOException(e.getMessage());
        }
        finally
        {
            if (hadException)
            {
                close(bytearray);

                // Casting to Object allows the reference comparison between the two unrelated
                // stream types; corbaOut is closed unless it is the same object as the byte array
                // already closed.
                if ((Object) corbaOut != bytearray)
                {
                    close(corbaOut);
                }
            }
        }
    }

    public ByteArrayOutputStream write(Object o) throws IOException
    {
        MyByteArrayOutputStream ds = new MyByteArrayOutputStream();

        // The returned CORBA stream is stored as the buffer's child, so closing the buffer also
        // closes the stream written on top of it.
        ds.setChild(write(ds, o));
        return ds;
    }

    public Object read(InputStream stream, Object context, INetwideModelIdentity id) throws IOException, ClassNotFoundException
    {
        // The model type taken from the identity tells the factory which state class to create.
        int classId = id.getModelType();
        return read(stream, context, classId);
    }

    public Object read(InputStream stream, Object context, int type) throws IOException, ClassNotFoundException
    {
        CORBAInputStream ois = null;  // basically a nop here but may be needed for other stream implementations

        try
        {
            ois = new CORBAInputStream(stream);

            // read the object from the stream

            if (context == null || !(context instanceof IModelStateFactory))
            {
                // The context is checked after the CORBA stream is opened, so the finally block
                // still closes that stream when this check fails.
                throw new IOException("context must be an instanceof IModelStateFactory");
            }
            IModelStateFactory msf = (IModelStateFactory)context;

            // The factory supplies an empty state for the type, and that state reads its own
            // fields from the stream.
            ICORBAStreamable streamable = msf.createInitialState(type);
            streamable.read(ois);
            return streamable;
        }
        catch (IOException e)
        {
            throw e;
        }
        finally
        {
            // The CORBA wrapper is closed whether the read succeeds or fails.
            close(ois);
        }
    }

    public Object read(byte[] data, Object context, INetwideModelIdentity idx) throws IOException, ClassNotFoundException
    {
        ByteArrayInputStream bytearray = null;        

        try
        {
            // The in-memory stream feeds the identity-based read, and it is closed once that read
            // returns or throws.
            bytearray = new ByteArrayInputStream(data);
            return read(bytearray, context, idx);
        }
        finally
        {
            close(bytearray);
        }
    }

    public InputStream createInputStream(InputStream is) throws IOException
    {
        // The CORBA path needs no extra wrapping, so the stream is returned unchanged.
        return is;
    }

    static protected final SDebug db = new SDebug("CORBAStreamer");
}
