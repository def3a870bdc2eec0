/*
 * Loads colored GIF icons from the classpath and groups them into a 16-slot set, holding one icon
 * per color plus a dimmed variant of each.
 */
package sellatix.cms.ui;

import sellatix.util.SDebug;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class UiHelper
{
    private static final SDebug dbg = new SDebug("UiHelper");
    
    private static Image getImage(String path, String imageName, String color)
    {
        // The resource name is path + color + imageName + ".gif"; for example path "/icons/", name
        // "alarm" and color "red" give "/icons/redalarm.gif".
        path += color + imageName + ".gif";
        
        // Class.getResource treats a leading slash as the classpath root and otherwise resolves
        // the name relative to this class's package.
        URL resource = UiHelper.class.getResource(path);
        
        // A missing resource is reported and null is returned, so entries of an icon set may be
        // null.
        if (resource == null)
        {
            SDebug.printStackTrace(new Exception("Cannot load resource:" + path));
            
            return null;
        }
        
        ImageIcon icon = new ImageIcon(resource);
        Image image = icon.getImage();
        
        return image;
    }
    
    /*
     * Each image set has a set of 8 colored images and a corresponding dimmed (lighter) version
     * of each image. 
     */
    public static Image[] createIconSet(String path, String imageName)
    {
    	// Slots 0-7 hold full colors and 8-15 the dim versions in the same color order, so a dim
    	// icon sits at its full index plus 8.
    	Image[] image = new Image[16]; 
    	// A null name becomes empty, so the files are named by color alone, for example
    	// "green.gif".
    	if(imageName == null) imageName = "";

        image[0] = getImage(path, imageName, "green");
        image[1] = getImage(path, imageName, "yellow");
        image[2] = getImage(path, imageName, "orange");
        image[3] = getImage(path, imageName, "red");
        image[4] = getImage(path, imageName, "grey");
        image[5] = getImage(path, imageName, "blue");
        image[6] = getImage(path, imageName, "dkblue");
        image[7] = getImage(path, imageName, "magenta");
		
		image[8] = getImage( path, imageName,  "green_dim");
		image[9] = getImage( path, imageName,  "yellow_dim");
		image[10] = getImage( path, imageName,  "orange_dim");
		image[11] = getImage( path, imageName,  "red_dim");
		image[12] = getImage( path, imageName,  "grey_dim");
		image[13] = getImage( path, imageName,  "blue_dim");
		image[14] = getImage( path, imageName,  "dkblue_dim");
		image[15] = getImage( path, imageName,  "magenta_dim");

		return image;
    }
}
