/*
 * Produces map nodes and links for map toolkits. When the toolkit is an AbstractBlsrMap it builds
 * BlsrMapNode and BlsrMapLink objects; otherwise it passes each request to the NetMapFactory
 * singleton. The constructor is private, so callers use the one shared instance.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.ui.network.NetMapFactory;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.IMapFactory;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;

/**
 * A BlsrMapFactory creates the proper MapFactory objects for use with BLSR.
 * The classes involved are BlsrMapNode and BlsrMapLink; for other toolkits
 * the regular NetMapFactory is used.
 */
public class BlsrMapFactory implements IMapFactory {
   private static final SDebug db = 
      new SDebug("BlsrMapFactory");

   private BlsrMapFactory() {}

   public static BlsrMapFactory instance() { return instance; }
   private static final BlsrMapFactory instance =new BlsrMapFactory();

   /**
    * This overload and the next one never look at the toolkit, so links built without endpoints
    * always come from NetMapFactory, even for a BLSR map.
    */
   public MapLink createLink(MapToolkit mapToolkit, Object userKey) {
      return NetMapFactory.instance().createLink(mapToolkit, userKey);
   }

   public MapLink createLink(MapToolkit mapToolkit, boolean isDefault, Object userKey) {
      return NetMapFactory.instance().createLink(mapToolkit, isDefault, userKey);
   }

   public MapLink createLink(MapToolkit mapToolkit,
                             MapNode source, MapNode destination,
                             String text, Object userKey) {

      // Inside a BLSR map the new BlsrMapLink is built without the userKey.
      if (mapToolkit instanceof AbstractBlsrMap) {
         return new BlsrMapLink(mapToolkit,source,destination,text);
      }
      else { // use the regular NetMapFactory
         return NetMapFactory.instance().createLink(mapToolkit, source,
                                                 destination, text, userKey);
      }

   }


   public MapNode createNode(MapToolkit mapToolkit, Object userKey) {
      // Delegates with isDefault set to false. The flag and userKey are used only when
      // NetMapFactory builds the node.
      return createNode(mapToolkit, false, userKey);
   }

   public MapNode createNode(MapToolkit mapToolkit, boolean isDefault, Object userKey) {
      if (mapToolkit instanceof AbstractBlsrMap) {
         return new BlsrMapNode(mapToolkit);
      }
      else{ // use the regular NetMapFactory
         return NetMapFactory.instance().createNode(mapToolkit, isDefault, userKey);
      }

   }
}
