/*
 * Carries the creation parameters for a circuit as a mutable holder with one accessor pair per
 * field, plus two nested value types. The constructors chain down to the three-argument form,
 * which fixes the defaults; each longer form then overwrites only the fields it adds, and setters
 * may change any field later. ProtectionInfo bundles the protected flag with an
 * IRevertiveBehavior. TrunkInfo bundles the G709 flag, FEC mode, BER thresholds, mapping type and
 * the source and destination trunk ports. Both nested objects are null here until set.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IRevertiveBehavior;

/**
 * A class to wrap the "other" attributes of a circuit.  These are the attributes that
 * do not uniquely describe the circuit but are needed for creation
 */
public final class CircuitCreatInfo {
//Data Fields
	private int type;
	private int size;
	/**
	 * Set only through setSpecificSize; no constructor assigns it, so it starts at 0.
	 */
	private int specificSize;
	private int dir;
	/**
	 * Stays -1 unless a constructor taking cktOptDir, or setCktOptDir, changes it; isEnhancedOchnc
	 * depends on that value.
	 */
	private int cktOptDir = -1;
	/**
	 * Left at 0 unless passed to a constructor or setter.
	 */
	private int cktOptChannel ;
	private boolean monitor;
	private short sla;
	private String name = "";
	private int adminState;
	private boolean tl1Compatible;
	private int forwardMembers;
	private int reverseMembers;
	private int lcasMode;
	private boolean goReturnRouting;
	private boolean isDiag;
	private ProtectionInfo protectionInfo;
	private TrunkInfo trunkInfo;

//Constructor Section

	public CircuitCreatInfo(int type, int size, int dir, short sla) {
	    // The sla is applied after the three-argument constructor runs, because that constructor
	    // resets it to 0.
	    this(type, size, dir);
	    this.sla = sla;
	}
	
	/**
	 * Base of the constructor chain: every other constructor reaches it, so these defaults hold
	 * unless a longer form or a setter overrides them. specificSize, cktOptChannel, isDiag,
	 * protectionInfo and trunkInfo are not touched here and keep their field defaults.
	 */
	public CircuitCreatInfo(int type, int size, int dir) {
		this.type = type;
		this.size = size;
		this.dir = dir;
		this.monitor = false;
		this.sla = 0;
		this.name = "";
		this.adminState = 0;
	    this.tl1Compatible = false;
	    this.forwardMembers = 0;
	    this.reverseMembers = 0;
	    this.lcasMode = 0;					
	    this.goReturnRouting = false;
	}

	/**
	 * name is stored as given, so passing null replaces the empty-string default.
	 */
	public CircuitCreatInfo(int type, int size, int dir, boolean monitor, String name) {
		this(type, size, dir);
		this.monitor = monitor;
 		this.name = name;
	}

	public CircuitCreatInfo(int type, int size, int dir, boolean monitor, String name,
		int adminState) {
		this(type, size, dir, monitor, name);
		this.adminState = adminState;
	}
		
	public CircuitCreatInfo(int type, int size, int dir, boolean monitor, String name,
		int adminState, boolean tl1Compatible) {
		this(type,size,dir,monitor,name,adminState);
		this.tl1Compatible = tl1Compatible;
    }

    public CircuitCreatInfo(int type, int size, int dir, boolean monitor, String name,
        int adminState, boolean tl1Compatible, boolean rtgTrafficDirection) {
        this(type,size,dir,monitor,name,adminState,tl1Compatible);
        this.goReturnRouting = rtgTrafficDirection;
    }

  /**
   * Sets the member counts and the LCAS mode on top of the seven-argument form; goReturnRouting
   * stays false.
   */
  public CircuitCreatInfo(int type, int size, int dir, boolean monitor, String name,
	  int adminState, boolean tl1Compatible, int forwardMembers, int reverseMembers, int lcasMode) {
	  this(type,size,dir,monitor,name,adminState,tl1Compatible);
	  this.forwardMembers = forwardMembers;
	  this.reverseMembers = reverseMembers;
      this.lcasMode = lcasMode;
  }
		
	public CircuitCreatInfo(int type, int size, int dir, boolean monitor, String name,
		int adminState, boolean tl1Compatible, short sla) {
		this(type,size,dir,monitor,name,adminState,tl1Compatible);
		this.sla = sla;
    }

	public CircuitCreatInfo(int type, int size, int dir, boolean monitor, String name,
	    int adminState, boolean tl1Compatible, int cktOptDir, int cktOptChannel) {
	    // Chains to the six-argument form and sets tl1Compatible itself, which gives the same
	    // result as going through the seven-argument chain.
	    this(type, size, dir, monitor, name, adminState);
	    this.tl1Compatible = tl1Compatible;
	    this.cktOptDir = cktOptDir;
	    this.cktOptChannel = cktOptChannel;
	}

  /**
   * Takes cktOptChannel before cktOptDir, the reverse of the nine-argument constructor, so callers
   * must mind the order.
   */
  public CircuitCreatInfo(int type, int size, int dir, int cktOptChannel, int cktOptDir) {
    this(type, size, dir);
    this.cktOptDir = cktOptDir;
    this.cktOptChannel = cktOptChannel;
  }
	
//Instance Methods

    public int cktOptDir() {
        return cktOptDir;
    }
    
    public void setCktOptDir(int cktOptDir) {
        this.cktOptDir = cktOptDir;
    }

    public int cktOptChannel() {
        return cktOptChannel;
    }
    
    public void setCktOptChannel(int cktOptChannel) {
        this.cktOptChannel = cktOptChannel;
    }

	
	public int type() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public int size() {
	    return this.size;
	}
	
