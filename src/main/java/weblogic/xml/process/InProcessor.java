package weblogic.xml.process;

/**
 * Receives the element callbacks of a ProcessorDriver: preProc when an element opens,
 * postProc when it closes, each with the element's context.
 */
public interface InProcessor {
  public void preProc(ProcessingContext context) throws SAXProcessorException;
  public void postProc(ProcessingContext context) throws SAXProcessorException;
}
