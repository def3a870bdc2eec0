package sellatix.util.orb;

import org.omg.CORBA.ORBPackage.InvalidName;

/**
 * The ORB operations the program uses: turning references into strings and back, finding the
 * initial services (e.g. "RootPOA") and shutting down.
 */
public interface IOngORB {
    String object_to_string(org.omg.CORBA.Object obj);

    org.omg.CORBA.Object string_to_object(String ior);

    /**
     * Throws InvalidName for a name the ORB does not know.
     */
    org.omg.CORBA.Object resolve_initial_references(String name) throws InvalidName;

    /**
     * True waits for requests in progress to complete.
     */
    void shutdown(boolean waitForCompletion);
}
