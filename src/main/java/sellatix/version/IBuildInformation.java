package sellatix.version;

import java.util.Date;

/**
 * What is known of the build of one part of the program.
 */
public interface IBuildInformation {
    /**
     * The moment this part of the program was built.
     */
    Date getDate();

    /** Version of the interfaces this part offers to the other layers. */
    int getLayerVersion();
}
