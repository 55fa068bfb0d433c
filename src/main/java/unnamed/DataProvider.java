/*
 * Declares creation of a result from a view model and a continuation, plus access to held data.
 */
package unnamed;

@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public interface DataProvider {
    Object createFor(Function22 viewModel, Continuation2 continuation);
    DataHolder getData();
}
