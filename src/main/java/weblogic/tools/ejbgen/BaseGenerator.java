package weblogic.tools.ejbgen;

import java.io.IOException;

/**
 * Base class for generators; the hooks before and after code
 * generation do nothing by default.
 */
public abstract class BaseGenerator implements Generator
{
  /**
   * Enables custom Generator to do any prologue work
   * before normal processing begins.
   */
  public void beforeGenerateCode(){}

  /**
   * Enables custom Generator to do any epilogue work
   * after normal processing completes.
   */
  public void afterGenerateCode(){}

  /**
   * Generates code for the given beans.
   */
  abstract public void generateCode( Bean[] beans)
    throws IOException;
}
