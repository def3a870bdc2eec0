package sellatix.cms.loader;

import sellatix.launcher.CachedJar;
import sellatix.launcher.CachedJarFactory;

import java.io.IOException;

public class ElementCachedJarFactory extends CachedJarFactory {

	public ElementCachedJarFactory(String baseUrl, String fileName, String neType, String network) {
	    super( baseUrl, fileName, neType, network );
	}
	
	/**
	 * Creates a CachedJar.
	 * 
	 * @return an ElementCachedJar for this factory's base URL, file name, neType and host.
	 * @throws IOException  
	 * @see sellatix.launcher.CachedJarFactory#create()
	 */
	public CachedJar create() throws IOException {
	    // Each call builds a new jar that carries the source host.
	    return new ElementCachedJar( getBaseUrl(), getFileName(), getNeType(), getFromHost() );
	}
}
