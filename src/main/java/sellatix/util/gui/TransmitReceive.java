/*
 * Holds a transmit and a receive statistic as doubles, each taken from a stats pair's count
 * divided by 100, with value-based equality and a hash computed once.
 */
package sellatix.util.gui;

import sellatix.cms.idl.Rmon.sTimedStatsPair;

/** transmit and receive values of a statistics pair */
public final class TransmitReceive {
    private double transmit;
    private double receive;

    private int hashValue=17;
    private boolean hashComputed=false;

    /**
       @param stats  the transmit/receive stats pair
     */
    public TransmitReceive( sTimedStatsPair stats ){
        // A count of 4250 becomes 42.5.
        transmit = ((double)(stats.txStat.count))/100;
        receive  = ((double)(stats.rxStat.count))/100;
    }

    public double getTransmit(){ return transmit; }
    public double getReceive(){ return receive; }

    public int hashCode() {
        // Both fields are set only in the constructor, so the hash is computed on first use and
        // reused, mixing the bit patterns of both doubles.
        if (!hashComputed) {
            long h1 = Double.doubleToLongBits(transmit);
            long h2 = Double.doubleToLongBits(receive);
            hashValue = 37 * hashValue + (int)(h1 ^ (h1 >>> 32));
            hashValue = 37 * hashValue + (int)(h2 ^ (h2 >>> 32));
            hashComputed = true;
        }                                  
        return hashValue;
    }

    public boolean equals(Object obj) {
        if( obj instanceof TransmitReceive){
            TransmitReceive x = (TransmitReceive)obj;
            return (x.getTransmit()==transmit) && (x.getReceive()==receive);
        }
        return false;
    }
  
}