	public ICircuitSize sizeObj() {
	    // Converts the stored int through CircuitSize.getCircuitSize on each call rather than
	    // caching an object.
	    return CircuitSize.getCircuitSize(size);
	}
	
	public void setSize(int size) {
		this.size = size;
	}

	public int specificSize() {
		return specificSize;	
	}
	public void setSpecificSize(int size) {
		specificSize = size;
	}

	public int dir() {
		return dir;
	}
	public void setDir(int dir) {
		this.dir = dir;
	}

	public boolean monitor() {
		return monitor;
	}
	public void setMonitor(boolean monitor) {
		this.monitor = monitor;
	}

	public short sla() {
		return sla;
	}
	public void setSla(short sla) {
		this.sla = sla;
	}
	
	public String name() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public int adminState() {
		return adminState;
	}
	
	public void setAdminState(int adminState) {
		this.adminState = adminState;
	}

	public boolean tl1Compatible() {
		return tl1Compatible;
	}
	
	public void setTL1Compatible(boolean tl1Compatible) {
		this.tl1Compatible = tl1Compatible;
	}

	public int forwardMembers() {
		return forwardMembers;
	}

	public void setForwardMembers(int forwardMembers) {
		this.forwardMembers = forwardMembers;
	}

	public int reverseMembers() {
		return reverseMembers;
	}

	public void setReverseMembers(int reverseMembers) {
		this.reverseMembers = reverseMembers;
	}
	
	public int lcasMode() {
	    return this.lcasMode;
	}
	
    public void setLcasMode(int lcasMode) {
        this.lcasMode = lcasMode;
    }

    public void setTrafficDir(boolean goReturnRouting){
        this.goReturnRouting = goReturnRouting;
    }

    public boolean getTrafficDir(){
        return goReturnRouting;
    }
    
    /**
     * Setter overloaded on the isDiag name; the no-argument form below is the getter.
     */
    public void isDiag(boolean isDiag) {
        this.isDiag = isDiag;
    }
    
    public boolean isDiag() {
        return isDiag;
    }

    public boolean isEnhancedOchnc(){
        // True only for type 9 with cktOptDir still at -1. For example, a type-9 circuit built
        // with the three-argument constructor returns true, while passing any cktOptDir other than
        // -1 makes it false.
        return ( (type() == 9) && (cktOptDir() == -1) );
    }

    public void setProtectionInfo(ProtectionInfo protect) {
        this.protectionInfo = protect;
    }
    
    public ProtectionInfo getProtectionInfo() {
        return protectionInfo;
    }

    public void setTrunkInfo(TrunkInfo trunkInfo) {
        this.trunkInfo = trunkInfo;
    }

    public TrunkInfo getTrunkInfo() {
        return trunkInfo;
    }

    public static class ProtectionInfo {
        private boolean isProtected;
        private IRevertiveBehavior revertiveBehavior;

        public ProtectionInfo(boolean isProtected, IRevertiveBehavior revertiveBehavior) {
            this.isProtected = isProtected;
            this.revertiveBehavior = revertiveBehavior;
        }

        public boolean isProtected() {
            return isProtected;
        }

        public IRevertiveBehavior getRevertiveBehavior() {
            return revertiveBehavior;
        }

        public boolean isRevertive() {
            // Requires a non-null revertiveBehavior; true only when its reversion mode equals 2.
            return (revertiveBehavior.getReversionMode() == 2);
        }

        public String toString() {
            // Reversion details are queried only when isProtected is true, so an unprotected
            // instance with a null behavior still prints. The reversion time is added only when
            // the protection is revertive.
            return "Protected: " + isProtected + ((isProtected) ? ", Revertive = " + isRevertive() + ((isRevertive()) ? ", Revertive time = " + revertiveBehavior.getReversionTime() : "") : "");
        }
    }


    public static class TrunkInfo {
        /** is G709 or Std */
        private boolean isG709;

        /** FEC mode */
        private int fecMode;

        /** signal degradation rate */
        private int sdBer;

        /** signal failure rate */
        private int sfBer;

        /** mapping type */
        private int mappingType;

        private int srcTrkPort = 0;
        private int dstTrkPort = 0;

        /**
         * Takes sfBer before sdBer, the reverse of the field order, and leaves both trunk ports at
         * 0.
         */
        public TrunkInfo(boolean isG709, int fecMode, int sfBer, int sdBer, int mappingType) {
            this.isG709 = isG709;
            this.fecMode = fecMode;
            this.sfBer = sfBer;
            this.sdBer = sdBer;
            this.mappingType = mappingType;
        }

        /**
         * Leaves every field at its default: isG709 false, and 0 for FEC, both BER values, mapping
         * and both ports.
         */
        public TrunkInfo() {
        }

        public boolean isG709() {
            return isG709;
        }

        public int getFecMode() {
            return fecMode;
        }

        public int getSdBer() {
            return sdBer;
        }

        public int getSfBer() {
            return sfBer;
        }

        public int getMappingType() {
            return mappingType;
        }

        public void setSrcTrkPort(int srcTrkPort) {
            this.srcTrkPort = srcTrkPort;
        }

        public void setDstTrkPort(int dstTrkPort) {
            this.dstTrkPort = dstTrkPort;
        }

        public int getSrcTrkPort() {
            return this.srcTrkPort;
        }

        public int getDstTrkPort() {
            return this.dstTrkPort;
        }


        public String toString() {
            // The trunk ports are not included in this text.
            return "G709: " + isG709 + ", FEC = " + fecMode + ", SF BER = " + sfBer + ", SD BER = " + sdBer + ", mapping = " + mappingType;
        }
    }

}
