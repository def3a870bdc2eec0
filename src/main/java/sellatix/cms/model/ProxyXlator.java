/*
 * Converts between three node flags (proxy enable, firewall enable, craft access only), one of
 * four int proxy codes, and the display strings for those codes. getProxy turns the flags it reads
 * from NodeModelDelegate into a code. It also uses WhetherTruly to report whether the flags match
 * that code exactly. setProxy writes the flags back for a code, and the string overloads pass
 * through proxyToString and stringToProxy. When the flags match no code, getProxyStringOrStatus
 * shows a comma-joined list of the set flags instead.
 */
package sellatix.cms.model;

/** Translates the 3 attributes that define Proxy functionality to a Proxy String and back */
public class ProxyXlator
{
	public static final int PROXY_NONE = 0;	
	public static final int PROXY_PNE = 1;
	public static final int PROXY_GNE = 2;
	public static final int PROXY_ENE = 3;
	
	public static final String S_PROXY_NONE = "None";
	public static final String S_PROXY_PNE = "ProxyOnlyNode";
	// alternate display label for PNE
	public static final String S_PROXY_PNE_ALTERNATE = "SOCKS proxy only";
	public static final String S_PROXY_GNE = "GNE";
	public static final String S_PROXY_ENE = "ENE";
	
	static public String proxyToString(int proxy) {
		switch(proxy) {
		case PROXY_NONE:
			return S_PROXY_NONE;
		case PROXY_PNE:
			return S_PROXY_PNE;
		case PROXY_GNE:
			return S_PROXY_GNE;
		case PROXY_ENE:
			return S_PROXY_ENE;
		}
		// Codes outside 0..3 give text such as "type-7", which stringToProxy does not recognise
		// and maps back to PROXY_NONE.
		return "type-" + proxy;
	}	
	
	static public String proxyStringToAlternateString(String proxyString) {
		if (proxyString.equals(S_PROXY_PNE))
		  return S_PROXY_PNE_ALTERNATE;
		else
          return proxyString;
	}
	
	static public String alternateStringToProxyString(String alternateString) {
	  if (alternateString.equals(S_PROXY_PNE_ALTERNATE))
		  return S_PROXY_PNE;
	  else
		  return alternateString;
	}

	static public int stringToProxy(String proxyString) {
		// Each string's array index equals its code, so a match at i returns i. The alternate PNE
		// label is normalised first, and unmatched text falls back to 0 (PROXY_NONE).
		String [] proxyStrings = {
				S_PROXY_NONE,
				S_PROXY_PNE,
				S_PROXY_GNE,
				S_PROXY_ENE 	
		};
		int proxy=0;
		proxyString = alternateStringToProxyString(proxyString);
		for (int i=0; i<proxyStrings.length; i++) {
			if (proxyStrings[i].equals(proxyString)) {
				proxy = i;
				break;
			}	
		}
		return proxy;
	}	
	
	/**
	 * Mutable out-parameter for getProxy; it starts true, so a fresh instance reads true until
	 * getProxy sets it.
	 */
	public static class WhetherTruly {
		private boolean whetherTruly = true;
		public void setWhetherTruly(boolean whetherTruly){
			this.whetherTruly = whetherTruly; 
		}
		public boolean getWhetherTruly(){
			return this.whetherTruly;
		}
	}
	
	/**
	 * Proxy enable decides whether there is a code, and firewall then picks GNE or ENE. The holder
	 * is set false when a flag is set that the chosen code would not set. For example, proxy on,
	 * firewall off and craft on gives PNE with false, and proxy off with firewall on gives NONE
	 * with false.
	 */
	static public int getProxy(NodeModelDelegate ns, WhetherTruly whetherTruly) {
		int proxy = PROXY_NONE;
		boolean proxyEnable = ns.getProxyEnable();
		boolean firewallEnable = ns.getFirewallEnable();
		boolean craftAccessOnly = ns.getCraftAccessOnly();
		if (proxyEnable) {
			if (firewallEnable) {
				if (craftAccessOnly) {
					proxy = PROXY_ENE;
					whetherTruly.setWhetherTruly(true);
				}
				else {
					proxy = PROXY_GNE;
					whetherTruly.setWhetherTruly(true);
				}
			} else {
				proxy = PROXY_PNE;
				whetherTruly.setWhetherTruly(!craftAccessOnly);
			}
		} else {
			whetherTruly.setWhetherTruly(!firewallEnable && !craftAccessOnly);
		}
		return proxy;	
	}
	
	static public int getProxy(NodeModelDelegate ns) {
		return getProxy(ns, new WhetherTruly());
	}
	
