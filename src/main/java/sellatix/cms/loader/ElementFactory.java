package sellatix.cms.loader;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IProgressManager;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.IViewController;
import sellatix.launcher.Bootstrap;
import sellatix.launcher.CachedJar;
import sellatix.launcher.ClassLoaderFactory;
import sellatix.launcher.CmsClassLoader;
import sellatix.util.BuildInfo;
import sellatix.util.ConcurrentReaderMap;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.awt.Image;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;

/**
 * Singleton. Node factories are cached per class loader, and class loaders are cached per software
 * version and, outside unified ELE mode, per NE type.
 */
public class ElementFactory implements IElementFactory {

	private static final String[] StringArrayTemplate = new String[0];
	
	/** parent Classloader */
	private static CmsClassLoader myParent = null;
	
	/** map of class loader to node factory bindings */
	protected static FactoryMap myFactories = new FactoryMap();
	
	/** url from which we should attempt to load the jar */
	private static String myBaseUrl = null;
	
	protected final static String FTG_PKG_PREFIX = "sellatix.cms.model.ftg.";
	private final static String FTG_UI_PKG_PREFIX = "sellatix.cms.ui.ftg.";
	
	private static SDebug db = new SDebug( "ElementFactory" ); // NOI18N
	
	/** singleton */
	private static ElementFactory instance = new ElementFactory();
	
	/** KEY: software version+platform type [String], VALUE: class loader [ClassLoader] */
	private static ConcurrentReaderMap versionTypeClMap = new ConcurrentReaderMap();
	
	/**
	 * @return singleton
	 */
	synchronized protected static IElementFactory getInstance() {
		return instance;
	}
	
    public final static ElementFactory getElementFactoryInstance() {
        return instance;
    }
	
	protected SDebug getDb() {
		return db;
	}
	
	/**
	 * Sets <code>ClassLoader</code> to be used as a parent for classes loaded
	 * by this factory.
	 * <p>
	 * Once it's set, calls to this method will have no effect
	 * 
	 * @param parent class loader [CmsClassLoader]
	 */
	synchronized public static void setParent( CmsClassLoader parent ) {
	    // A call with null leaves the parent unset, so the first non-null parent is kept.
	    if( myParent == null ) {
	        myParent = parent;
	    }
		if( myFactories == null ) {
		    myFactories = new FactoryMap();
		}
	}
	
	/**
	 * Sets a URL to be used to load non-hardware based ELEs. Once it's set,
	 * calls to this method will have no effect.
	 * 
     * @param url [String] of base CMS URL to load classes from
	 */
	synchronized public static void setBaseUrl( String url ) {
	    if( myBaseUrl == null ) {
	        myBaseUrl = url;
	    }
	}
	
	/**
	 * Constructor is protected so only derived classes can use it
	 */
	protected ElementFactory() {
		SDebug db = getDb();
	    // Debug output is forced on for whatever SDebug getDb returns, including a subclass's own.
	    db.set( true );
		if( db.on() ) {
			db.println( "ctor: instance created" ); // NOI18N
		}
	}
	
	/**
	 * Loads jar from a baseUrl CMS server
	 * 
	 * @param network to get the folder on the baseUrl dir we are loading from
	 * @param platformType to get the appropriate jar to match the ne type on the other end 
	 * @return a ClassLoader
	 */
	private ClassLoader loadFromBaseUrl(String network, String platformType) throws Exception {
	    SDebug db = getDb();
	    if( db.on() ) {
	        db.println("!"+"Loading ELE from "+myBaseUrl+" for "+network+"..."); // NOI18N
	    }
	    return ClassLoaderFactory.getClassLoader(
	        network,
	        new ElementCachedJarFactory( myBaseUrl, "ELE", platformType, network ),
	        myParent);
	}
	
	/**
	 * Loads jar over HTTP from the given network host
	 * 
	 * @param network host to load the jar from 
	 * @param platformType to get the appropriate jar to match the ne type on the other end
	 * @return a ClassLoader
	 */
	private ClassLoader loadFromNetwork(String network, String platformType) throws Exception {
	    SDebug db = getDb();
	    if( db.on() ) {
	        db.println( "loadFromNetwork "+network); // NOI18N
	    }
		return ClassLoaderFactory.getClassLoader(
		    network,
		    new ElementCachedJarFactory( "http://"+network, "ELE", platformType, network ), myParent ); // NOI18N
	}
	
	/**
	 * Finds and returns the appropriate ClassLoader for the given parameters.
	 * 
	 * @param network to try load jar from
	 * @param platformType 
	 * 
	 * @return an appropriate ClassLoader 
	 */
	protected ClassLoader findClassLoader(String network, String platformType) throws Exception {
	    SDebug db = getDb();
	    ClassLoader retVal;
	    try {
			// Once a base URL is set, every jar comes from it, and the host only selects the
			// folder.
			if( myBaseUrl == null ) {
			    retVal = loadFromNetwork(network, platformType);
			} else {
			    retVal = loadFromBaseUrl(network, platformType);
			}
	    } catch( Exception e ) {
	        // Logged unconditionally, then rethrown to the caller.
	        db.println( "!"+"Failed to load any JAR for "+network);
	        SDebug.printStackTrace( e );
	        throw( e );
	    }
	    if( db.on() ) {
	        db.println( "findClassLoader="+retVal ); // NOI18N
	    }
	    return retVal;
	}
	
