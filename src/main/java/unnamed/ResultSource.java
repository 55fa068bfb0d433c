/*
 * Declares fetching, parsing, processing and saving results through continuation-style callbacks,
 * plus access to a DataHolder dispatcher.
 */
package unnamed;

public interface ResultSource {
    Object fetch(Continuation2 continuation);

    Object parse(Payload payload);

    Object process(Function1 function1, Continuation2 continuation);

    DataHolder getDispatcher();

    Object save(Function22 function22, Continuation2 continuation);
}
