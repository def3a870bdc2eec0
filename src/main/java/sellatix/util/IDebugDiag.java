package sellatix.util;

/**
 * A debug object that contributes a section to the diagnostic dump of the debug window and
 * console.
 */
public interface IDebugDiag {
    /**
     * Writes this section's diagnostics, normally through display().
     */
    void dumpDiag();

    /**
     * The title of this section in the dump.
     */
    String getDiagLabel();
}
