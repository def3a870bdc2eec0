package sellatix.version;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Build information of the jar holding the subclass, read from its manifest attributes
 * "Build-Date" (milliseconds since 1970) and "Layer-Version". Where the class is not loaded from
 * a jar or an attribute is missing, the date of the class file and the layer version compiled
 * into this class are used.
 */
public abstract class AbstractJarBuildInformation implements IBuildInformation {

    /** Layer version of the interfaces compiled into this build. */
    private static final int LAYER_VERSION = 1;

    private Date date;
    private int layerVersion = LAYER_VERSION;

    /** The name of the part (such as "network") is not kept. */
    protected AbstractJarBuildInformation(String name) {
        // Named by the simple class name and resolved next to the subclass's own class file; a
        // nested class keeps its $ part.
        URL url = getClass().getResource(getClass().getName().substring(
            getClass().getName().lastIndexOf('.') + 1) + ".class");
        long time = 0;
        try {
            if (url != null) {
                URLConnection conn = url.openConnection();
                // Last-modified time of the class file or jar entry, 0 when not known.
                time = conn.getLastModified();
                if (conn instanceof JarURLConnection) {
                    Manifest mf = ((JarURLConnection) conn).getManifest();
                    Attributes a = mf == null ? null : mf.getMainAttributes();
                    if (a != null && a.getValue("Build-Date") != null)
                        time = Long.parseLong(a.getValue("Build-Date").trim());
                    if (a != null && a.getValue("Layer-Version") != null)
                        layerVersion = Integer.parseInt(a.getValue("Layer-Version").trim());
                }
            }
        } catch (IOException e) {
            // An unreadable jar gives the date 0, even if a time was read before.
            time = 0;
        }
        date = new Date(time);
    }

    public Date getDate() {
        return date;
    }

    public int getLayerVersion() {
        return layerVersion;
    }
}
