package weblogic.marathon.old.core;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;

public interface MGraphicModule {
    
    /**
     * Each placement value is a distinct power of two, so the values can be ORed together and
     * tested as bit flags.
     */
    int TP_EAR                  = 2;
    int TP_JAR                  = 4;
    
    int TP_EJB                  = 8;
    int TP_MESSAGE_DRIVEN       = 16;
    int TP_ENTITY               = 32;
    int TP_SESSION              = 64;
    
    /**
     * returns a String describing the Module from which it comes
     */
    String getName();
    
    /**
     * returns the placement
     * for example: TP_EAR
     */
    int getTreePlacement();
    
    /**
     * Generates the actual mNode
     */
    MNode getMNode(CompositeMBeanDescriptor cmbd);    
    
    /**
     * Same as the overload above, but built from a top-level EJB descriptor instead of a composite
     * one.
     */
    MNode getMNode(EJBDescriptorMBean descriptor);    
    
    
}
