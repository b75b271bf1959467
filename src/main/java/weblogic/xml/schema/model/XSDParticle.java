package weblogic.xml.schema.model;

/**
 * A particle's occurrence bounds; only bounds that were set are written.
 */
public interface XSDParticle {

    public boolean isMinSet();

    public Integer getMinOccurs();

    public boolean isMaxSet();

    public boolean isMaxUnbounded();

    public Integer getMaxOccurs();
}
