package com.cisco.ctc.util.map;

import java.awt.Image;
import java.net.URL;

/**
 * An image shown as an icon on the map (node icons, link decorations); the graph keeps icons in
 * their own layer above the background.
 */
public class MapImageIcon extends MapImage
{
    /**
     * Both constructors only pass the image or its location on to MapImage.
     */
    public MapImageIcon(Image image)
    {
        super(image);
    }

    public MapImageIcon(URL url)
    {
        super(url);
    }
}