	static public String getProxyString(NodeModelDelegate ns) {
		return proxyToString(getProxy(ns));				
	}	
	
	static public String getProxyStringOrStatus(NodeModelDelegate ns) {
		boolean whetherTruly = true;		
		WhetherTruly myWhetherTruly = new WhetherTruly();
		int proxy = getProxy(ns, myWhetherTruly);
		whetherTruly = myWhetherTruly.getWhetherTruly();
		if(whetherTruly){
			return proxyToString(proxy);
		} else{
			return getProxyStatus(ns);
		}		
	}
	
	/**
	 * Index 0 is used when nothing is set, 1 for proxy enable, 2 for firewall and 3 for craft
	 * access only; both getProxyStatus overloads join indices 1..3 with ", ".
	 */
	static private String[] PROXY_STATUS = new String[]{"None", "SOCKS proxy", "Firewall", "Craft Access Only"};	
	
	static public String getProxyStatus(NodeModelDelegate ns, int proxy) {
		String proxyStatus = null;
		if(proxy == PROXY_NONE){
			proxyStatus = PROXY_STATUS[0];
	    } else {
	    	if(proxy == PROXY_PNE || proxy == PROXY_GNE || proxy == PROXY_ENE ){
				proxyStatus = PROXY_STATUS[1];
			}
			if(proxy == PROXY_GNE || proxy == PROXY_ENE ){
				if(proxyStatus == null) {
				  proxyStatus = PROXY_STATUS[2];
				} else {
				  proxyStatus = proxyStatus + ", " + PROXY_STATUS[2];
				}
			}   
			if(proxy == PROXY_ENE ){
				// Craft access only is left out on 600 platforms, so ENE there reads "SOCKS proxy,
				// Firewall".
				if(!ns.getPlatform().is600()) {
					if(proxyStatus == null) {
					  proxyStatus = PROXY_STATUS[3];
					} else {
					  proxyStatus = proxyStatus + ", " + PROXY_STATUS[3];
					}
				}
			}
	    } 
		return proxyStatus;
	}
	
   /**
    * Builds the label from the flags themselves rather than from a code, so every combination is
    * shown; for example, firewall and craft set on a non-600 platform gives "Firewall, Craft
    * Access Only".
    */
   static public String getProxyStatus(NodeModelDelegate ns) {
	   String proxyStatus = null;
	   if(ns.getProxyEnable()){
		   proxyStatus = PROXY_STATUS[1];
	   }
	   if(ns.getFirewallEnable()) {
		   if(proxyStatus == null){
			   proxyStatus = PROXY_STATUS[2];
		   } else {
			   proxyStatus = proxyStatus + ", " + PROXY_STATUS[2];
		   }
	   }
	   if(!ns.getPlatform().is600()){
		   if(ns.getCraftAccessOnly()) {
		   	  if(proxyStatus == null){
			   proxyStatus = PROXY_STATUS[3];
		   	  } else {
			   proxyStatus = proxyStatus + ", " + PROXY_STATUS[3];
		   	  }
		   }
	   }
	   if(proxyStatus == null){
		   proxyStatus = PROXY_STATUS[0];
	   }
	   return proxyStatus;	   
   } 

    static public void setProxy(NodeModelDelegate ns, int proxy) {
    	// The flags start false, so PROXY_NONE and any unknown code clear all three.
    	boolean proxyEnable = false;
    	boolean craftAccessOnly = false;
    	boolean firewallEnable = false;
		switch(proxy) {
		case PROXY_PNE:
			proxyEnable = true;
			craftAccessOnly = false; 
			firewallEnable = false;
			break;
		case PROXY_GNE:
			proxyEnable = true;
			craftAccessOnly = false;
			firewallEnable = true;
			break;
		case PROXY_ENE:
			proxyEnable = true;
			craftAccessOnly = true;
			firewallEnable = true;
			break;
		default:
		}
	    // Each setter is called only when the stored flag differs from the wanted value.
	    if(craftAccessOnly != ns.getCraftAccessOnly()){
		  ns.setCraftAccessOnly(craftAccessOnly);		  
	    }
        if(firewallEnable != ns.getFirewallEnable()){
      	  ns.setFirewallEnable(firewallEnable);
        }
        if(proxyEnable != ns.getProxyEnable()){
    	  ns.setProxyEnable(proxyEnable);
        }
	} 
	
	static public void setProxy(NodeModelDelegate ns, String proxyString) {
		setProxy(ns, stringToProxy(proxyString));	
	} 
}