	public IViewController createSVC( IViewController mainController, INodeModel model, IUiToolkit toolkit ) {
		SDebug db = getDb();
		if( db.on() ) {
			db.println( "createSVC " + model ); // NOI18N
		}
        return myFactories.get( model.loader() ).createSVC( mainController, model, toolkit );
	}
    
    /**
     * The class is resolved through this class's loader and must declare a constructor taking
     * exactly argCls.
     */
    protected Object InvokeFTGCtor( String className, Object param, Class argCls ) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        Class cls = Class.forName( className );
        Constructor ctor = cls.getDeclaredConstructor( new Class[] { argCls } );
        return ctor.newInstance( new Object[] {param} );
    }
	
	public INodeModel createNodeModel(String networkName, int neType, String platform, String swVersion, String imageId, String softwareVersion, IUiToolkit ituToolkit, IProgressManager pm) 
	    throws ClassNotFoundException, InstantiationException, IllegalAccessException, MalformedURLException, IOException, Exception {
	    getDb().println( "createNodeModel: NOT IMPLEMENTED" );
	    return null;
	}
	
	public INodeModel createNodeModel( INodeModel connection, KDebug debug, String hostName, String neType, int nodeId ) throws ClassNotFoundException, InstantiationException, IllegalAccessException, MalformedURLException, IOException, Exception {
		SDebug db = getDb();
		if( db.on() ) {
		    db.println( "createNodeModel: "+hostName ); // NOI18N
		}
		
		ClassLoader cl = findClassLoader( hostName, neType );
		INodeFactory factory = getNodeFactory( cl );
		INodeModel retVal = factory.createNodeModel( connection, debug, hostName, nodeId ); 
		// Storing the loader lets later lookups through model.loader() reach the node factory
		// registered in getNodeFactory.
		if( retVal instanceof NodeModelDelegate ) {
		    ((NodeModelDelegate) retVal).setLoader( cl );
		}
        
        // make sure the model we have produced implements Feature.FTG...
        
        boolean adapt = false;
        try {
            if( !retVal.provides( Feature.FTG ) ) {
                adapt = true;
            }
        } catch( java.lang.AbstractMethodError ame ) {
            adapt = true;
        }
        
        if( adapt ) {
            retVal = (INodeModel) InvokeFTGCtor(
                "sellatix.cms.model.ftg.OldNodeModelDelegateAdapter", // NOI18N
                retVal,
                INodeModel.class );
        }
        
        return retVal;
	}
	
	public IEntityCellRenderer createEntityCellRenderer( INodeModel model, String name ) {
        // The model's loader must already be registered by getNodeFactory, or the lookup yields
        // null.
        INodeFactory fact = myFactories.get( model.loader() );
        return fact.createEntityCellRenderer( name );
	}
			
	public IEntityCellRenderer createEntityCellRenderer( IModuleModel model ) {
	    return createEntityCellRenderer( model.getNodeModel() );
	}

	public IEntityCellRenderer createEntityCellRenderer( INodeModel nodeModel ) {
	    SDebug db = getDb();
	    INodeFactory fact = myFactories.get( nodeModel.loader() );
	    
	    IEntityCellRenderer retVal = fact.createEntityCellRenderer();
	    
	    if( !Feature.delegateProvides( nodeModel, Feature.FTG ) ) {
	        try {
                retVal = (IEntityCellRenderer) InvokeFTGCtor(
                    "sellatix.cms.ui.ftg.OldEntityCellRendererAdapter", // NOI18N
                    retVal,
                    IEntityCellRenderer.class // NOI18N
                );
	        } catch( Exception ite ) {
	            SDebug.printStackTrace( ite );
	            db.severe( "Can't create the EntityCellRendererAdapter!" ); // NOI18N
	            // When the adapter cannot be built, null is returned rather than the unadapted
	            // renderer.
	            return null;
	        }
	    }
	    
	    return retVal;
	}
	
	public IEntityCellRenderer createEntityCellRenderer( IModuleModel model, boolean cardView ) {
        return myFactories.get( model.getNodeModel().loader() ).createEntityCellRenderer( cardView );
	}
	
	public boolean isCardViewAvailable( IModuleModel model ) {
        return myFactories.get( model.getNodeModel().loader() ).isCardViewAvailable( model );
	}
	
	public String getBuildInfo( INodeModel model ) {
		ClassLoader cl = model.loader();
		CachedJar cj =
			cl != null ? ((CmsClassLoader)cl).getCachedJar() : null;
		String retVal = null;
		String version = null;
		String date = null;
		if( cj != null ) {
		    date = cj.getSwVersionAndDate();
		    if( date != null ) {
		        // Keeps the text from the hyphen on, e.g. "TYPE 1.0 - D" becomes "- D", and the
		        // result is "<version> - D".
		        int indexHyphen = date.indexOf( '-' );
		        if( indexHyphen != -1 ) {
		            date = date.substring( indexHyphen );
		        }
		    }
		    version = cj.getSwVersion();
		    if( version != null ) {
		        version = BuildInfo.sanitize( version );
		    }
		}
		if( date != null && version != null ) {
		    retVal = version+" "+date;
		} else {
		    // Returned whenever either the date or the version is missing, including when the
		    // model has no loader.
		    retVal = "Unavailable";
		}
		return retVal;
	}
	
	public Image[] getIconSet( INodeModel model ) {
		Image[] retVal = null;
		INodeFactory factory = myFactories.get( model.loader() );
		if( factory != null ) {
		    // Only models supporting OCHNC provisioning get a model-specific icon set.
		    if( Feature.provides( model, Feature.OCHNC_PROVISIONING ) ) {
		        retVal = factory.getIconSet( model );
		    } else {
		        retVal = factory.getIconSet();
		    }
		}
		return retVal;
	}
    
    public String getConstString( INodeModel model, Class refClass, int realStatus ) {
        String retVal;
        INodeFactory fact = myFactories.get( model.loader() );
         // Only FTG models get the model-aware overload. Older factories take just the class and
         // status.
         if( Feature.provides( model, Feature.FTG ) ) {
	         retVal = fact.getConstString( model, refClass, realStatus );
        } else {
	         retVal = fact.getConstString( refClass, realStatus );
        }
        return retVal;
    }


	public void removeClassLoader(ClassLoader classLoader)
		throws Exception {
		// The node factory is dropped before the loader is released, so the map holds no entry for
		// a discarded loader.
		myFactories.remove(classLoader);
		ClassLoaderFactory.removeClassLoader(classLoader);
	}
	/**
	 * @param swVersion
	 * @param neType
	 * @return Key for versionType map.
	 */
	private static String getKey(String swVersion, String neType) {
		// swVersion must be non-null, because StringBuffer rejects null. Example: "2.1" and
		// "15454SDH" give "2.1;15454SDH".
		StringBuffer sb = new StringBuffer(swVersion);
		sb.append(";");
		sb.append(neType);
		return sb.toString(); // NOI18N
	}

	/**
	 * @return Returns classLoader for the given keys, cached per software version
	 *         (and per platform type unless running in unified ELE mode).
	 */
	protected ClassLoader getClassLoader(String hostName, String softwareVersion, String neType)
		throws Exception {

        ClassLoader retVal = null;

        String key;

        // In unified ELE mode, every NE type on a software version shares one loader.
        if( Bootstrap.isUnifiedEle(softwareVersion) ) {
            key = softwareVersion;
        } else {
            key = getKey(softwareVersion, neType);
        }

        retVal = (ClassLoader) versionTypeClMap.get( key );
        // The first caller for a key loads the jar. Later callers reuse that loader even if they
        // pass a different host.
        if( retVal == null ) {
            retVal = findClassLoader( hostName, neType );
            versionTypeClMap.put( key, retVal );
        }
	    
		return retVal;
	}
	
	private INodeFactory getNodeFactoryByKeys(
		String hostName,
		String softwareVersion,
		String neType)
		throws Exception {
			return getNodeFactory(getClassLoader(hostName, softwareVersion, neType));
	}
	
	protected INodeFactory getNodeFactory(ClassLoader cl)
		throws ClassNotFoundException, IllegalAccessException, InstantiationException {

		INodeFactory retVal = myFactories.get(cl);
		if (retVal == null) {
			// The factory class is loaded through the given loader and needs a public no-argument
			// constructor.
			retVal = (INodeFactory)cl.loadClass(getINodeFactoryClassName()).newInstance();
			myFactories.put(cl, retVal);
			if (db.on()) {
				db.println("createNodeFactory: cl=> " + cl + ", nf=> " + retVal); //NOI18N
			}
		}
		return retVal;
	}

	protected String getINodeFactoryClassName() {
		if( db.on() ) {
			db.println( "using sellatix.cms.loader.NodeFactory" );
		}
		return "sellatix.cms.loader.NodeFactory"; //NOI18N;
	}

	public boolean provides( Feature feature, String hostName, String swVersion, String neType ) throws Exception {
		return getNodeFactoryByKeys( hostName, swVersion, neType ).provides( feature );
	}
	
    public Boolean isKnownDynamic( Feature feature, String hostName, String swVersion, String neType ) throws Exception {
        return getNodeFactoryByKeys( hostName, swVersion, neType ).isKnownDynamic( feature );
    }
    
    public void setDynamic( Feature feature, boolean isDynamic, String hostName, String swVersion, String neType ) throws Exception {
        getNodeFactoryByKeys( hostName, swVersion, neType ).setDynamic( feature, isDynamic );
    }

}
