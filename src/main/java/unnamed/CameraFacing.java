/*
 * Lists the three camera facings, each carrying a fixed display label.
 */
package unnamed;

public enum CameraFacing
{
    BACK("Belakang"), 
    FRONT("Depan"), 
    EXTERNAL("Eksternal");
    
    public final String label;
    
    private CameraFacing(final String label) {
        this.label = label;
    }
}
