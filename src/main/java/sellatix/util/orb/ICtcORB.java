package sellatix.util.orb;

/**
 * The program's ORB as the preferences see it: whether a listener port can be taken.
 */
public interface ICtcORB extends IOngORB {
    /** True when the ORB could listen on the port: 0 (any port), its own port or a free one. */
    boolean isPortAvailable(int port);
}
