/*
 * Creates the persistence strategy for models from the "ctc.model.persist" preferences: class
 * name, database, user, password (optionally encrypted) and an optional data source factory. The
 * strategy class is built by reflection through a (String, String, String) constructor. It is
 * given a debug channel if it declares an SDebug subclass, then initialised with the CORBA
 * streamer and any external data source. Missing settings or any failure fall back to a no-op
 * strategy, so model state stays in memory. After the first strategy is made, it is cached
 * statically and returned for every later delegate.
 */
package sellatix.cms.model;

import sellatix.cms.model.persistence.CORBAStreamer;
import sellatix.util.EncryptionException;
import sellatix.util.IDecrypter;
import sellatix.util.PBEEncrypter;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ModelPersistenceStrategyFactory implements IModelPersistenceConstants
{

  protected static Class[] argTypes =
      new Class[] { String.class, 
                 String.class, 
                 String.class };
  
  private static IDecrypter decrypter = null;
  
  private static String DefaultSaltPhrase = "<SALT_PHRASE>";
  private static String DefaultSecret = "<SECRET>";
  private static String className = Preferences.instance().getProperty("ctc.model.persist", "class", "sellatix.cms.model.persistence.StateDAO");
  private static String dbName = Preferences.instance().getProperty("ctc.model.persist", "db", null);
  private static String user = Preferences.instance().getProperty("ctc.model.persist", "user", null);
  private static String _password = Preferences.instance().getProperty("ctc.model.persist", "password", null); 
  private static String dataSourceFactoryClass = Preferences.instance().getProperty("ctc.model.persist", "datasourcefactoryclass", "");
  private static boolean passwordEncrypted = Preferences.instance().getBoolean("ctc.model.persist", "password.encrypted", false);
  
  /**
   * Static fields initialise in textual order. This line must stay below passwordEncrypted and
   * decrypter, because getPlaintext reads both of them.
   */
  private static String password = getPlaintext(_password);
  
  private final static String getDataSourceMethod = "getDataSource";
  private final static Class[] getDataSourceMethodArgs = new Class[] {INodeModel.class};  
  
  protected final static ModelPersistenceStrategyFactory inst = new ModelPersistenceStrategyFactory();
  private static IModelPersistenceStrategy strategy = null;  
  private static ModelSingletonCollection PersistenceSingletons;
  
  protected static SDebug db = new SDebug("ModelPersistenceStrategyFactory"); 
  
  protected ModelPersistenceStrategyFactory()
  {
  }
  
  public static ModelPersistenceStrategyFactory instance(){return inst;}
  
  public IModelPersistenceStrategy createStrategy(NodeModelDelegate delegate, Class classForDebugging)
  {return _createStrategy(delegate, classForDebugging);}
  
  private static IModelPersistenceStrategy _createStrategy(NodeModelDelegate delegate, Class classForDebugging)
  {
    // The static cache ignores the delegate, so only the first call's delegate and class shape the
    // strategy.
    if(strategy != null) return strategy;
          
    if(db.on()) {
      db.println("persist strategy db enable: "+ENABLE_PERSISTENCE);
      if(ENABLE_PERSISTENCE){
        db.println("persist strategy className: "+className);
        db.println("persist strategy db: "+dbName);
        db.println("persist strategy user: "+user);
        db.println("persist strategy password: "+(password == null ? null : "********"));
      }
    }
    
    strategy = getInstance(delegate, classForDebugging);
    
    if(db.on()) {db.println("actual persist strategy class: "+ strategy.getClass().getName()); };
    
    return strategy;
  }
  
  private static synchronized IModelPersistenceStrategy getInstance(NodeModelDelegate state, Class classForDebugging)
  { 
    if(PersistenceSingletons == null)
      PersistenceSingletons = ModelSingletonCollection.getMSCInstanceByName("ModelPersistenceStrategy");
    
    IModelPersistenceStrategy mps = (IModelPersistenceStrategy)PersistenceSingletons.get(state);
    if(mps == null)
    {
      try
      {
        // ENABLE_PERSISTENCE comes from the implemented constants interface. If it is off, or any
        // of the four settings is null, the code skips straight to the no-op fallback.
        if(ENABLE_PERSISTENCE && className != null && dbName != null && user != null && password != null)
        {
          Class c = ReflectionUtil.forName(className);
          //get the constructor for the persistence strategy class specified by data members of this factory              
          Constructor k = c.getConstructor(argTypes);
          if(k != null)
          {
            //new instance with specified params
            Object o = k.newInstance(new Object[]{dbName, user, password});
            if(o instanceof IModelPersistenceStrategy)
            {
              setDebug((IModelPersistenceStrategy)o, state);
              PersistenceSingletons.add(state, mps);              
              // A persisted class must extend InterfaceModel. Otherwise the PersistenceException
              // is caught below, and the delegate gets the no-op strategy.
              if(!ReflectionUtil.doesExtend(classForDebugging, InterfaceModel.class))
                throw new PersistenceException("don't know how to persist state of instances of type: " + classForDebugging.getName(), null);
                           
              CORBAStreamer streamer = CORBAStreamer.instance();
              
              mps = (IModelPersistenceStrategy)o;
              Object dataSource = null;
              try{
                // A failure to build the external data source is printed but not fatal. The
                // strategy is then initialised with a null data source.
                dataSource = determineExternalDataSource(state);
              }catch(Exception e)
              {
                System.out.println("external data source creation error: "+e);
                e.printStackTrace(System.out);              
              }
              
              mps.init(streamer, dataSource);
            }
            
            if(db.on()) {db.println("persist strategy className: "+className+" class does NOT implement the IModelPersistenceStrategy interface");};

          } 
        } 
      }catch(Exception e)
      {
        // Any error from loading, constructing or initialising the strategy class drops through to
        // the no-op fallback below.
        mps = null;
        System.out.println("persistence error (e.g. can't load DB driver)");
        e.printStackTrace(System.out);
        System.out.println("...make sure the appropriate database JDBC driver is in your classpath");
        System.out.println("falling back to all state in-memory mode");
      }
      
      //restore default persistence strategy
      if(mps == null)
      {
        // Also reached when the constructed object does not implement IModelPersistenceStrategy,
        // because mps is still null then.
        mps = NoOpModelPersistenceStrategy.newInstance();
        PersistenceSingletons.add(state, mps);
      }    
    }       
    return mps;
  }  
  
  private static Object determineExternalDataSource(NodeModelDelegate state) throws Exception
  {
    Object ret = null;
    // An empty or null factory class name means no external data source, and null is returned.
    if(dataSourceFactoryClass != null && dataSourceFactoryClass.length() > 0)
    {
      Class c = Class.forName(dataSourceFactoryClass);
      Method m = c.getMethod(getDataSourceMethod, getDataSourceMethodArgs);
      
      // getDataSource must be a static method taking an INodeModel, because it is invoked with a
      // null target.
      ret = m.invoke(null, new Object[]{state}); //static method
      
    }
    
    return ret;
    
  }

  private static void setDebug(IModelPersistenceStrategy s, NodeModelDelegate state)
  {
    Class c = s.getClass();
    // The first declared inner class that extends SDebug is used. With none, the strategy gets no
    // debug channel. Exceptions from building or setting the channel are ignored.
    Class dc = findDebugClass(c);

    if(dc != null){
      try{
      s.setDebug(state.getChildDebug(c, dc, s));
      }catch(Exception e){
      }
    }
  }
  
  private static Class findDebugClass(Class c)
  {
    Class ret = null;
    Class[] inner = c.getDeclaredClasses();
    for(int i = 0; i < inner.length; i++)
    {
      Class ic = inner[i];
      if(ReflectionUtil.doesExtend(ic, SDebug.class))
      {
        ret = ic;
        break;
      }
    }
    return ret;
  }
  
  private static synchronized String getPlaintext(String s)
  {
    String ret = s;
    // When the password is not marked encrypted, the configured text is returned as is. The
    // default PBE decrypter is created once, on first use. A decryption error is printed, and the
    // input string is returned unchanged.
    if(passwordEncrypted){
      try{
        if(decrypter == null)
          decrypter = new PBEEncrypter(DefaultSaltPhrase, DefaultSecret);
        ret = decrypter.decrypt(s);
      }
      catch(EncryptionException e){SDebug.printStackTrace(e);}
    }
    return ret;
  }
  
  public static synchronized void setDecrypter(IDecrypter idec)
  {
    decrypter = idec;
    // A null decrypter puts the raw configured password back. Otherwise the current password value
    // is passed through the new decrypter.
    if(decrypter == null)
      password = _password;
    else{
      try{
        password = decrypter.decrypt(password);
      }
      catch(EncryptionException e){SDebug.printStackTrace(e);}
    }
  }
  
  /**
   * A command-line helper that prints the encrypted form of the last argument, made with the
   * default salt phrase and secret, for use with password.encrypted set to true.
   */
  public static void main(String[] args)
  {
    if(args.length == 0)
    {
      System.out.println("usage: " + ModelPersistenceStrategyFactory.class.getName() + " <db password>");
      return;
    }
    try
    {
        PBEEncrypter encrypter = new PBEEncrypter(DefaultSaltPhrase, DefaultSecret);
        System.out.println("encrypted: " + encrypter.encrypt(args[args.length - 1]));
    }
    catch(EncryptionException e)
    {
      e.printStackTrace(System.out);
    }
  }
  
}
