/*
 * Extends a circuit description with a PCM coding value, which toString renders by name.
 */
package sellatix.cms.model;

public class OwCircuitInfo extends OhCircuitInfo {

   private int pcmCoding;

   public OwCircuitInfo(IOhCircuitInfo o) {

      // Copies the four base fields; pcmCoding is not taken from the source and stays 0 until
      // setPCMCoding.
      super(o.getSrcPoint(), o.getDestPoints(), o.getCircuitType(), o.getCircuitName());
   }

   public int getPCMCoding() {

      return pcmCoding;
   }

   public void setPCMCoding(int pcmCoding) {

      this.pcmCoding = pcmCoding;
   }

   public String toString() {

      return (super.toString() + "         pcmCoding = " + PCMCoding.getPCMCodingObj(pcmCoding).getName());
   }
}
