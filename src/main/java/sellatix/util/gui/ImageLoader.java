package sellatix.util.gui;

import sellatix.util.SDebug;

import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * ImageLoader is a helper class with some methods intended to load and cache images.
 * This class is not instantiable.
 */
public class ImageLoader
{
  // Storage used to cache images, indexed by loading target
  private static Map cache = new HashMap();
  /**
   * Debug output below is only produced when db.on is set, so the string concatenation costs
   * nothing otherwise.
   */
  private static final SDebug db = new SDebug("ImageLoader");
  
  /**
   * Returns the image at the specified classpath relative
   * resource.  If the resource is not found, this method 
   * returns null.
   * 
   * <p>The image is loaded using Class.getResource(),
   * relative to wherever this class was loaded from.
   * <pre>
   * <b>Note that this class assumes the active container is the class ImageLoader is in, which might not be the actual methods container.</b>
   * That means if it's in <i>images/gotimage.gif</i> relative to your methods code, 
   * and both methods and ImageLoader are in the same jar, getResource() will work, but if your methods 
   * invoking ImageLoader is in some other library or in the app.jar itself, then ImageLoader will look in the 
   * same jar as itself for your image.  Either relocate the resource relative to ImageLoader, 
   * or specify the full URL itself to the next variant getImage() method.
   * </pre>
   *
   * @param name the name of the classpath relative resource (i.e., "images/icon.gif")
   */
  public static Image loadImage( String name )
  {
    // The name is resolved relative to this class's package unless it starts with a slash, so the
    // same name can resolve differently from a caller's class.
    URL url = ImageLoader.class.getResource(name);

    if (url == null)
    {
      if (db.on) db.println("loadImage: getResource() failed for "+name);
      return null;
    }
    else
    {
      // The URL, not the name, becomes the cache key, so two names resolving to the same URL share
      // one entry.
      return getImage( url, name );
    }
  }

  /**
   * Returns the image from the identified file path.  If this image has been
   * recently loaded, the cached image is returned.
   *
   * @param path     the file path of the image.
   * @param name     descriptive name of the image, used for debugging purposes.
   */
  public static Image getImage( String path, String name )
  {
    // Keys here are path strings while the URL variant uses URL objects, so the same image reached
    // both ways is cached twice.
    if (cache.containsKey( path ))
    {
      if (db.on) db.println("getImage: have a cached image for "+name);
      return (Image)cache.get( path );
    }
    else
    {
      if (db.on) db.println("getImage: loading fresh image for "+name);
      return loadImage( path, name );
    }
  }

  /**
   * Returns the image from the identified URL.  If this image has been
   * recently loaded, the cached image is returned.
   *
   * @param url   the URL of the image to be loaded.
   * @param name  descriptive name of the image, used for debugging purposes.
   */
  public static Image getImage( URL url, String name )
  {
    // Only images that finished loading are ever put in the cache, so a failed URL is retried on
    // every call.
    if (cache.containsKey( url ))
    {
      if (db.on) db.println("getImage: have a cached image for "+name);
      return (Image)cache.get( url );
    }
    else
    {
      if (db.on) db.println("getImage: loading fresh image for "+name);
      return loadImage( url, name );
    }
  }

  /**
   * Attempts to load the image from the identified URL.  If the
   * load is successful, the image is cached using the specified URL
   * for access.
   *
   * @param url  the URL of the image to be loaded.
   * @param name  descriptive name of the image, used for debugging purposes.
   * @return the loaded image.
   */
  public static Image loadImage( URL url, String name )
  {
    ImageIcon ii = new ImageIcon( url, name );
    Image image = ii.getImage();

    // Wait for it to load.  This really needs to be async, and
    // better error handling here.
    try {
      // The status check below happens after this fixed 100 ms pause; an image still loading by
      // then is returned uncached and retried next time.
      Thread.sleep(100);
    } catch (InterruptedException ie) {
      db.finest( "InterruptedException in loadImage(url/name): "+ie );
    }
    // Any status other than COMPLETE, including ABORTED, ERRORED or still loading, skips the cache
    // but the image is still returned.
    if (ii.getImageLoadStatus() == MediaTracker.COMPLETE)
    {
      if (db.on) db.println("loadImage: caching good image for "+name);
      cache.put( url, image );
    }
    else
    {
      if (db.on) db.println("loadImage: failed to load "+name+" from "+url);
    }

    // Never null here, even on failure; callers must not treat a non-null result as a loaded
    // image.
    return image;
  }

  /**
   * Attempts to load the image from the identified file path.  If the
   * load is successful, the image is cached using the specified path
   * for access.
   *
   * @param target  the file path of the image to be loaded.
   * @param name    descriptive name of the image, used for debugging purposes.
   * @return the loaded image.
   */
  public static Image loadImage( String target, String name )
  {
    ImageIcon ii = new ImageIcon( target, name );
    Image image = ii.getImage();

    // Wait for it to load.  This really needs to be async, and
    // better error handling here.
    try {
      // Same fixed pause as the URL variant; a slow file is returned uncached.
      Thread.sleep(100);
    } catch (InterruptedException ie) {
      db.finest( "InterruptedException in loadImage(target/name): "+ie );
    }
    if (ii.getImageLoadStatus() == MediaTracker.COMPLETE)
    {
      if (db.on) db.println("loadImage: caching good image for "+name);
      // Keyed by the exact target string, so "a/b.gif" and "./a/b.gif" are cached separately.
      cache.put( target, image );
    }
    else
    {
      if (db.on) db.println("loadImage: failed to load "+name+" from "+target);
    }

    return image;
  }

  /**
   * Private constructor to prevent instantiation.
   */
  private ImageLoader()
  {
  }

}
