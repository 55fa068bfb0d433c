package helper.config.module;

/** Stand-in for the TTVS platform's service callback type (not served); it declares nothing here. */
public interface ServiceCallback {
}
