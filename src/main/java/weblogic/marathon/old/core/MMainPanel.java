package weblogic.marathon.old.core;

/**
 * API to the main panel for graphic modules to register with.
 */

public interface MMainPanel {
    
    /**
     * Graphic modules call this to add themselves to the main panel.
     */
    public void registerGraphicModule(MGraphicModule gmod);
    
}
