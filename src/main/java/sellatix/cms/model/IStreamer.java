/*
 * Turns model state into streams and reads it back, either from a raw stream or from one built on
 * it.
 */
package sellatix.cms.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import sellatix.util.id.INetwideModelIdentity;

/**
 * Reads and writes model state as a stream.
 */
public interface IStreamer
{
    public InputStream createInputStream(InputStream is) throws IOException;
    /**
     * The two read forms choose what to read either by an int type or by a model identity. Both
     * take a caller context and may fail on I/O or on a class that cannot be found.
     */
    public Object read(InputStream is, Object context, int type) throws IOException, ClassNotFoundException;
    public Object read(InputStream is, Object context, INetwideModelIdentity id) throws IOException, ClassNotFoundException;
    /**
     * This form returns a new in-memory buffer, while the other form writes to a given stream.
     */
    public ByteArrayOutputStream write(Object o) throws IOException;
    public OutputStream write(OutputStream os, Object o) throws IOException;
}
