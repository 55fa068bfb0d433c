/*
 * BaseParameters that also holds a DelimitedSplitter passed in at construction.
 */
package unnamed;

public final class ParsedParameters extends BaseParameters {
  public final DelimitedSplitter source;
  
  public ParsedParameters(DelimitedSplitter source, ParameterValue[] values, boolean flag, int id) {
    super(values, flag, id);
    this.source = source;
  }
}
