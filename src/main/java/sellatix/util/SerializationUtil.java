/*
 * Round-trips an object through Java serialization in memory. It writes the object to a byte
 * array, then reads it back with a stream that resolves classes through a caller-given loader
 * first.
 */
package sellatix.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * Checks that objects survive Java serialization.
 */
public final class SerializationUtil {
    private SerializationUtil() {
    }

    /**
     * Serializes the object and reads it back, resolving classes through the given loader, and
     * returns the copy read. A failure is thrown as an IllegalStateException.
     */
    public static Object testSerialization(Object obj, final ClassLoader loader) {
        try {
            return copy(obj, loader);
        } catch (IOException | ClassNotFoundException e) {
            // Both checked failures become one unchecked exception that keeps the cause.
            throw new IllegalStateException("Serialization of " + obj + " failed", e);
        }
    }

    private static Object copy(Object obj, final ClassLoader loader) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The writer is closed before toByteArray, so all buffered data is in the bytes read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        }
        InputStream in = new ByteArrayInputStream(bytes.toByteArray());
        try (ObjectInputStream oin = new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                try {
                    // Passing initialize as false loads the class without running its static
                    // initializers; a class the loader cannot find falls back to the stream's
                    // default resolution.
                    return Class.forName(desc.getName(), false, loader);
                } catch (ClassNotFoundException e) {
                    return super.resolveClass(desc);
                }
            }
        }) {
            return oin.readObject();
        }
    }
}
